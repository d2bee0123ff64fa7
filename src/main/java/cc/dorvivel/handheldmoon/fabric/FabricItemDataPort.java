/*
 * Fabric implementation of item data storage using ItemStack data components. Each getter reads
 * the registered component with a fallback, and each setter writes it. The has and remove methods
 * let callers tell a stored config apart from a default one. All components come from
 * ModDataComponent, so that class must have registered before these methods run.
 */
package cc.dorvivel.handheldmoon.fabric;

import cc.dorvivel.handheldmoon.api.light.*;
import cc.dorvivel.handheldmoon.config.*;
import cc.dorvivel.handheldmoon.item.*;
import cc.dorvivel.handheldmoon.registry.*;
import cc.dorvivel.handheldmoon.spi.*;

import net.minecraft.world.item.*;

public final class FabricItemDataPort implements ItemDataPort {
    @Override
    public int powered(ItemStack stack) {
        // A stack with no powered component reads as 0.
        return stack.getOrDefault(ModDataComponent.POWERED.get(), 0);
    }

    @Override
    public void setPowered(ItemStack stack, int powered) {
        stack.set(ModDataComponent.POWERED.get(), powered);
    }

    @Override
    public int lensColor(ItemStack stack) {
        return stack.getOrDefault(ModDataComponent.LENS_COLOR.get(), ColorLensData.DEFAULT_COLOR);
    }

    @Override
    public void setLensColor(ItemStack stack, int rgb) {
        stack.set(ModDataComponent.LENS_COLOR.get(), rgb);
    }

    @Override
    public boolean hasLampConfig(ItemStack stack) {
        return stack.has(ModDataComponent.LAMP_CONFIG.get());
    }

    @Override
    public LampDeviceConfig lampConfig(ItemStack stack) {
        // The fallback is built from global Config on every call and never written to the stack,
        // so an unconfigured stack follows later setting changes.
        return stack.getOrDefault(ModDataComponent.LAMP_CONFIG.get(), LampDeviceConfig.fromGlobalConfig());
    }

    @Override
    public void setLampConfig(ItemStack stack, LampDeviceConfig config) {
        stack.set(ModDataComponent.LAMP_CONFIG.get(), config);
    }

    @Override
    public void removeLampConfig(ItemStack stack) {
        stack.remove(ModDataComponent.LAMP_CONFIG.get());
    }

    @Override
    public boolean hasFullMoonConfig(ItemStack stack) {
        return stack.has(ModDataComponent.FULL_MOON_CONFIG.get());
    }

    @Override
    public FullMoonDeviceConfig fullMoonConfig(ItemStack stack) {
        // Unconfigured stacks read as a config wrapping EntityLightProfile.DEFAULT, while
        // hasFullMoonConfig still returns false for them.
        return stack.getOrDefault(ModDataComponent.FULL_MOON_CONFIG.get(), new FullMoonDeviceConfig(EntityLightProfile.DEFAULT));
    }

    @Override
    public void setFullMoonConfig(ItemStack stack, FullMoonDeviceConfig config) {
        stack.set(ModDataComponent.FULL_MOON_CONFIG.get(), config);
    }

    @Override
    public void removeFullMoonConfig(ItemStack stack) {
        stack.remove(ModDataComponent.FULL_MOON_CONFIG.get());
    }
}
