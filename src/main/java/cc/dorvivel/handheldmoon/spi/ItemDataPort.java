/*
 * Declares the operations used to read and write item data on an ItemStack: an integer powered
 * value, an RGB lens colour, and optional lamp and full-moon device configs. Each config has
 * matching has, get, set and remove operations.
 */
package cc.dorvivel.handheldmoon.spi;

import cc.dorvivel.handheldmoon.config.FullMoonDeviceConfig;
import cc.dorvivel.handheldmoon.config.LampDeviceConfig;

import net.minecraft.world.item.ItemStack;

public interface ItemDataPort {
    int powered(ItemStack stack);
    void setPowered(ItemStack stack, int powered);
    int lensColor(ItemStack stack);
    void setLensColor(ItemStack stack, int rgb);

    boolean hasLampConfig(ItemStack stack);
    LampDeviceConfig lampConfig(ItemStack stack);
    void setLampConfig(ItemStack stack, LampDeviceConfig config);
    void removeLampConfig(ItemStack stack);

    boolean hasFullMoonConfig(ItemStack stack);
    FullMoonDeviceConfig fullMoonConfig(ItemStack stack);
    void setFullMoonConfig(ItemStack stack, FullMoonDeviceConfig config);
    void removeFullMoonConfig(ItemStack stack);
}
