/*
 * Base screen for the mod-wide client options: three toggles for cone raycast, fixed flashlight
 * and player ray, plus a Done button, in a panel centred in the window. Each toggle click sets and
 * saves its config value at once, so there is no separate apply step. Closing returns to the
 * parent screen given at construction. The panel size and position come from final helpers that
 * subclasses can also call.
 */
package cc.dorvivel.handheldmoon.client.screen;

import cc.dorvivel.handheldmoon.registry.Config;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.Nullable;

public abstract class AbstractHandheldMoonConfigScreen extends Screen {
    /**
     * Screen to return to on close; null closes to no screen.
     */
    @Nullable
    private final Screen parent;

    protected AbstractHandheldMoonConfigScreen() {
        this(null);
    }

    protected AbstractHandheldMoonConfigScreen(@Nullable Screen parent) {
        super(Component.translatable("screen.handheldmoon.mod_config.title"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // Clearing first keeps re-init from adding duplicate buttons.
        this.clearWidgets();
        int panelWidth = panelWidth();
        int panelHeight = panelHeight();
        int left = panelLeft();
        int top = panelTop();
        // Content has a 16-pixel margin on each side of the panel.
        int contentLeft = left + 16;
        int contentWidth = panelWidth - 32;

        // Rows start 52 pixels below the panel top and are 26 pixels apart: a 20-pixel button plus
        // a 6-pixel gap.
        int y = top + 52;
        addToggle(Component.translatable("config.handheldmoon.client_settings.enableConeRaycast"), contentLeft, y, contentWidth,
                Config.CONE_RAYCAST.get(), value -> {
                    // Setting and then saving makes each click persist immediately.
                    Config.CONE_RAYCAST.set(value);
                    Config.CONE_RAYCAST.save();
                });
        y += 26;
        addToggle(Component.translatable("config.handheldmoon.client_settings.enableFixedFlashlight"), contentLeft, y, contentWidth,
                Config.ENABLE_FIXED_FLASHLIGHT.get(), value -> {
                    Config.ENABLE_FIXED_FLASHLIGHT.set(value);
                    Config.ENABLE_FIXED_FLASHLIGHT.save();
                });
        y += 26;
        addToggle(Component.translatable("config.handheldmoon.client_settings.enablePlayerRay"), contentLeft, y, contentWidth,
                Config.PLAYER_RAY.get(), value -> {
                    Config.PLAYER_RAY.set(value);
                    Config.PLAYER_RAY.save();
                });

        // The Done button sits 30 pixels above the panel's bottom edge.
        this.addRenderableWidget(Button.builder(Component.translatable("gui.done"), button -> this.onClose())
                .bounds(contentLeft, top + panelHeight - 30, contentWidth, 20)
                .build());
    }

    @Override
    public void onClose() {
        if (minecraft != null) {
            // setScreen with a null parent leaves no screen open.
            minecraft.setScreen(parent);
        }
    }

    private void addToggle(Component label, int x, int y, int width, boolean initialValue, Consumer<Boolean> setter) {
        // A one-element array gives each button its own mutable state that the click lambda can
        // change.
        boolean[] value = {initialValue};
        this.addRenderableWidget(Button.builder(toggleLabel(label, value[0]), button -> {
            value[0] = !value[0];
            setter.accept(value[0]);
            button.setMessage(toggleLabel(label, value[0]));
        }).bounds(x, y, width, 20).build());
    }

    private static Component toggleLabel(Component label, boolean enabled) {
        return Component.empty().append(label).append(": ").append(enabled
                ? Component.translatable("options.on").withStyle(ChatFormatting.GREEN)
                : Component.translatable("options.off").withStyle(ChatFormatting.RED));
    }

    protected final int panelWidth() {
        // Width is capped at 420 and keeps 12 pixels free on each side in narrow windows: a
        // 300-pixel window gives 276.
        return Math.min(420, this.width - 24);
    }

    protected final int panelHeight() {
        // Height is capped at 230 and keeps 8 pixels free above and below in short windows.
        return Math.min(230, this.height - 16);
    }

    protected final int panelLeft() {
        // Centres the panel horizontally: a 1000-pixel window gives a 420-wide panel at x 290.
        return (this.width - panelWidth()) / 2;
    }

    protected final int panelTop() {
        // Centres the panel vertically, in the same way as panelLeft does horizontally.
        return (this.height - panelHeight()) / 2;
    }
}
