// Stand-in for Minecraft's Level; the server and client levels share one store (instant sync).
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public abstract class Level {
    private final boolean clientSide;
    private final Map<BlockPos, BlockState> blocks;
    private final Map<BlockPos, BlockEntity> blockEntities;
    protected final List<Entity> entities;

    protected Level(boolean clientSide, Level shared) {
        this.clientSide = clientSide;
        this.blocks = shared == null ? new HashMap<>() : shared.blocks;
        this.blockEntities = shared == null ? new HashMap<>() : shared.blockEntities;
        this.entities = shared == null ? new ArrayList<>() : shared.entities;
    }

    public boolean isClientSide() { return clientSide; }
    /**
     * Gives null where no block was set, where Minecraft gives an air state.
     */
    public BlockState getBlockState(BlockPos pos) { return blocks.get(pos); }
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
        // Always makes a fresh block entity, even over the same block, whose existing one
        // Minecraft keeps.
        if (state.getBlock() instanceof EntityBlock block) {
            blockEntities.put(pos, block.newBlockEntity(pos, state));
        } else {
            blockEntities.remove(pos);
        }
        return true;
    }

    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        BlockState old = blocks.remove(pos);
        blockEntities.remove(pos);
        if (old != null && this instanceof ServerLevel server) {
            old.getBlock().onRemoved(old, server, pos);
        }
        return old != null;
    }

    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
    public void removeEntity(Entity entity) { entities.remove(entity); }
    public Entity getEntity(int id) { return entities.stream().filter(entity -> entity.getId() == id).findFirst().orElse(null); }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) { return entities.stream().filter(type::isInstance).map(type::cast).filter(entity -> entity.getBoundingBox().intersects(box)).toList(); }
}
