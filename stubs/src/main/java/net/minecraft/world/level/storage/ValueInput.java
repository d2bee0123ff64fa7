// Stand-in for Minecraft's ValueInput.
package net.minecraft.world.level.storage;

import java.util.*;
import com.google.gson.*;
import com.mojang.serialization.*;

/**
 * Minecraft's ValueInput is an interface.
 */
public record ValueInput(JsonObject json) {
    public <T> Optional<T> read(String key, Codec<T> codec) { return Optional.ofNullable(json.get(key)).map(codec::decode); }
}
