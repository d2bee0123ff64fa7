/*
 * Turns translation keys into gray tooltip lines and passes them to the consumer in the order
 * given; passing no keys adds nothing.
 */
package cc.dorvivel.handheldmoon.item;

import java.util.function.*;

import net.minecraft.*;
import net.minecraft.network.chat.*;

public final class ItemTooltips {
    private ItemTooltips() {}

    public static void addLines(Consumer<Component> consumer, String... keys) {
        for (String key : keys) {
            consumer.accept(Component.translatable(key).withStyle(ChatFormatting.GRAY));
        }
    }
}
