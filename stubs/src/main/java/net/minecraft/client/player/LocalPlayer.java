// Stand-in for Minecraft's LocalPlayer.
package net.minecraft.client.player;

import net.minecraft.client.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.world.entity.player.*;

public class LocalPlayer extends Player {
    public LocalPlayer(ClientLevel level) { super(level); }

    @Override
    public void snapTo(double x, double y, double z, float yRot, float xRot) {
        super.snapTo(x, y, z, yRot, xRot);
        // Moves the server player directly; Minecraft syncs this through packets.
        Minecraft.getInstance().getSingleplayerServer().player.snapTo(x, y, z, yRot, xRot);
    }

    @Override
    public void closeContainer() {
        // Closes the server-side menu by a direct call, where Minecraft sends a close packet.
        Minecraft.getInstance().getSingleplayerServer().player.closeContainer();
        super.closeContainer();
    }
}
