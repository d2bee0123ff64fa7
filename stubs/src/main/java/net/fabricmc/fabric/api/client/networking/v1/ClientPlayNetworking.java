// Stand-in for Fabric API's ClientPlayNetworking: a payload goes through its codec to the integrated server.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.*;
import net.minecraft.client.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;

public final class ClientPlayNetworking {
    /**
     * Runs the server handler at once here; Fabric sends over the connection.
     */
    public static void send(CustomPacketPayload payload) {
        StreamCodec<? super RegistryFriendlyByteBuf, CustomPacketPayload> codec = PayloadTypeRegistry.playC2S().codec(payload.type());
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        codec.encode(buffer, payload);
        ServerPlayNetworking.receive(codec.decode(buffer), Minecraft.getInstance().getSingleplayerServer().player);
    }
}
