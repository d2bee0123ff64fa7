/*
 * Builds resource keys for this mod's items and blocks and sets them on their properties,
 * returning the same properties so that calls can be chained.
 */
package cc.dorvivel.handheldmoon.util;

import cc.dorvivel.handheldmoon.*;

import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;

// Minecraft 26.1 wants an item's or block's id on its properties before it is built.
public final class RegistryPropertiesCompat {
    private RegistryPropertiesCompat() {}

    public static Item.Properties withId(Item.Properties properties, String registry, String path) {
        return properties.setId(key(registry, path));
    }

    public static Block.Properties withId(Block.Properties properties, String registry, String path) {
        return properties.setId(key(registry, path));
    }

    public static <T> ResourceKey<T> key(String registry, String path) {
        // The registry name is in the default namespace and the path in the mod's, so key("item",
        // "full_moon") names HandheldMoon.id("full_moon") in the minecraft:item registry.
        return ResourceKey.create(ResourceKey.createRegistryKey(Identifier.withDefaultNamespace(registry)), (Identifier) HandheldMoon.id(path));
    }
}
