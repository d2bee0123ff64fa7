/*
 * Registers the full moon and moonlight lamp blocks when the class loads. HandheldMoon.init loads
 * it after the data components and before items, which use these blocks.
 */
package cc.dorvivel.handheldmoon.registry;

import cc.dorvivel.handheldmoon.*;
import cc.dorvivel.handheldmoon.block.*;
import cc.dorvivel.handheldmoon.spi.*;

import net.minecraft.world.level.block.*;

public final class ModBlocks {
    public static final RegistrySupplier<Block> FULL_MOON = HandheldMoon.registry().registerBlock("full_moon", FullMoonBlock::new);
    public static final RegistrySupplier<Block> MOONLIGHT_LAMP = HandheldMoon.registry().registerBlock("moonlight_lamp", MoonlightLampBlock::new);

    private ModBlocks() {}
}
