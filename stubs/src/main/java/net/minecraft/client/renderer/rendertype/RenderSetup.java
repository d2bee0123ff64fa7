// Stand-in for Minecraft's RenderSetup.
package net.minecraft.client.renderer.rendertype;

import com.mojang.blaze3d.pipeline.*;

public record RenderSetup(RenderPipeline pipeline) {
    public static Builder builder(RenderPipeline pipeline) { return new Builder(pipeline); }

    public record Builder(RenderPipeline pipeline) {
        public RenderSetup createRenderSetup() { return new RenderSetup(pipeline); }
    }
}
