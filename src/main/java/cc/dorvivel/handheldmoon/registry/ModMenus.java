/*
 * Registers the one menu type used by both the flashlight and the lamp configuration packets,
 * built from FlashlightConfigMenu's container-id and inventory constructor.
 */
package cc.dorvivel.handheldmoon.registry;

import cc.dorvivel.handheldmoon.HandheldMoon;
import cc.dorvivel.handheldmoon.menu.FlashlightConfigMenu;
import cc.dorvivel.handheldmoon.spi.RegistrySupplier;

import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;

public final class ModMenus {
    public static final RegistrySupplier<MenuType<?>> FLASHLIGHT_CONFIG =
        HandheldMoon.registry().registerMenu(
            "flashlight_config",
            () -> new MenuType<>(FlashlightConfigMenu::new, FeatureFlags.VANILLA_SET));

    private ModMenus() {}
}
