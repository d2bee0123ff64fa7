/*
 * Block that spawns a light entity when placed and removes it when the block goes away. On the
 * server, setPlacedBy creates a FullMoonLightEntity at the block, gives it the stack's stored
 * profile or the default, and adds it to the level. affectNeighborsAfterRemoval finds the light
 * entities inside the block's cell and discards them.
 */
package cc.dorvivel.handheldmoon.block;

import cc.dorvivel.handheldmoon.api.light.*;
import cc.dorvivel.handheldmoon.item.*;
import cc.dorvivel.handheldmoon.lights.*;
import cc.dorvivel.handheldmoon.registry.*;
import cc.dorvivel.handheldmoon.util.*;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

import org.jetbrains.annotations.*;

public class FullMoonBlock extends Block {
    public FullMoonBlock() {
        super(RegistryPropertiesCompat.withId(Block.Properties.of(), "block", "full_moon"));
    }

    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        if (level.isClientSide()) {
            return;
        }
        FullMoonLightEntity light = new FullMoonLightEntity(ModEntities.FULL_MOON_LIGHT.get(), level);
        // Its one-block box, standing on the block's bottom face, covers the block.
        Vec3 center = pos.getCenter();
        // An entity's position is the bottom center of its box, so y - 0.5 from the block center
        // puts the box's base on the block's floor. For example, pos (3, 64, 5) has center (3.5,
        // 64.5, 5.5), and the light goes to (3.5, 64.0, 5.5).
        light.setPos(center.x, center.y - 0.5D, center.z);
        // A stack without a stored full-moon config falls back to DEFAULT, so a plain item gives
        // the standard light.
        light.setLightProfile(ItemData.hasFullMoonConfig(stack) ? ItemData.fullMoonConfig(stack).profile() : EntityLightProfile.DEFAULT);
        level.addFreshEntity(light);
    }

    @Override
    protected void affectNeighborsAfterRemoval(BlockState state, ServerLevel level, BlockPos pos, boolean movedByPiston) {
        // new AABB(pos) is the block's own one-block cell, which the light's box fills exactly.
        // Every light entity found there is discarded, including any duplicates.
        for (FullMoonLightEntity light : level.getEntitiesOfClass(FullMoonLightEntity.class, new AABB(pos))) {
            light.discard();
        }
    }
}
