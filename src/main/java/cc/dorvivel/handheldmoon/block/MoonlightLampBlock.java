/*
 * Block for the moonlight lamp. It owns a MoonlightLampBlockEntity that stores the lamp's config,
 * and using it with an empty hand opens that config's screen on the client.
 */
package cc.dorvivel.handheldmoon.block;

import cc.dorvivel.handheldmoon.util.*;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public class MoonlightLampBlock extends Block implements EntityBlock {
    public MoonlightLampBlock() {
        super(RegistryPropertiesCompat.withId(Block.Properties.of(), "block", "moonlight_lamp"));
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new MoonlightLampBlockEntity(pos, state);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // Only the client opens the screen, and the server side changes nothing. Both sides report
        // SUCCESS, so the interaction counts as handled.
        if (level.isClientSide()) {
            ClientUtils.openMoonlightLampConfig(pos);
        }
        return InteractionResult.SUCCESS;
    }
}
