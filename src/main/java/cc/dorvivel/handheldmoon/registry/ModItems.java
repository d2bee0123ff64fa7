/*
 * Registers the mod's four items in field order when the class loads. The lamp item reads
 * ModBlocks.MOONLIGHT_LAMP while it is constructed, so blocks must register first, which
 * HandheldMoon.init's order ensures.
 */
package cc.dorvivel.handheldmoon.registry;

import cc.dorvivel.handheldmoon.*;
import cc.dorvivel.handheldmoon.item.*;
import cc.dorvivel.handheldmoon.spi.*;

import net.minecraft.world.item.*;

public final class ModItems {
    public static final RegistrySupplier<Item> MOONLIGHT_LAMP = HandheldMoon.registry().registerItem("moonlight_lamp", MoonlightLampItem::new);
    public static final RegistrySupplier<Item> FULL_MOON = HandheldMoon.registry().registerItem("full_moon", FullMoonItem::new);
    public static final RegistrySupplier<Item> COLOR_LENS = HandheldMoon.registry().registerItem("color_lens", ColorLensItem::new);
    public static final RegistrySupplier<Item> MOONLIGHT_WAND = HandheldMoon.registry().registerItem("moonlight_wand", MoonlightWandItem::new);

    private ModItems() {}
}
