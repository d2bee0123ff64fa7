// Stand-in for Minecraft's AbstractSliderButton.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.*;

public abstract class AbstractSliderButton extends AbstractWidget {
    private static final int HANDLE_HALF_WIDTH = 4;

    protected double value;

    protected AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super(x, y, width, height, message);
        this.value = value;
    }

    public void onClick(double mouseX, double mouseY) {
        double old = value;
        value = Math.max(0.0D, Math.min(1.0D, (mouseX - (x + HANDLE_HALF_WIDTH)) / (width - 2 * HANDLE_HALF_WIDTH)));
        if (value != old) {
            applyValue();
        }
        updateMessage();
    }

    protected abstract void updateMessage();

    protected abstract void applyValue();
}
