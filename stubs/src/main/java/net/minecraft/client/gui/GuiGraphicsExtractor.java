// Stand-in for Minecraft's GuiGraphicsExtractor: records the text it shows (ARGB colours).
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.network.chat.*;

public class GuiGraphicsExtractor {
    public final List<String> texts = new ArrayList<>();
    /**
     * Draws nothing here.
     */
    public void fill(int x1, int y1, int x2, int y2, int color) {}
    public void text(Font font, Component text, int x, int y, int color) {
        if (color >>> 24 != 0) {
            texts.add(text.getString());
        }
    }
    public void centeredText(Font font, Component text, int x, int y, int color) { text(font, text, x, y, color); }
}
