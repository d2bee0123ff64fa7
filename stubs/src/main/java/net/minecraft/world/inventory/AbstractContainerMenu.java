// Stand-in for Minecraft's AbstractContainerMenu.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    public final int containerId;
    private final MenuType<?> menuType;
    private ItemStack carried = ItemStack.EMPTY;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() { return menuType; }

    protected Slot addSlot(Slot slot) {
        slots.add(slot);
        return slot;
    }

    public abstract ItemStack quickMoveStack(Player player, int index);

    public abstract boolean stillValid(Player player);

    /**
     * Ignores button and only picks up or places into empty slots; Minecraft's menu also swaps,
     * merges and splits stacks.
     */
    public void clicked(int slotId, int button, ClickType clickType, Player player) {
        if (clickType == ClickType.QUICK_MOVE) {
            quickMoveStack(player, slotId);
            return;
        }
        Slot slot = slots.get(slotId);
        if (carried.isEmpty()) {
            if (slot.hasItem()) {
                carried = slot.getItem();
                slot.set(ItemStack.EMPTY);
            }
        } else if (!slot.hasItem() && slot.mayPlace(carried)) {
            slot.set(carried.split(slot.getMaxStackSize(carried)));
            if (carried.isEmpty()) {
                carried = ItemStack.EMPTY;
            }
        }
    }

    // Moves STACK into the empty slots from START to END (exclusive) that take it; true when any of it moved.
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        int before = stack.getCount();
        // Never merges into a partly filled slot of the same item, unlike Minecraft, which fills
        // those before empty ones.
        for (int i = 0; i < end - start && !stack.isEmpty(); i++) {
            Slot slot = slots.get(reverse ? end - 1 - i : start + i);
            if (!slot.hasItem() && slot.mayPlace(stack)) {
                slot.set(stack.split(slot.getMaxStackSize(stack)));
            }
        }
        return stack.getCount() != before;
    }

    // Gives what the cursor still holds back to the player.
    public void removed(Player player) {
        for (int slot = 0; slot < 36 && !carried.isEmpty(); slot++) {
            if (player.getInventory().getItem(slot).isEmpty()) {
                player.getInventory().setItem(slot, carried);
                carried = ItemStack.EMPTY;
            }
        }
    }
}
