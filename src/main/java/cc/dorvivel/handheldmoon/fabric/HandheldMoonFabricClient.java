/*
 * Fabric client entry point. It binds the flashlight config menu type to its screen and draws
 * light-source highlights at the end of each world frame.
 */
package cc.dorvivel.handheldmoon.fabric;

import cc.dorvivel.handheldmoon.client.*;
import cc.dorvivel.handheldmoon.client.screen.*;
import cc.dorvivel.handheldmoon.menu.*;
import cc.dorvivel.handheldmoon.registry.*;

import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.rendering.v1.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.world.inventory.*;

public final class HandheldMoonFabricClient implements ClientModInitializer {
    @Override
    @SuppressWarnings("unchecked")
    public void onInitializeClient() {
        // The unchecked cast narrows the stored menu type to FlashlightConfigMenu so that the
        // screen constructor's types line up.
        MenuScreens.register((MenuType<FlashlightConfigMenu>) ModMenus.FLASHLIGHT_CONFIG.get(), FlashlightItemConfigScreen::new);
        WorldRenderEvents.LAST.register(context -> LightSourceHighlightRenderer.render(
                context.matrixStack(), context.cameraPos(), context.modelViewMatrix(), context.partialTick()));
    }
}
