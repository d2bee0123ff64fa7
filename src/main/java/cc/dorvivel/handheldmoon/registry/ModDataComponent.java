/*
 * Defines the mod's persistent item data components, each encoded with its given codec, and
 * registers them under their names when the class loads. It is the first registry class
 * HandheldMoon.init loads.
 */
package cc.dorvivel.handheldmoon.registry;

import cc.dorvivel.handheldmoon.*;
import cc.dorvivel.handheldmoon.config.*;
import cc.dorvivel.handheldmoon.spi.*;

import com.mojang.serialization.*;

import net.minecraft.core.component.*;

public final class ModDataComponent {
    /**
     * Built before it is registered, because ColorLensItem's properties take it while items register.
     */
    public static final DataComponentType<Integer> LENS_COLOR_TYPE = type(Codec.INT);

    public static final RegistrySupplier<DataComponentType<Integer>> LENS_COLOR = register("lens_color", LENS_COLOR_TYPE);
    public static final RegistrySupplier<DataComponentType<Integer>> POWERED = register("powered", type(Codec.INT));
    public static final RegistrySupplier<DataComponentType<LampDeviceConfig>> LAMP_CONFIG = register("lamp_config", type(LampDeviceConfig.CODEC));
    public static final RegistrySupplier<DataComponentType<FullMoonDeviceConfig>> FULL_MOON_CONFIG = register("full_moon_config", type(FullMoonDeviceConfig.CODEC));

    private ModDataComponent() {}

    /**
     * persistent(codec) gives the component a save codec, so its value is written with the stack.
     */
    private static <T> DataComponentType<T> type(Codec<T> codec) {
        return DataComponentType.<T>builder().persistent(codec).build();
    }

    /**
     * The supplier returns the type that was already built, so registration stores exactly the
     * instance held in the field.
     */
    private static <T> RegistrySupplier<DataComponentType<T>> register(String name, DataComponentType<T> type) {
        return HandheldMoon.registry().registerDataComponent(name, () -> type);
    }
}
