// Stand-in for Minecraft's BlockEntityType; the block's EntityBlock makes its block entities here.
package net.minecraft.world.level.block.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public final class BlockEntityType<T extends BlockEntity> {
    /**
     * Drops factory and validBlocks; Minecraft's type keeps both.
     */
    public BlockEntityType(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks) {}
    public interface BlockEntitySupplier<T extends BlockEntity> { T create(BlockPos pos, BlockState state); }
}
