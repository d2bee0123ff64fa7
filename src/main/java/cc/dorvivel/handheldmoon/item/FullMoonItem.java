/*
 * Places the full moon block as an item and adds one translated tooltip line. Its default instance
 * has any FULL_MOON_CONFIG component stripped, so a fresh stack carries no saved device
 * configuration.
 */
package cc.dorvivel.handheldmoon.item;

import cc.dorvivel.handheldmoon.registry.ModBlocks;
import cc.dorvivel.handheldmoon.registry.ModDataComponent;
import cc.dorvivel.handheldmoon.util.RegistryPropertiesCompat;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

public class FullMoonItem extends BlockItem {
    public FullMoonItem() {
        super(ModBlocks.FULL_MOON.get(), RegistryPropertiesCompat.withId(new Item.Properties(), "item", "full_moon"));
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> consumer, TooltipFlag flag) {
        ItemTooltips.addLines(consumer, "tooltip.handheldmoon.full_moon.1");
    }

    @Override
    public ItemStack getDefaultInstance() {
        ItemStack stack = super.getDefaultInstance();
        // Runs after super has built the stack, so a config present on the block item's default
        // instance is dropped before any caller sees the stack.
        stack.remove(ModDataComponent.FULL_MOON_CONFIG.get());
        return stack;
    }
}
