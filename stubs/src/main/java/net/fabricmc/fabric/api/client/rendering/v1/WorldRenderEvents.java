// Stand-in for Fabric API's WorldRenderEvents.
package net.fabricmc.fabric.api.client.rendering.v1;

import com.mojang.blaze3d.vertex.*;
import net.fabricmc.fabric.api.event.*;
import net.minecraft.world.phys.*;
import org.joml.*;

public final class WorldRenderEvents {
    public static final Event<Last> LAST = new Event<>(listeners -> context -> listeners.forEach(listener -> listener.onLast(context)));

    public interface Last { void onLast(Context context); }
    public record Context(PoseStack matrixStack, Vec3 cameraPos, Matrix4f modelViewMatrix, float partialTick) {}
}
