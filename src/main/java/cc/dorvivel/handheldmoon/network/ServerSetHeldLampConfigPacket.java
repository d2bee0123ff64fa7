/*
 * Client-to-server request to replace the lamp config stored on the item in one of the player's
 * hands. The codec writes the hand as a var-int ordinal, then the config through its data codec.
 * apply runs for the sending player and writes the config only when that hand holds a moonlight
 * lamp item.
 */
package cc.dorvivel.handheldmoon.network;

import cc.dorvivel.handheldmoon.*;
import cc.dorvivel.handheldmoon.config.*;
import cc.dorvivel.handheldmoon.item.*;
import cc.dorvivel.handheldmoon.registry.*;

import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;

public record ServerSetHeldLampConfigPacket(InteractionHand hand, LampDeviceConfig config) implements CustomPacketPayload {
    public static final Type<ServerSetHeldLampConfigPacket> TYPE = new Type<>((Identifier) HandheldMoon.id("server_set_held_lamp_config"));

    public static final StreamCodec<RegistryFriendlyByteBuf, ServerSetHeldLampConfigPacket> STREAM_CODEC = StreamCodec.composite(
        ByteBufCodecs.VAR_INT.map(ordinal -> InteractionHand.values()[ordinal], InteractionHand::ordinal),
        ServerSetHeldLampConfigPacket::hand,
        ByteBufCodecs.fromCodec(LampDeviceConfig.CODEC),
        ServerSetHeldLampConfigPacket::config,
        ServerSetHeldLampConfigPacket::new);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public void apply(ServerPlayer player) {
        ItemStack stack = player.getItemInHand(hand);
        // A stack of any other item is left unchanged, so a packet naming the wrong hand has no
        // effect.
        if (stack.is(ModItems.MOONLIGHT_LAMP.get())) {
            ItemData.setLampConfig(stack, config);
        }
    }
}
