/*
 * Defines an empty client-to-server message that asks to open the flashlight configuration menu
 * for the sending player. apply runs on the server, checks FlashlightConfigMenu.resolveHand first,
 * and opens the menu only if a hand was found.
 */
package cc.dorvivel.handheldmoon.network;

import cc.dorvivel.handheldmoon.HandheldMoon;
import cc.dorvivel.handheldmoon.menu.FlashlightConfigMenu;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;

public record ServerOpenFlashlightConfigPacket() implements CustomPacketPayload {
    public static final Type<ServerOpenFlashlightConfigPacket> TYPE =
        new Type<>((Identifier) HandheldMoon.id("server_open_flashlight_config"));
    /**
     * The unit codec writes no bytes and decodes to a fresh empty record, since the message
     * carries no fields.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ServerOpenFlashlightConfigPacket> STREAM_CODEC =
        StreamCodec.unit(new ServerOpenFlashlightConfigPacket());

    public void apply(ServerPlayer player) {
        // A null hand means nothing for the menu to configure, so the request is dropped silently
        // with no reply to the client.
        if (FlashlightConfigMenu.resolveHand(player) == null) {
            return;
        }
        // Uses the two-argument menu constructor, with no block position, so the menu is tied to
        // the player rather than to a placed lamp.
        player.openMenu(new SimpleMenuProvider(
            (containerId, inventory, ignored) -> new FlashlightConfigMenu(containerId, inventory),
            Component.translatable("screen.handheldmoon.flashlight_config.title")
        ));
    }

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
