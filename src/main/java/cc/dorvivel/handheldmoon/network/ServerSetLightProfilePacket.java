/*
 * Defines a client-to-server message that assigns an EntityLightProfile to an entity chosen by
 * network id. The codec sends the id as a var-int followed by the profile encoded through its
 * Codec. On the server, apply looks up the entity in the sender's level and changes it only if it
 * supports light profiles and is within 64 blocks.
 */
package cc.dorvivel.handheldmoon.network;

import cc.dorvivel.handheldmoon.HandheldMoon;
import cc.dorvivel.handheldmoon.api.light.EntityLightProfile;
import cc.dorvivel.handheldmoon.api.light.EntityLightProfileAccess;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public record ServerSetLightProfilePacket(int entityId, EntityLightProfile profile) implements CustomPacketPayload {
    /**
     * The squared form of 64 blocks (4096) is compared directly with the squared entity distance.
     */
    private static final double MAX_DISTANCE_SQR = 64.0D * 64.0D;

    public static final Type<ServerSetLightProfilePacket> TYPE = new Type<>((Identifier) HandheldMoon.id("server_set_light_profile"));

    /**
     * Field order here fixes the wire order: the var-int id first, then the profile.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ServerSetLightProfilePacket> STREAM_CODEC = StreamCodec.composite(
        ByteBufCodecs.VAR_INT,
        ServerSetLightProfilePacket::entityId,
        ByteBufCodecs.fromCodec(EntityLightProfile.CODEC),
        ServerSetLightProfilePacket::profile,
        ServerSetLightProfilePacket::new);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public void apply(ServerPlayer player) {
        // An unknown id yields no entity. The instanceof test below is false for that, so nothing
        // changes.
        Entity entity = player.level().getEntity(entityId);
        // Measured from the player to the entity itself. A matching entity 65 blocks away (4225 >
        // 4096) keeps its old profile.
        if (entity instanceof EntityLightProfileAccess access && player.distanceToSqr(entity) <= MAX_DISTANCE_SQR) {
            access.setLightProfile(profile);
        }
    }
}
