/*
 * Registers the full moon light entity type and the moonlight lamp block entity type when the
 * class loads.
 */
package cc.dorvivel.handheldmoon.registry;

import cc.dorvivel.handheldmoon.*;
import cc.dorvivel.handheldmoon.block.*;
import cc.dorvivel.handheldmoon.lights.*;
import cc.dorvivel.handheldmoon.spi.*;
import cc.dorvivel.handheldmoon.util.*;

import java.util.*;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.entity.*;

public final class ModEntities {
    /**
     * A 1 by 1 box, which FullMoonBlock relies on when it places the entity at the block's bottom
     * center so that it fills the block.
     */
    public static final RegistrySupplier<EntityType<FullMoonLightEntity>> FULL_MOON_LIGHT = HandheldMoon.registry().registerEntityType(
        "full_moon_light",
        () -> EntityType.Builder.<FullMoonLightEntity>of(FullMoonLightEntity::new, MobCategory.MISC)
            .sized(1.0F, 1.0F)
            .build(RegistryPropertiesCompat.key("entity_type", "full_moon_light")));

    /**
     * ModBlocks.MOONLIGHT_LAMP must already be registered, because this factory runs during
     * registration; init loads ModBlocks earlier.
     */
    public static final RegistrySupplier<BlockEntityType<MoonlightLampBlockEntity>> MOONLIGHT_LAMP = HandheldMoon.registry().registerBlockEntityType(
        "moonlight_lamp",
        () -> new BlockEntityType<>(MoonlightLampBlockEntity::new, Set.of(ModBlocks.MOONLIGHT_LAMP.get())));

    private ModEntities() {}
}
