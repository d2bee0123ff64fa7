// Stand-in for Minecraft's BlockItem.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    @Override
    public InteractionResult useOn(Level level, Player player, InteractionHand hand, BlockPos pos) {
        // Places the default state without checks and never shrinks the stack, unlike Minecraft's
        // BlockItem.
        if (!level.isClientSide()) {
            BlockState state = block.defaultBlockState();
            level.setBlockAndUpdate(pos, state);
            block.setPlacedBy(level, pos, state, player, player.getItemInHand(hand));
        }
        return InteractionResult.SUCCESS;
    }
}
