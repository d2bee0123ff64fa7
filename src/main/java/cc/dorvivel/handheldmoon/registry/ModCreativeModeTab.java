/*
 * Registers a single creative tab that lists the moonlight lamp, full moon, color lens and
 * moonlight wand items.
 */
package cc.dorvivel.handheldmoon.registry;

import cc.dorvivel.handheldmoon.HandheldMoon;
import cc.dorvivel.handheldmoon.spi.RegistrySupplier;

import net.minecraft.world.item.CreativeModeTab;

public final class ModCreativeModeTab {
    /**
     * The items are listed in this order, which the registry service receives as given.
     */
    public static final RegistrySupplier<CreativeModeTab> CATBURGER_TAB = HandheldMoon.registry().registerCreativeModeTab(
        "catburger_tab",
        ModItems.MOONLIGHT_LAMP,
        ModItems.FULL_MOON,
        ModItems.COLOR_LENS,
        ModItems.MOONLIGHT_WAND
    );

    private ModCreativeModeTab() {}
}
