/*
 * Converts hex color strings, with or without a leading #, into float channels.
 */
package cc.dorvivel.handheldmoon.util;

public final class ColorUtils {
    private ColorUtils() {}

    /**
     * Parses #RRGGBBAA, or #RRGGBB with alpha 1, into red, green, blue and alpha from 0 to 1.
     */
    public static float[] parseColorRGBAWithAlpha(String color) {
        String hex = color.startsWith("#") ? color.substring(1) : color;
        long rgba = Long.parseLong(hex, 16);
        if (hex.length() == 6) {
            // For example, #FF8000 reads as 0xFF8000 and becomes 0xFF8000FF, giving the channels
            // 1, 0.502, 0 and 1.
            rgba = rgba << 8 | 0xFF;
        }
        return new float[]{(rgba >> 24 & 0xFF) / 255.0F, (rgba >> 16 & 0xFF) / 255.0F, (rgba >> 8 & 0xFF) / 255.0F, (rgba & 0xFF) / 255.0F};
    }
}
