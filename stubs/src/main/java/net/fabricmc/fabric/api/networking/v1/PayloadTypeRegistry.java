// Stand-in for Fabric API's PayloadTypeRegistry.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;

public final class PayloadTypeRegistry<B> {
    private static final PayloadTypeRegistry<RegistryFriendlyByteBuf> PLAY_C2S = new PayloadTypeRegistry<>();

    private final Map<CustomPacketPayload.Type<?>, StreamCodec<? super B, ?>> codecs = new HashMap<>();

    public static PayloadTypeRegistry<RegistryFriendlyByteBuf> playC2S() { return PLAY_C2S; }
    /**
     * Registering a type twice replaces its codec; Fabric throws instead.
     */
    public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<? super B, T> codec) { codecs.put(type, codec); }

    @SuppressWarnings("unchecked")
    public StreamCodec<? super B, CustomPacketPayload> codec(CustomPacketPayload.Type<?> type) { return (StreamCodec<? super B, CustomPacketPayload>) codecs.get(type); }
}
