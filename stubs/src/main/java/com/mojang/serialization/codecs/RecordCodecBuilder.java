// Stand-in for DataFixerUpper's RecordCodecBuilder.
package com.mojang.serialization.codecs;

import java.util.*;
import java.util.function.*;
import com.google.gson.*;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.*;

public record RecordCodecBuilder<O, F>(MapCodec<F> field, Function<O, F> getter) {
    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) { return builder.apply(new Instance<>()); }
    private void write(JsonObject json, O value) { json.add(field.name(), field.codec().encode(getter.apply(value))); }
    /**
     * A missing field hands null to the codec, which throws for the built-in ones; DataFixerUpper
     * returns an error result.
     */
    private F read(JsonObject json) { return field.codec().decode(json.get(field.name())); }

    public static final class Instance<O> {
        @SafeVarargs
        public final Fields<O> group(RecordCodecBuilder<O, ?>... fields) { return new Fields<>(List.of(fields)); }
    }

    public record Fields<O>(List<RecordCodecBuilder<O, ?>> fields) {
        private Codec<O> build(Function<Object[], O> constructor) {
            return Codec.of(value -> {
                JsonObject json = new JsonObject();
                fields.forEach(field -> field.write(json, value));
                return json;
            }, json -> constructor.apply(fields.stream().map(field -> field.read(json.getAsJsonObject())).toArray()));
        }

        /**
         * Only one-, five- and eleven-field applies exist; DataFixerUpper's go up to sixteen.
         */
        @SuppressWarnings("unchecked")
        public <A> Codec<O> apply(Instance<O> instance, Function<A, O> constructor) { return build(v -> constructor.apply((A) v[0])); }

        @SuppressWarnings("unchecked")
        public <A, B, C, D, E> Codec<O> apply(Instance<O> instance, Function5<A, B, C, D, E, O> constructor) { return build(v -> constructor.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3], (E) v[4])); }

        @SuppressWarnings("unchecked")
        public <A, B, C, D, E, G, H, I, J, K, L> Codec<O> apply(Instance<O> instance,
                Function11<A, B, C, D, E, G, H, I, J, K, L, O> constructor) {
            return build(v -> constructor.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3], (E) v[4], (G) v[5], (H) v[6],
                    (I) v[7], (J) v[8], (K) v[9], (L) v[10]));
        }
    }
}
