// Stand-in for DataFixerUpper's Codec; values are encoded as gson JSON.
package com.mojang.serialization;

import java.util.function.*;
import com.google.gson.*;

public interface Codec<A> {
    Codec<Integer> INT = of(JsonPrimitive::new, JsonElement::getAsInt);
    Codec<Double> DOUBLE = of(JsonPrimitive::new, JsonElement::getAsDouble);
    Codec<Boolean> BOOL = of(JsonPrimitive::new, JsonElement::getAsBoolean);
    Codec<String> STRING = of(JsonPrimitive::new, JsonElement::getAsString);

    JsonElement encode(A value);

    /**
     * Returns the value itself, unlike DataFixerUpper's, which returns a DataResult.
     */
    A decode(JsonElement json);

    static <A> Codec<A> of(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
        return new Codec<>() {
            @Override
            public JsonElement encode(A value) { return encoder.apply(value); }
            @Override
            public A decode(JsonElement json) { return decoder.apply(json); }
        };
    }

    default MapCodec<A> fieldOf(String name) { return new MapCodec<>(name, this); }
}
