// Stand-in for Minecraft's CreativeModeTab; only its item list is kept.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.level.*;

public final class CreativeModeTab {
    private DisplayItemsGenerator generator;

    public static CreativeModeTab builder() { return new CreativeModeTab(); }
    /**
     * Title and icon are dropped here; Minecraft's tab keeps them.
     */
    public CreativeModeTab title(Component title) { return this; }
    public CreativeModeTab icon(Supplier<ItemStack> icon) { return this; }

    public CreativeModeTab displayItems(DisplayItemsGenerator generator) {
        this.generator = generator;
        return this;
    }

    public CreativeModeTab build() { return this; }

    public List<ItemStack> getDisplayItems() {
        List<ItemStack> items = new ArrayList<>();
        generator.accept(new ItemDisplayParameters(), item -> items.add(new ItemStack(item)));
        return items;
    }

    public record ItemDisplayParameters() {}
    public interface Output { void accept(ItemLike item); }
    public interface DisplayItemsGenerator { void accept(ItemDisplayParameters parameters, Output output); }
}
