/*
 * Runs a container menu that edits a moonlight lamp's configuration, either for a placed block
 * entity at a position or for the lamp in the player's hand. A one-slot lens container mirrors the
 * config's lens: it is filled from readConfig when built and, on each later change, turns the slot
 * contents into a lens color and writes it back through writeConfig. The two-argument constructor
 * takes its block target from a static pending position that expectBlockTarget must set
 * beforehand. The player's inventory slots follow the lens slot.
 */
package cc.dorvivel.handheldmoon.menu;

import cc.dorvivel.handheldmoon.api.content.MoonlightLampBlockEntityAccess;
import cc.dorvivel.handheldmoon.config.LampDeviceConfig;
import cc.dorvivel.handheldmoon.item.ColorLensData;
import cc.dorvivel.handheldmoon.item.ItemData;
import cc.dorvivel.handheldmoon.registry.ModItems;
import cc.dorvivel.handheldmoon.registry.ModMenus;
import cc.dorvivel.handheldmoon.util.ClientUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public final class FlashlightConfigMenu extends AbstractContainerMenu {
    public static final int LENS_SLOT_X = 20;
    public static final int LENS_SLOT_Y = 24;
    public static final int INVENTORY_X = 19;
    public static final int INVENTORY_Y = 160;

    // Block target picked up by the next menu opened through the two-argument constructor
    @Nullable
    private static volatile BlockPos pendingClientBlockPos;

    private final Player player;
    @Nullable
    private final InteractionHand hand;
    @Nullable
    private final BlockPos blockPos;

    public FlashlightConfigMenu(int containerId, Inventory inventory) {
        // takePendingBlockPos clears the field as it reads it, so each expected target is used by
        // one menu only. With nothing pending, blockPos is null and the menu falls back to the
        // held lamp.
        this(containerId, inventory, takePendingBlockPos());
    }

    public FlashlightConfigMenu(int containerId, Inventory inventory, @Nullable BlockPos blockPos) {
        super(ModMenus.FLASHLIGHT_CONFIG.get(), containerId);
        this.player = inventory.player;
        this.blockPos = blockPos;
        // A hand is resolved only for held-lamp menus, and a block menu keeps hand null. Because
        // of this, every read, write and validity check branches on blockPos first.
        this.hand = blockPos == null ? resolveHand(player) : null;

        // The lens container calls readConfig in its constructor, so player, blockPos and hand
        // must already be assigned before this line runs.
        LensSlotContainer lensContainer = new LensSlotContainer(this);
        addSlot(new Slot(lensContainer, 0, LENS_SLOT_X, LENS_SLOT_Y) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return stack.is(ModItems.COLOR_LENS.get());
            }

            @Override
            public int getMaxStackSize() {
                return 1;
            }
        });

        // Menu slot 0 is the lens, slots 1-27 are the main inventory (inventory indices 9-35) and
        // slots 28-36 are the hotbar (inventory indices 0-8). quickMoveStack relies on the lens
        // being index 0.
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                addSlot(new Slot(inventory, column + (row + 1) * 9, INVENTORY_X + column * 18, INVENTORY_Y + row * 18));
            }
        }
        for (int column = 0; column < 9; column++) {
            // The hotbar sits 58 pixels below the first inventory row, which is three rows of 18
            // plus a 4-pixel gap.
            addSlot(new Slot(inventory, column, INVENTORY_X + column * 18, INVENTORY_Y + 58));
        }
    }

    public static void expectBlockTarget(BlockPos pos) {
        pendingClientBlockPos = pos;
    }

    public static void clearPendingBlockTarget() {
        pendingClientBlockPos = null;
    }

    @Nullable
    private static BlockPos takePendingBlockPos() {
        BlockPos pos = pendingClientBlockPos;
        pendingClientBlockPos = null;
        return pos;
    }

    @Nullable
    public static InteractionHand resolveHand(Player player) {
        // The main hand wins when both hands hold a lamp. When neither does, the result is null
        // and the menu has no target.
        if (player.getMainHandItem().is(ModItems.MOONLIGHT_LAMP.get())) {
            return InteractionHand.MAIN_HAND;
        }
        if (player.getOffhandItem().is(ModItems.MOONLIGHT_LAMP.get())) {
            return InteractionHand.OFF_HAND;
        }
        return null;
    }

    @Nullable
    public InteractionHand getHand() {
        return hand;
    }

    @Nullable
    public BlockPos getBlockPos() {
        return blockPos;
    }

    public LampDeviceConfig readConfig() {
        // A block target whose block entity is missing or of another type reads the global
        // defaults instead of failing. The same fallback covers a null hand or a hand that no
        // longer holds a lamp.
        if (blockPos != null) {
            if (player.level().getBlockEntity(blockPos) instanceof MoonlightLampBlockEntityAccess lamp) {
                return lamp.getLampConfig();
            }
            return LampDeviceConfig.fromGlobalConfig();
        }
        if (hand != null) {
            ItemStack stack = player.getItemInHand(hand);
            if (stack.is(ModItems.MOONLIGHT_LAMP.get())) {
                return ItemData.lampConfig(stack);
            }
        }
        return LampDeviceConfig.fromGlobalConfig();
    }

    public void writeConfig(LampDeviceConfig config, boolean sync) {
        if (blockPos != null) {
            if (player.level().getBlockEntity(blockPos) instanceof MoonlightLampBlockEntityAccess lamp) {
                lamp.setLampConfig(config, true);
            }
            // A sync is sent only when asked for and only on the client; on the server, the block
            // entity write above is the whole update.
            if (sync && player.level().isClientSide()) {
                ClientUtils.syncMoonlightLampConfig(blockPos, config);
            }
            return;
        }
        if (hand == null) {
            return;
        }
        ItemStack stack = player.getItemInHand(hand);
        if (!stack.is(ModItems.MOONLIGHT_LAMP.get())) {
            return;
        }
        // The config is written into the live held stack. The server then sets that stack back
        // into the hand, while a syncing client sends the new config instead.
        ItemData.setLampConfig(stack, config);
        if (sync && player.level().isClientSide()) {
            ClientUtils.syncHeldMoonlightLampConfig(hand, config);
        } else if (player instanceof ServerPlayer serverPlayer) {
            serverPlayer.setItemInHand(hand, stack);
        }
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = this.slots.get(index);
        if (!slot.hasItem()) {
            return ItemStack.EMPTY;
        }
        ItemStack stack = slot.getItem();
        ItemStack original = stack.copy();
        // Shift-clicking the lens slot moves the lens into the inventory slots, trying the last
        // ones first. From an inventory slot, only a color lens moves, and only into slot 0. EMPTY
        // signals that nothing moved.
        if (index == 0) {
            if (!this.moveItemStackTo(stack, 1, this.slots.size(), true)) {
                return ItemStack.EMPTY;
            }
        } else if (!stack.is(ModItems.COLOR_LENS.get()) || !this.moveItemStackTo(stack, 0, 1, false)) {
            return ItemStack.EMPTY;
        }
        if (stack.isEmpty()) {
            // Emptying or changing the lens slot reaches LensSlotContainer.setChanged, which
            // writes the new lens state into the lamp config.
            slot.setByPlayer(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }
        return original;
    }

    @Override
    public boolean stillValid(Player player) {
        if (blockPos != null) {
            // A block menu stays open while the lamp block entity exists and the player is within
            // 64 blocks of its center, compared as a squared distance of 4096.
            return player.level().getBlockEntity(blockPos) instanceof MoonlightLampBlockEntityAccess && player.distanceToSqr(blockPos.getCenter()) <= 64.0 * 64.0;
        }
        // A held-lamp menu becomes invalid once the resolved hand no longer holds a lamp.
        return hand != null && player.getItemInHand(hand).is(ModItems.MOONLIGHT_LAMP.get());
    }

    private static final class LensSlotContainer extends SimpleContainer {
        private final FlashlightConfigMenu menu;
        /**
         * loading starts true so that filling the slot in the constructor does not write the
         * config back. writing makes any setChanged that arrives while writeConfig runs return at
         * once.
         */
        private boolean loading = true;
        private boolean writing;

        private LensSlotContainer(FlashlightConfigMenu menu) {
            super(1);
            this.menu = menu;
            LampDeviceConfig config = menu.readConfig();
            // A config without a lens leaves the slot empty.
            if (config.hasLens()) {
                super.setItem(0, ColorLensData.create(config.lensColor()));
            }
            this.loading = false;
        }

        @Override
        public int getMaxStackSize() {
            return 1;
        }

        @Override
        public boolean canPlaceItem(int slot, ItemStack stack) {
            return stack.is(ModItems.COLOR_LENS.get());
        }

        @Override
        public void setChanged() {
            if (loading || writing) {
                return;
            }
            ItemStack lens = getItem(0);
            // An empty or non-lens slot becomes -1, which is passed to withLensColor as it is.
            int color = lens.is(ModItems.COLOR_LENS.get()) ? ColorLensData.getColor(lens) : -1;
            LampDeviceConfig config = menu.readConfig();
            LampDeviceConfig updated = config.withLensColor(color);
            // Equal configs skip both the write and the sync, for example when a lens of color
            // 0x00ff00 is replaced by another lens of the same color.
            if (updated.equals(config)) {
                return;
            }
            writing = true;
            menu.writeConfig(updated, true);
            writing = false;
        }
    }
}
