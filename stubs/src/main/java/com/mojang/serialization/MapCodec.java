// Stand-in for DataFixerUpper's MapCodec.
package com.mojang.serialization;

import java.util.function.*;
import com.mojang.serialization.codecs.*;

public record MapCodec<A>(String name, Codec<A> codec) {
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this, getter); }
}
