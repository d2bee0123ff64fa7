// Stand-in for Minecraft's IntegratedServer.
package net.minecraft.client.server;

import net.minecraft.server.level.*;

public class IntegratedServer {
    public final ServerLevel level = new ServerLevel();
    public final ServerPlayer player = new ServerPlayer(level);
}
