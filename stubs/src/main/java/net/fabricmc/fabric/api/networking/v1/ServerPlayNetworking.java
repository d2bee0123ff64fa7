// Stand-in for Fabric API's ServerPlayNetworking.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.server.level.*;

public final class ServerPlayNetworking {
    private static final Map<CustomPacketPayload.Type<?>, PlayPayloadHandler<?>> HANDLERS = new HashMap<>();

    public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) { return HANDLERS.putIfAbsent(type, handler) == null; }

    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void receive(T payload, ServerPlayer player) {
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) HANDLERS.get(payload.type());
        if (handler != null) {
            handler.receive(payload, () -> player);
        }
    }

    public interface PlayPayloadHandler<T extends CustomPacketPayload> { void receive(T payload, Context context); }
    /**
     * Gives only the player; Fabric's Context also has the server and a response sender.
     */
    public interface Context { ServerPlayer player(); }
}
