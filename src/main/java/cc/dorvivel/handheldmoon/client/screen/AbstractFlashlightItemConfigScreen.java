/*
 * Container screen that edits four lamp settings of a flashlight through its FlashlightConfigMenu:
 * lens tint, real light intensity and filter light intensity as sliders, plus a visible-cone
 * toggle. Values are read from the menu on the first init only and kept in fields, so a widget
 * rebuild keeps unsaved edits. The edited values are written back to the menu in one call when the
 * screen closes or is removed. A flag limits this to a single write even though both paths call
 * it.
 */
package cc.dorvivel.handheldmoon.client.screen;

import cc.dorvivel.handheldmoon.config.LampDeviceConfig;
import cc.dorvivel.handheldmoon.menu.FlashlightConfigMenu;

import java.util.Locale;
import java.util.function.DoubleConsumer;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public abstract class AbstractFlashlightItemConfigScreen extends AbstractContainerScreen<FlashlightConfigMenu> {
    private static final int PANEL_WIDTH = 200;
    private static final int PANEL_HEIGHT = 240;
    private static final int CONTENT_X = 20;
    private static final int CONTENT_WIDTH = 160;

    /**
     * Becomes true once the fields hold values read from the menu; nothing is written back before
     * that.
     */
    private boolean loaded;
    /**
     * Set by the first write-back, so the second of onClose and removed does nothing.
     */
    private boolean flushed;
    private double realLightIntensity;
    private double filterLightIntensity;
    private boolean enableVisibleCone;
    private double lensTintStrength;

    protected AbstractFlashlightItemConfigScreen(FlashlightConfigMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title, PANEL_WIDTH, PANEL_HEIGHT);
        // Places the inventory label at y 150, below the controls, which end at y 146.
        this.inventoryLabelY = 150;
    }

    @Override
    protected void init() {
        // Clearing first keeps repeated init calls from stacking duplicate widgets.
        this.clearWidgets();
        super.init();
        // Only the first init reads the menu; later inits reuse the edited fields.
        if (!loaded) {
            LampDeviceConfig config = currentConfig();
            this.realLightIntensity = config.realLightIntensity();
            this.filterLightIntensity = config.filterLightIntensity();
            this.enableVisibleCone = config.enableVisibleCone();
            this.lensTintStrength = config.lensTintStrength();
            loaded = true;
        }

        int left = leftPos + CONTENT_X;
        // The tint slider is indented 24 pixels and narrowed to match, so its right edge lines up
        // with the full-width rows.
        int tintLeft = leftPos + CONTENT_X + 24;
        int tintWidth = CONTENT_WIDTH - 24;

        // Each slider writes its value into a field through its setter; nothing reaches the menu
        // until close.
        addRenderableWidget(new ValueSlider(tintLeft, topPos + 24, tintWidth, 20,
                "config.handheldmoon.client_settings.lensTintStrength",
                0.0D, 1.0D, lensTintStrength, value -> lensTintStrength = value));
        addRenderableWidget(new ValueSlider(left, topPos + 52, CONTENT_WIDTH, 20,
                "config.handheldmoon.client_settings.realLightIntensity",
                0.0D, 15.0D, realLightIntensity, value -> realLightIntensity = value));
        addRenderableWidget(new ValueSlider(left, topPos + 78, CONTENT_WIDTH, 20,
                "config.handheldmoon.client_settings.filterLightIntensity",
                0.0D, 1.0D, filterLightIntensity, value -> filterLightIntensity = value));

        // Flips the field and rebuilds the label so the ON/OFF text matches the new state.
        addRenderableWidget(Button.builder(toggleLabel(visibleConeLabel(), enableVisibleCone), button -> {
            enableVisibleCone = !enableVisibleCone;
            button.setMessage(toggleLabel(visibleConeLabel(), enableVisibleCone));
        }).bounds(left, topPos + 104, CONTENT_WIDTH, 20).build());

        addRenderableWidget(Button.builder(Component.translatable("gui.done"), button -> onClose())
                .bounds(left, topPos + 126, CONTENT_WIDTH, 20).build());
    }

    @Override
    public void onClose() {
        flushConfig();
        super.onClose();
    }

    @Override
    public void removed() {
        flushConfig();
        super.removed();
    }

    private void flushConfig() {
        // Skips the write when it has already happened, when values were never loaded, or when
        // there is no player or server connection.
        if (flushed || !loaded || minecraft == null || minecraft.player == null || minecraft.getConnection() == null) {
            return;
        }
        // Marked before writing, so a later call from removed after onClose cannot send the values
        // again.
        flushed = true;
        // Starts from a fresh read so settings this screen does not edit keep their current
        // values.
        LampDeviceConfig config = menu.readConfig();
        menu.writeConfig(config
                .withRealLightIntensity(realLightIntensity)
                .withFilterLightIntensity(filterLightIntensity)
                .withEnableVisibleCone(enableVisibleCone)
                .withLensTintStrength(lensTintStrength), true);
    }

    private LampDeviceConfig currentConfig() {
        return menu.readConfig();
    }

    private static Component visibleConeLabel() {
        return Component.translatable("config.handheldmoon.client_settings.enableVisibleCone");
    }

    private static Component toggleLabel(Component label, boolean enabled) {
        return Component.empty().append(label).append(": ").append(enabled
                ? Component.translatable("options.on").withStyle(ChatFormatting.GREEN)
                : Component.translatable("options.off").withStyle(ChatFormatting.RED));
    }

    /**
     * Slider that keeps its position as a fraction from 0 to 1 and maps it linearly onto
     * minimum..maximum, passing each change to a setter.
     */
    private static final class ValueSlider extends AbstractSliderButton {
        private final String labelKey;
        private final double minimum;
        private final double maximum;
        private final DoubleConsumer setter;

        private ValueSlider(
                int x,
                int y,
                int width,
                int height,
                String labelKey,
                double minimum,
                double maximum,
                double initialValue,
                DoubleConsumer setter
        ) {
            // Converts the start value to a fraction: 7.5 in a range of 0 to 15 gives 0.5.
            super(x, y, width, height, Component.empty(), (initialValue - minimum) / (maximum - minimum));
            this.labelKey = labelKey;
            this.minimum = minimum;
            this.maximum = maximum;
            this.setter = setter;
            this.updateMessage();
        }

        private double actualValue() {
            // Inverse of the constructor's mapping: a fraction of 0.5 over 0 to 15 gives 7.5.
            return minimum + this.value * (maximum - minimum);
        }

        @Override
        protected void updateMessage() {
            // Ranges ending at 1 or below show two decimals (0.35), wider ranges one (7.5);
            // Locale.ROOT keeps the decimal point whatever the user's locale.
            String formatted = maximum <= 1.0D
                    ? String.format(Locale.ROOT, "%.2f", actualValue())
                    : String.format(Locale.ROOT, "%.1f", actualValue());
            this.setMessage(Component.translatable(labelKey).append(": ").append(Component.literal(formatted)));
        }

        @Override
        protected void applyValue() {
            // Called when the slider moves; forwards the mapped value and refreshes the label.
            setter.accept(actualValue());
            updateMessage();
        }
    }
}
