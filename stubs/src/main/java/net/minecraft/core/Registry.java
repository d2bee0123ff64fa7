// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public final class Registry<T> {
    private final Map<Identifier, T> values = new LinkedHashMap<>();

    public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        // A repeated id replaces the old value here; Minecraft rejects duplicates.
        registry.values.put(id, value);
        return value;
    }

    public Identifier getKey(T value) { return values.entrySet().stream().filter(entry -> entry.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null); }
    public T getValue(Identifier id) { return values.get(id); }
    public Iterable<Identifier> keySet() { return values.keySet(); }
}
