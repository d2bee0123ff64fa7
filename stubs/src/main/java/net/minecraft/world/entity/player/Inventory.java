// Stand-in for Minecraft's Inventory: 36 slots, 0 to 8 the hotbar, and the off hand.
package net.minecraft.world.entity.player;

import net.minecraft.world.*;
import net.minecraft.world.item.*;

/**
 * Unlike Minecraft's Inventory, this one extends SimpleContainer.
 */
public class Inventory extends SimpleContainer {
    public final Player player;
    ItemStack offhand = ItemStack.EMPTY;
    int selected;

    public Inventory(Player player) {
        super(36);
        this.player = player;
    }
}
