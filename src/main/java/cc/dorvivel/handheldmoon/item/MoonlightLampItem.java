/*
 * Item form of the moonlight lamp, limited to one per stack. It places the lamp block, and when
 * used in the air it opens the held lamp's config screen on the client.
 */
package cc.dorvivel.handheldmoon.item;

import cc.dorvivel.handheldmoon.registry.*;
import cc.dorvivel.handheldmoon.util.*;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class MoonlightLampItem extends BlockItem {
    public MoonlightLampItem() {
        super(ModBlocks.MOONLIGHT_LAMP.get(), RegistryPropertiesCompat.withId(new Item.Properties().stacksTo(1), "item", "moonlight_lamp"));
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // Both sides return SUCCESS, but only the client opens a screen.
        if (level.isClientSide()) {
            ClientUtils.openHeldMoonlightLampConfig();
        }
        return InteractionResult.SUCCESS;
    }
}
