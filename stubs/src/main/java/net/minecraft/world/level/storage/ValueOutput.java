// Stand-in for Minecraft's ValueOutput.
package net.minecraft.world.level.storage;

import com.google.gson.*;
import com.mojang.serialization.*;

/**
 * An interface in Minecraft.
 */
public record ValueOutput(JsonObject json) {
    public <T> void store(String key, Codec<T> codec, T value) { json.add(key, codec.encode(value)); }
}
