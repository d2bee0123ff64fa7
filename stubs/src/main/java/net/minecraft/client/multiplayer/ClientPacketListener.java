// Stand-in for Minecraft's ClientPacketListener.
package net.minecraft.client.multiplayer;

import net.minecraft.client.server.*;

public record ClientPacketListener(IntegratedServer server) {}
