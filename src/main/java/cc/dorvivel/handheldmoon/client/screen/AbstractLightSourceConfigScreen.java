/*
 * Lets the player edit one entity's light profile in game. On the first init it copies the
 * source's current profile into editable fields, converting the angles to degrees and splitting
 * the color into 0–255 channels. It then lays out eight sliders, three toggles and the Done and
 * Cancel buttons in a centered panel, and each widget writes back into its field through a setter
 * callback. Done rebuilds a profile from those fields, keeps the parts the screen does not edit
 * from the loaded profile, sends it through the platform client service and closes. Cancel closes
 * without sending anything.
 */
package cc.dorvivel.handheldmoon.client.screen;

import cc.dorvivel.handheldmoon.api.light.EntityLightProfile;
import cc.dorvivel.handheldmoon.lights.FullMoonDynamicLightSource;
import cc.dorvivel.handheldmoon.spi.PlatformServices;
import cc.dorvivel.handheldmoon.util.ColorUtils;

import java.util.Locale;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.DoubleConsumer;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.Nullable;

public abstract class AbstractLightSourceConfigScreen extends Screen {
    private static final int PANEL_WIDTH = 420;
    private static final int PANEL_HEIGHT = 232;

    private final FullMoonDynamicLightSource source;
    private final int entityId;
    @Nullable
    private final UUID uuid;
    private final String sourceId;

    /**
     * Set after the first load so that a later init call, such as on resize, rebuilds the widgets
     * from the edited fields instead of reloading the source's profile and losing the edits.
     */
    private boolean loaded;
    /**
     * The loaded snapshot supplies shape, position offset and attenuation curve, which the screen
     * does not edit. applyAndClose sends nothing while this is still null.
     */
    private EntityLightProfile initialProfile;
    private double luminance;
    private double range;
    /**
     * Both angles are held in degrees for the sliders and are converted from radians on load and
     * back to radians on apply.
     */
    private double innerAngleDegrees;
    private double outerAngleDegrees;
    /**
     * The color channels stay doubles on the 0–255 scale while editing and are rounded and clamped
     * only when the hex string is built.
     */
    private double red;
    private double green;
    private double blue;
    private double alpha;
    private boolean realLight;
    private boolean visibleCone;
    private boolean occlusion;

    protected AbstractLightSourceConfigScreen(FullMoonDynamicLightSource source, int entityId, UUID uuid, String sourceId) {
        super(Component.translatable("screen.handheldmoon.light_source_config.title"));
        this.source = source;
        this.entityId = entityId;
        this.uuid = uuid;
        // A null source id is stored as empty so that rendering can call isBlank directly and show
        // "-".
        this.sourceId = sourceId == null ? "" : sourceId;
    }

