// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.level.*;

public class Item implements ItemLike {
    final int maxStackSize;
    final Map<DataComponentType<?>, Object> components;

    public Item(Properties properties) {
        Objects.requireNonNull(properties.id, "Item id not set");
        this.maxStackSize = properties.maxStackSize;
        this.components = Map.copyOf(properties.components);
    }

    @Override
    public Item asItem() { return this; }
    public ItemStack getDefaultInstance() { return new ItemStack(this); }
    public InteractionResult use(Level level, Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public InteractionResult useOn(Level level, Player player, InteractionHand hand, BlockPos pos) { return InteractionResult.PASS; }
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> consumer, TooltipFlag flag) {}

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {};
    }

    public static class Properties {
        private ResourceKey<Item> id;
        private int maxStackSize = 64;
        private final Map<DataComponentType<?>, Object> components = new HashMap<>();

        /**
         * Kept as a plain field here; Minecraft stores it as the max stack size component.
         */
        public Properties stacksTo(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        public <T> Properties component(DataComponentType<T> type, T value) {
            components.put(type, value);
            return this;
        }

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }
    }
}
