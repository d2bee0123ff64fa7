/*
 * Declares the registration calls for items, blocks, data components, menus, entity types, block
 * entity types and creative tabs. Each call takes a name and a factory and returns a
 * RegistrySupplier, so how and when a value is registered is left to the implementation.
 */
package cc.dorvivel.handheldmoon.spi;

import java.util.function.*;

import net.minecraft.core.component.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;

public interface RegistryService {
    RegistrySupplier<Item> registerItem(String name, Supplier<Item> factory);
    RegistrySupplier<Block> registerBlock(String name, Supplier<Block> factory);
    <T> RegistrySupplier<DataComponentType<T>> registerDataComponent(String name, Supplier<DataComponentType<T>> factory);
    RegistrySupplier<MenuType<?>> registerMenu(String name, Supplier<MenuType<?>> factory);
    <T extends Entity> RegistrySupplier<EntityType<T>> registerEntityType(String name, Supplier<EntityType<T>> factory);
    <T extends BlockEntity> RegistrySupplier<BlockEntityType<T>> registerBlockEntityType(String name, Supplier<BlockEntityType<T>> factory);

    // Titled itemGroup.handheldmoon.NAME, with the first item as its icon, listing the items in order.
    RegistrySupplier<CreativeModeTab> registerCreativeModeTab(String name, RegistrySupplier<Item>... items);
}
