/*
 * Gives item code static access to per-stack data: power level, lens color, lamp configuration and
 * full moon configuration. Every call is forwarded to an ItemDataPort found through ServiceLoader.
 * The port is looked up on first use and then cached in a static field for all later calls. Each
 * method is a one-line delegate, so how the data is stored and read is decided wholly by the port
 * implementation.
 */
package cc.dorvivel.handheldmoon.item;

import cc.dorvivel.handheldmoon.config.FullMoonDeviceConfig;
import cc.dorvivel.handheldmoon.config.LampDeviceConfig;
import cc.dorvivel.handheldmoon.spi.ItemDataPort;

import java.util.ServiceLoader;

import net.minecraft.world.item.ItemStack;

public final class ItemData {
    /**
     * Stays null until a lookup succeeds, because orElseThrow throws before the assignment; a
     * failed lookup is therefore tried again on the next call.
     */
    private static ItemDataPort port;

    private ItemData() {
    }

    private static ItemDataPort port() {
        if (port == null) {
            // findFirst takes the first provider ServiceLoader yields. With no provider, the
            // IllegalStateException propagates out of whichever accessor was called.
            port = ServiceLoader.load(ItemDataPort.class).findFirst()
                    .orElseThrow(() -> new IllegalStateException("No HandheldMoon ItemDataPort implementation found"));
        }
        return port;
    }

    public static int powered(ItemStack stack) {
        return port().powered(stack);
    }

    public static void setPowered(ItemStack stack, int value) {
        port().setPowered(stack, value);
    }

    public static int lensColor(ItemStack stack) {
        return port().lensColor(stack);
    }

    public static void setLensColor(ItemStack stack, int color) {
        port().setLensColor(stack, color);
    }

    public static boolean hasLampConfig(ItemStack stack) {
        return port().hasLampConfig(stack);
    }

    public static LampDeviceConfig lampConfig(ItemStack stack) {
        return port().lampConfig(stack);
    }

    public static void setLampConfig(ItemStack stack, LampDeviceConfig config) {
        port().setLampConfig(stack, config);
    }

    public static void removeLampConfig(ItemStack stack) {
        port().removeLampConfig(stack);
    }

    public static boolean hasFullMoonConfig(ItemStack stack) {
        return port().hasFullMoonConfig(stack);
    }

    public static FullMoonDeviceConfig fullMoonConfig(ItemStack stack) {
        return port().fullMoonConfig(stack);
    }

    public static void setFullMoonConfig(ItemStack stack, FullMoonDeviceConfig config) {
        port().setFullMoonConfig(stack, config);
    }

    public static void removeFullMoonConfig(ItemStack stack) {
        port().removeFullMoonConfig(stack);
    }
}
