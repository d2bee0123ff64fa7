/*
 * Client-to-server request to replace the config of the lamp block at a position. apply ignores
 * positions more than 64 blocks from the player. Otherwise it sets the config on a block entity
 * that exposes lamp access and marks it changed, so the change is saved.
 */
package cc.dorvivel.handheldmoon.network;

import cc.dorvivel.handheldmoon.*;
import cc.dorvivel.handheldmoon.api.content.*;
import cc.dorvivel.handheldmoon.config.*;

import net.minecraft.core.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;

public record ServerSetLampBlockConfigPacket(BlockPos pos, LampDeviceConfig config) implements CustomPacketPayload {
    /**
     * Kept squared so it compares with distanceToSqr without a square root. For example, a lamp
     * center 50 blocks away gives 2500, which is under 4096 and passes.
     */
    private static final double MAX_DISTANCE_SQR = 64.0D * 64.0D;

    public static final Type<ServerSetLampBlockConfigPacket> TYPE = new Type<>((Identifier) HandheldMoon.id("server_set_lamp_block_config"));

    public static final StreamCodec<RegistryFriendlyByteBuf, ServerSetLampBlockConfigPacket> STREAM_CODEC = StreamCodec.composite(
        BlockPos.STREAM_CODEC,
        ServerSetLampBlockConfigPacket::pos,
        ByteBufCodecs.fromCodec(LampDeviceConfig.CODEC),
        ServerSetLampBlockConfigPacket::config,
        ServerSetLampBlockConfigPacket::new);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public void apply(ServerPlayer player) {
        if (player.distanceToSqr(pos.getCenter()) > MAX_DISTANCE_SQR) {
            return;
        }
        if (player.level().getBlockEntity(pos) instanceof MoonlightLampBlockEntityAccess lamp) {
            lamp.setLampConfig(config, true);
        }
    }
}
