/*
 * Defines a client-to-server message carrying a block position that asks to open the shared
 * flashlight configuration menu for a placed lamp. apply checks the distance first, then the block
 * entity at that position. The menu opens only when both checks pass, and gets the position so it
 * edits that block.
 */
package cc.dorvivel.handheldmoon.network;

import cc.dorvivel.handheldmoon.HandheldMoon;
import cc.dorvivel.handheldmoon.api.content.MoonlightLampBlockEntityAccess;
import cc.dorvivel.handheldmoon.menu.FlashlightConfigMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;

public record ServerOpenLampBlockConfigPacket(BlockPos pos) implements CustomPacketPayload {
    /**
     * The limit is 64 blocks, kept squared (4096) so it can be compared with distanceToSqr without
     * taking a square root.
     */
    private static final double MAX_DISTANCE_SQR = 64.0D * 64.0D;

    public static final Type<ServerOpenLampBlockConfigPacket> TYPE =
        new Type<>((Identifier) HandheldMoon.id("server_open_lamp_block_config"));
    public static final StreamCodec<RegistryFriendlyByteBuf, ServerOpenLampBlockConfigPacket> STREAM_CODEC =
        StreamCodec.composite(BlockPos.STREAM_CODEC, ServerOpenLampBlockConfigPacket::pos, ServerOpenLampBlockConfigPacket::new);

    public void apply(ServerPlayer player) {
        // The distance is measured to the block's centre. A player 70 blocks away gives 4900,
        // which is over 4096, so the request is ignored.
        if (player.distanceToSqr(pos.getCenter()) > MAX_DISTANCE_SQR) {
            return;
        }
        // Any block entity that is not a MoonlightLampBlockEntityAccess, or an empty position,
        // ends the request without opening a menu.
        if (!(player.level().getBlockEntity(pos) instanceof MoonlightLampBlockEntityAccess)) {
            return;
        }
        player.openMenu(new SimpleMenuProvider(
            (containerId, inventory, ignored) -> new FlashlightConfigMenu(containerId, inventory, pos),
            Component.translatable("screen.handheldmoon.flashlight_config.title")
        ));
    }

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
