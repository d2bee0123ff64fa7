// Stand-in for Minecraft's ByteBufCodecs.
package net.minecraft.network.codec;

import java.nio.charset.*;
import com.google.gson.*;
import com.mojang.serialization.*;
import io.netty.buffer.*;

public final class ByteBufCodecs {
    public static final StreamCodec<ByteBuf, Integer> VAR_INT = StreamCodec.of(ByteBufCodecs::writeVarInt, ByteBufCodecs::readVarInt);

    private static void writeVarInt(ByteBuf buffer, int value) {
        while ((value & ~0x7F) != 0) {
            buffer.writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        buffer.writeByte(value);
    }

    private static int readVarInt(ByteBuf buffer) {
        int value = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            byte next = buffer.readByte();
            value |= (next & 0x7F) << shift;
            if (next >= 0) {
                return value;
            }
        }
        throw new IllegalArgumentException("VarInt too big");
    }

    public static <T> StreamCodec<ByteBuf, T> fromCodec(Codec<T> codec) {
        return StreamCodec.of((buffer, value) -> {
            // JSON text with a VarInt length here; Minecraft writes the value as NBT.
            byte[] json = codec.encode(value).toString().getBytes(StandardCharsets.UTF_8);
            writeVarInt(buffer, json.length);
            buffer.writeBytes(json);
        }, buffer -> codec.decode(JsonParser.parseString(buffer.readCharSequence(readVarInt(buffer), StandardCharsets.UTF_8).toString())));
    }
}
