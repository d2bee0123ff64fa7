// Stand-in for Minecraft's MultiPlayerGameMode: a player's action runs on the client, then the server.
package net.minecraft.client.multiplayer;

import java.util.function.*;
import net.minecraft.client.*;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public class MultiPlayerGameMode {
    private final Minecraft minecraft;

    public MultiPlayerGameMode(Minecraft minecraft) { this.minecraft = minecraft; }

    // The client's result.
    private InteractionResult onBothSides(Function<Player, InteractionResult> action) {
        InteractionResult result = action.apply(minecraft.player);
        action.apply(minecraft.getSingleplayerServer().player);
        return result;
    }

    public InteractionResult useItem(InteractionHand hand) { return onBothSides(player -> useOn(player, hand, null)); }

    // Uses the block at POS with an empty hand, or, when that does nothing, the held item on POS.
    public InteractionResult useItemOn(InteractionHand hand, BlockPos pos) {
        return onBothSides(player -> {
            BlockState state = player.level().getBlockState(pos);
            InteractionResult result = state == null ? InteractionResult.PASS
                : state.getBlock().use(state, player.level(), pos, player, new BlockHitResult(pos.getCenter(), pos));
            return result == InteractionResult.PASS ? useOn(player, hand, pos) : result;
        });
    }

    private static InteractionResult useOn(Player player, InteractionHand hand, BlockPos pos) {
        ItemStack stack = player.getItemInHand(hand);
        return stack.isEmpty() ? InteractionResult.PASS
            : pos == null ? stack.getItem().use(player.level(), player, hand) : stack.getItem().useOn(player.level(), player, hand, pos);
    }

    /**
     * Acts on the server level and returns nothing, unlike Minecraft's, which breaks the block in
     * the client level and returns whether it did.
     */
    public void destroyBlock(BlockPos pos) { minecraft.getSingleplayerServer().level.removeBlock(pos, false); }

    public void handleInventoryMouseClick(int containerId, int slotId, int button, ClickType clickType) {
        onBothSides(player -> {
            if (player.containerMenu != null && player.containerMenu.containerId == containerId) {
                player.containerMenu.clicked(slotId, button, clickType, player);
            }
            return InteractionResult.SUCCESS;
        });
    }
}
