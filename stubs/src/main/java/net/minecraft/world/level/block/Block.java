// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public class Block {
    /**
     * One state per block with no properties, unlike Minecraft's state definition.
     */
    private final BlockState defaultState = new BlockState(this);

    public Block(Properties properties) { Objects.requireNonNull(properties.id, "Block id not set"); }
    public final BlockState defaultBlockState() { return defaultState; }
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {}
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) { return InteractionResult.PASS; }
    protected void affectNeighborsAfterRemoval(BlockState state, ServerLevel level, BlockPos pos, boolean movedByPiston) {}

    // The host's calls into the two hooks above, which the game makes through BlockState.
    public final InteractionResult use(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) { return useWithoutItem(state, level, pos, player, hitResult); }
    public final void onRemoved(BlockState state, ServerLevel level, BlockPos pos) { affectNeighborsAfterRemoval(state, level, pos, false); }

    public static class Properties {
        /**
         * Keeps only the id; Minecraft's Properties also hold strength, sound and more.
         */
        private ResourceKey<Block> id;

        public static Properties of() { return new Properties(); }

        public Properties setId(ResourceKey<Block> id) {
            this.id = id;
            return this;
        }
    }
}
