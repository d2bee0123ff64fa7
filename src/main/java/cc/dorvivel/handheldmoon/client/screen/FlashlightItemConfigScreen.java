/*
 * Draws the flashlight item config menu background. After the superclass background it fills a
 * translucent dark panel with a light-blue top strip over the image area, then draws a dark 18×18
 * box with a 1-pixel grey outline behind the lens slot.
 */
package cc.dorvivel.handheldmoon.client.screen;

import cc.dorvivel.handheldmoon.menu.FlashlightConfigMenu;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public final class FlashlightItemConfigScreen extends AbstractFlashlightItemConfigScreen {
    public FlashlightItemConfigScreen(FlashlightConfigMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractBackground(graphics, mouseX, mouseY, partialTick);
        int left = leftPos;
        int top = topPos;
        graphics.fill(left, top, left + imageWidth, top + imageHeight, 0xD0161A22);
        graphics.fill(left, top, left + imageWidth, top + 2, 0xFF4AC0FF);

        // Shifting one pixel up and left makes the 18-pixel frame extend one pixel beyond the slot
        // position on each side.
        int slotX = left + FlashlightConfigMenu.LENS_SLOT_X - 1;
        int slotY = top + FlashlightConfigMenu.LENS_SLOT_Y - 1;
        graphics.fill(slotX, slotY, slotX + 18, slotY + 18, 0xFF0A0D12);
        // These four 1-pixel fills trace the top, bottom, left and right edges of the slot frame.
        graphics.fill(slotX, slotY, slotX + 18, slotY + 1, 0xFF3A4656);
        graphics.fill(slotX, slotY + 17, slotX + 18, slotY + 18, 0xFF3A4656);
        graphics.fill(slotX, slotY, slotX + 1, slotY + 18, 0xFF3A4656);
        graphics.fill(slotX + 17, slotY, slotX + 18, slotY + 18, 0xFF3A4656);
    }
}
