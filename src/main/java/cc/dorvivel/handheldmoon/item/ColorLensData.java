/*
 * Builds color lens stacks and reads their color through ItemData, masking the color to its low 24
 * bits both when storing and when reading, so any high byte is dropped.
 */
package cc.dorvivel.handheldmoon.item;

import cc.dorvivel.handheldmoon.registry.ModItems;

import net.minecraft.world.item.ItemStack;

public final class ColorLensData {
    public static final int DEFAULT_COLOR = 0xffff;

    private ColorLensData() {
    }

    public static int getColor(ItemStack stack) {
        return ItemData.lensColor(stack) & 0xffffff;
    }

    public static ItemStack create(int color) {
        ItemStack stack = new ItemStack(ModItems.COLOR_LENS.get());
        ItemData.setLensColor(stack, color & 0xffffff);
        return stack;
    }
}
