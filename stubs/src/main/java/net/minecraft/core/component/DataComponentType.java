// Stand-in for Minecraft's DataComponentType: the key of one kind of stack data (nothing saves stacks here).
package net.minecraft.core.component;

import com.mojang.serialization.*;

public final class DataComponentType<T> {
    public static <T> Builder<T> builder() { return new Builder<>(); }

    public static final class Builder<T> {
        /**
         * The codec is ignored.
         */
        public Builder<T> persistent(Codec<T> codec) { return this; }
        public DataComponentType<T> build() { return new DataComponentType<>(); }
    }
}
