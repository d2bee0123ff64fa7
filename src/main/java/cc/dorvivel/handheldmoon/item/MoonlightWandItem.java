/*
 * Defines the moonlight wand, an item that stacks to one and has a two-line tooltip. Using it
 * calls LightSourceWand.openTarget for the player, and only on the client. The server side does
 * nothing beyond reporting success.
 */
package cc.dorvivel.handheldmoon.item;

import cc.dorvivel.handheldmoon.client.LightSourceWand;
import cc.dorvivel.handheldmoon.util.RegistryPropertiesCompat;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;

public class MoonlightWandItem extends Item {
    public MoonlightWandItem() {
        super(RegistryPropertiesCompat.withId(new Item.Properties().stacksTo(1), "item", "moonlight_wand"));
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> consumer, TooltipFlag flag) {
        ItemTooltips.addLines(consumer,
                "tooltip.handheldmoon.moonlight_wand.1",
                "tooltip.handheldmoon.moonlight_wand.2");
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // openTarget runs only on the client, but both sides return SUCCESS whatever the wand's
        // state, so the two sides agree on the outcome of the use.
        if (level.isClientSide()) {
            LightSourceWand.openTarget(player);
        }
        return InteractionResult.SUCCESS;
    }
}
