// Stand-in for Minecraft's Minecraft.
package net.minecraft.client;

import com.mojang.blaze3d.systems.*;
import com.mojang.blaze3d.vertex.*;
import net.fabricmc.fabric.api.client.rendering.v1.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraft.client.server.*;
import org.joml.*;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final Font font = new Font();
    public ClientLevel level;
    public LocalPlayer player;
    public Screen screen;
    public MultiPlayerGameMode gameMode;
    private ClientPacketListener connection;

    public static Minecraft getInstance() { return INSTANCE; }

    public void joinNewWorld() {
        setScreen(null);
        IntegratedServer server = new IntegratedServer();
        connection = new ClientPacketListener(server);
        level = new ClientLevel(server.level);
        player = new LocalPlayer(level);
        gameMode = new MultiPlayerGameMode(this);
    }

    public ClientPacketListener getConnection() { return connection; }
    public IntegratedServer getSingleplayerServer() { return connection == null ? null : connection.server(); }

    public void setScreen(Screen screen) {
        Screen old = this.screen;
        this.screen = screen;
        if (old != null) {
            old.removed();
        }
        if (screen != null) {
            // The size is fixed at 427 by 240 here; Minecraft uses the window's scaled size.
            screen.init(this, 427, 240);
        }
    }

    public void renderFrame(float partialTick) {
        RenderSystem.beginFrame();
        WorldRenderEvents.LAST.invoker().onLast(new WorldRenderEvents.Context(
            new PoseStack(), player.getEyePosition(partialTick), new Matrix4f(), partialTick));
    }
}
