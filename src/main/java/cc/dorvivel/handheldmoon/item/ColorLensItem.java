/*
 * Defines the color lens, an item that stacks to one and whose properties carry a default lens
 * color component. Its default instance sets that color again, and its tooltip shows two
 * translated lines. The static helpers forward to ColorLensData, so color masking and stack
 * creation happen in one place.
 */
package cc.dorvivel.handheldmoon.item;

import cc.dorvivel.handheldmoon.registry.ModDataComponent;
import cc.dorvivel.handheldmoon.util.RegistryPropertiesCompat;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

public class ColorLensItem extends Item {
    public static final int DEFAULT_COLOR = ColorLensData.DEFAULT_COLOR;

    public ColorLensItem() {
        super(RegistryPropertiesCompat.withId(new Item.Properties()
                .stacksTo(1)
                .component(ModDataComponent.LENS_COLOR_TYPE, DEFAULT_COLOR), "item", "color_lens"));
    }

    @Override
    public ItemStack getDefaultInstance() {
        ItemStack stack = super.getDefaultInstance();
        // Writes DEFAULT_COLOR through LENS_COLOR on top of whatever super built, separately from
        // the LENS_COLOR_TYPE default given in the constructor's properties.
        stack.set(ModDataComponent.LENS_COLOR.get(), DEFAULT_COLOR);
        return stack;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> consumer, TooltipFlag flag) {
        ItemTooltips.addLines(consumer,
                "tooltip.handheldmoon.color_lens.1",
                "tooltip.handheldmoon.color_lens.2");
    }

    public static int getColor(ItemStack stack) {
        return ColorLensData.getColor(stack);
    }

    public static ItemStack create(int color) {
        return ColorLensData.create(color);
    }
}