    @Override
    protected void init() {
        // The widgets are cleared first because init can run more than once, and re-adding them
        // would duplicate them.
        clearWidgets();
        if (!loaded) {
            loadProfile(source.getLightProfile());
            loaded = true;
        }

        int left = panelLeft();
        int top = panelTop();
        int contentLeft = left + 16;
        int contentWidth = panelWidth() - 32;
        int columnGap = 12;
        // With the full 420-wide panel, contentWidth is 388, so columnWidth is (388 - 12) / 2 =
        // 188 and the right column starts 200 pixels after contentLeft.
        int columnWidth = (contentWidth - columnGap) / 2;
        int leftColumn = contentLeft;
        int rightColumn = contentLeft + columnWidth + columnGap;

        // The rows step by 22 pixels, which is a 20-high slider plus a 2-pixel gap. Each setter
        // lambda writes into a field, so the value survives a re-init.
        addSlider(leftColumn, top + 34, columnWidth, "config.handheldmoon.light_source.luminance", 0.0, 15.0, luminance, "%.1f", value -> luminance = value);
        addSlider(leftColumn, top + 56, columnWidth, "config.handheldmoon.light_source.range", 0.0, 64.0, range, "%.1f", value -> range = value);
        addSlider(leftColumn, top + 78, columnWidth, "config.handheldmoon.light_source.innerAngle", 0.0, 180.0, innerAngleDegrees, "%.0f°", value -> innerAngleDegrees = value);
        addSlider(leftColumn, top + 100, columnWidth, "config.handheldmoon.light_source.outerAngle", 0.0, 180.0, outerAngleDegrees, "%.0f°", value -> outerAngleDegrees = value);

        addSlider(rightColumn, top + 34, columnWidth, "config.handheldmoon.light_source.red", 0.0, 255.0, red, "%.0f", value -> red = value);
        addSlider(rightColumn, top + 56, columnWidth, "config.handheldmoon.light_source.green", 0.0, 255.0, green, "%.0f", value -> green = value);
        addSlider(rightColumn, top + 78, columnWidth, "config.handheldmoon.light_source.blue", 0.0, 255.0, blue, "%.0f", value -> blue = value);
        addSlider(rightColumn, top + 100, columnWidth, "config.handheldmoon.light_source.alpha", 0.0, 255.0, alpha, "%.0f", value -> alpha = value);

        int toggleGap = 6;
        // Three toggles share the row with two 6-pixel gaps; with contentWidth 388 each is (388 -
        // 12) / 3 = 125 wide.
        int toggleWidth = (contentWidth - toggleGap * 2) / 3;
        addToggle(contentLeft, top + 126, toggleWidth, "config.handheldmoon.light_source.realLight", realLight, value -> realLight = value);
        addToggle(contentLeft + toggleWidth + toggleGap, top + 126, toggleWidth, "config.handheldmoon.light_source.visibleCone", visibleCone, value -> visibleCone = value);
        addToggle(contentLeft + (toggleWidth + toggleGap) * 2, top + 126, toggleWidth, "config.handheldmoon.light_source.occlusion", occlusion, value -> occlusion = value);

        int buttonY = top + 202;
        // With columnWidth 188 each button is 90 wide. Cancel starts at rightColumn + 98, which
        // leaves an 8-pixel gap, and both buttons fit inside the right column.
        int buttonWidth = columnWidth / 2 - 4;
        addRenderableWidget(Button.builder(Component.translatable("gui.done"), button -> applyAndClose())
                .bounds(rightColumn, buttonY, buttonWidth, 20)
                .build());
        addRenderableWidget(Button.builder(Component.translatable("gui.cancel"), button -> onClose())
                .bounds(rightColumn + columnWidth / 2 + 4, buttonY, buttonWidth, 20)
                .build());
    }

    private void loadProfile(EntityLightProfile profile) {
        this.initialProfile = profile;
        this.luminance = profile.luminance();
        this.range = profile.range();
        this.innerAngleDegrees = Math.toDegrees(profile.innerAngle());
        this.outerAngleDegrees = Math.toDegrees(profile.outerAngle());
        this.realLight = profile.realLight();
        this.visibleCone = profile.visibleCone();
        this.occlusion = profile.occlusion();
        // Each parsed channel is scaled by 255 to match the 0–255 color sliders.
        float[] rgba = ColorUtils.parseColorRGBAWithAlpha(profile.lightColor());
        this.red = rgba[0] * 255.0;
        this.green = rgba[1] * 255.0;
        this.blue = rgba[2] * 255.0;
        this.alpha = rgba[3] * 255.0;
    }

    private void applyAndClose() {
        if (initialProfile != null) {
            // Builds "#RRGGBBAA" with two uppercase hex digits per channel; for example, red 127.6
            // rounds to 128 and becomes "80". Locale.ROOT keeps the output independent of the
            // user's locale.
            String color = String.format(
                    Locale.ROOT,
                    "#%02X%02X%02X%02X",
                    clampByte(red),
                    clampByte(green),
                    clampByte(blue),
                    clampByte(alpha)
            );
            EntityLightProfile updated = new EntityLightProfile(
                    initialProfile.shape(),
                    luminance,
                    range,
                    Math.toRadians(innerAngleDegrees),
                    Math.toRadians(outerAngleDegrees),
                    realLight,
                    visibleCone,
                    occlusion,
                    initialProfile.positionOffset(),
                    initialProfile.attenuationCurve(),
                    color
            );
            // The edited profile is sent by entity id; this method does not change the local
            // source.
            PlatformServices.require().client().sendLightProfile(entityId, updated);
        }
        onClose();
    }

    /**
     * Rounds first and then clamps to 0–255, so 255.4 gives 255 and -0.3 gives 0. Math.round
     * returns a long, and the double min/max result is cast back to int.
     */
    private static int clampByte(double value) {
        return (int) Math.max(0.0, Math.min(255.0, Math.round(value)));
    }

