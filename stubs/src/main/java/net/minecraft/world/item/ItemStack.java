// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.component.*;
import net.minecraft.world.level.*;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0, Map.of());

    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components;

    public ItemStack(ItemLike item) { this(item.asItem(), 1, item.asItem().components); }

    private ItemStack(Item item, int count, Map<DataComponentType<?>, Object> components) {
        this.item = item;
        this.count = count;
        this.components = new HashMap<>(components);
    }

    /**
     * Gives null for EMPTY, where Minecraft's ItemStack gives air.
     */
    public Item getItem() { return item; }
    public boolean isEmpty() { return item == null || count <= 0; }
    public boolean is(Item other) { return !isEmpty() && item == other; }
    public int getCount() { return count; }
    public int getMaxStackSize() { return isEmpty() ? 99 : item.maxStackSize; }
    public ItemStack copy() { return isEmpty() ? EMPTY : new ItemStack(item, count, components); }

    public ItemStack split(int amount) {
        ItemStack taken = copy();
        taken.count = Math.min(amount, count);
        count -= taken.count;
        return taken;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) { return (T) components.get(type); }

    public <T> T getOrDefault(DataComponentType<T> type, T fallback) {
        T value = get(type);
        return value == null ? fallback : value;
    }

    public boolean has(DataComponentType<?> type) { return components.containsKey(type); }

    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<T> type, T value) { return (T) components.put(type, value); }

    @SuppressWarnings("unchecked")
    public <T> T remove(DataComponentType<T> type) { return (T) components.remove(type); }
}
