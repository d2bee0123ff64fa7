/*
 * Draws the mod config screen frame: a dark panel, a light-blue top strip, and a centered title
 * and subtitle. The superclass then draws its content on top. The no-argument constructor relies
 * on the superclass default, while the other constructor passes a parent screen up.
 */
package cc.dorvivel.handheldmoon.client.screen;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class HandheldMoonConfigScreen extends AbstractHandheldMoonConfigScreen {
    public HandheldMoonConfigScreen() {
    }

    public HandheldMoonConfigScreen(Screen parent) {
        super(parent);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        int left = panelLeft();
        int top = panelTop();
        graphics.fill(left, top, left + panelWidth(), top + panelHeight(), 0xD0161A22);
        graphics.fill(left, top, left + panelWidth(), top + 2, 0xFF4AC0FF);
        graphics.centeredText(font, Component.translatable("screen.handheldmoon.mod_config.title"), width / 2, top + 12, 0xFFFFFFFF);
        graphics.centeredText(font, Component.translatable("screen.handheldmoon.mod_config.subtitle"), width / 2, top + 28, 0xFFA0D8FF);
        // Calling super after the panel is drawn keeps the superclass content above the
        // background.
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);
    }
}