    @Override
    public void onClose() {
        // Clearing the screen is all Cancel does, so the field edits are discarded.
        if (minecraft != null) {
            minecraft.setScreen(null);
        }
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        int left = panelLeft();
        int top = panelTop();
        int contentLeft = left + 16;
        // The colors are ARGB: a mostly opaque dark panel and an opaque light-blue 2-pixel strip
        // along its top.
        graphics.fill(left, top, left + panelWidth(), top + panelHeight(), 0xD0161A22);
        graphics.fill(left, top, left + panelWidth(), top + 2, 0xFF4AC0FF);
        graphics.centeredText(font, Component.translatable("screen.handheldmoon.light_source_config.title"), width / 2, top + 6, 0xFFFFFFFF);
        graphics.centeredText(font, Component.translatable("screen.handheldmoon.light_source_config.subtitle"), width / 2, top + 20, 0xFFA0D8FF);

        // With no UUID the line shows "-", matching the blank source id case.
        String uuidText = uuid == null ? "-" : uuid.toString();
        graphics.text(font, Component.translatable("config.handheldmoon.light_source.uuid").append(": ").append(Component.literal(uuidText)), contentLeft, top + 148, 0xFFE8EEF6);
        graphics.text(font, Component.translatable("config.handheldmoon.light_source.sourceId").append(": ").append(Component.literal(sourceId.isBlank() ? "-" : sourceId)), contentLeft, top + 164, 0xFFE8EEF6);
        // The superclass draws the widgets last, so they sit on top of the panel.
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);
    }

    private void addSlider(int x, int y, int width, String labelKey, double minimum, double maximum, double initialValue, String format, DoubleConsumer setter) {
        addRenderableWidget(new ValueSlider(x, y, width, 20, labelKey, minimum, maximum, initialValue, format, setter));
    }

    private void addToggle(int x, int y, int width, String labelKey, boolean initialValue, Consumer<Boolean> setter) {
        // The one-element array holds mutable state that the click lambda can flip. The setter
        // then syncs the screen field, and the label is redrawn as on or off.
        boolean[] value = new boolean[]{initialValue};
        addRenderableWidget(Button.builder(toggleLabel(labelKey, value[0]), button -> {
                    value[0] = !value[0];
                    setter.accept(value[0]);
                    button.setMessage(toggleLabel(labelKey, value[0]));
                })
                .bounds(x, y, width, 20)
                .build());
    }

    private static Component toggleLabel(String labelKey, boolean enabled) {
        return Component.translatable(labelKey)
                .append(": ")
                .append(enabled ? Component.translatable("options.on").withStyle(ChatFormatting.GREEN)
                        : Component.translatable("options.off").withStyle(ChatFormatting.RED));
    }

    private int panelWidth() {
        // On a narrow window the panel shrinks to leave 8 pixels each side; for example, a width
        // of 300 gives a 284-wide panel.
        return Math.min(PANEL_WIDTH, width - 16);
    }

    private int panelHeight() {
        return Math.min(PANEL_HEIGHT, height - 16);
    }

    private int panelLeft() {
        // Integer halving of the leftover space centers the panel; for width 500 the left edge is
        // (500 - 420) / 2 = 40.
        return (width - panelWidth()) / 2;
    }

    private int panelTop() {
        return (height - panelHeight()) / 2;
    }

    /**
     * Maps the slider's normalized 0–1 position onto the range from minimum to maximum and reports
     * each change through the setter.
     */
    private static final class ValueSlider extends AbstractSliderButton {
        private final String labelKey;
        private final double minimum;
        private final double maximum;
        private final String format;
        private final DoubleConsumer setter;

        private ValueSlider(int x, int y, int width, int height, String labelKey, double minimum, double maximum, double initialValue, String format, DoubleConsumer setter) {
            // The start value is normalized into the 0–1 position; for example, luminance 7.5 on
            // 0–15 gives 0.5.
            super(x, y, width, height, Component.empty(), (initialValue - minimum) / (maximum - minimum));
            this.labelKey = labelKey;
            this.minimum = minimum;
            this.maximum = maximum;
            this.format = format;
            this.setter = setter;
            updateMessage();
        }

        private double actualValue() {
            // Converts the position back to the real range; for example, 0.25 on 0–180 gives 45.
            return minimum + value * (maximum - minimum);
        }

        @Override
        protected void updateMessage() {
            // The label is the translated key followed by the formatted value, such as "%.0f°"
            // rendering 45 as "45°".
            setMessage(Component.translatable(labelKey).append(": ").append(Component.literal(String.format(Locale.ROOT, format, actualValue()))));
        }

        @Override
        protected void applyValue() {
            // Each move pushes the value to the owning screen's field and then refreshes the
            // label.
            setter.accept(actualValue());
            updateMessage();
        }
    }
}
