// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.network.chat.*;

public abstract class Screen {
    protected Minecraft minecraft;
    protected Font font;
    public int width;
    public int height;
    private final List<AbstractWidget> widgets = new ArrayList<>();

    /**
     * The title is ignored here, unlike Minecraft's Screen, which keeps it for getTitle.
     */
    protected Screen(Component title) {}

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        init();
    }

    protected void init() {}
    protected void clearWidgets() { widgets.clear(); }

    protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
        widgets.add(widget);
        return widget;
    }

    public List<AbstractWidget> children() { return List.copyOf(widgets); }
    public void onClose() { minecraft.setScreen(null); }
    public void removed() {}
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {}

    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        for (AbstractWidget widget : widgets) {
            graphics.text(font, widget.getMessage(), widget.getX(), widget.getY(), 0xFFFFFFFF);
        }
    }
}
