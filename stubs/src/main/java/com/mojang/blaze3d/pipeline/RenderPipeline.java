// Stand-in for Minecraft's RenderPipeline; only its location is kept.
package com.mojang.blaze3d.pipeline;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.resources.*;

public record RenderPipeline(Identifier location) {
    /**
     * Ignores the snippets; Minecraft's builder starts from their settings.
     */
    public static Builder builder(Snippet... snippets) { return new Builder(); }
    public record Snippet(String name) {}

    public static final class Builder {
        private Identifier location;

        public Builder withLocation(Identifier location) {
            this.location = location;
            return this;
        }

        public Builder withVertexShader(String shader) { return this; }
        public Builder withFragmentShader(String shader) { return this; }
        public Builder withColorTargetState(ColorTargetState state) { return this; }
        public Builder withDepthStencilState(DepthStencilState state) { return this; }
        public Builder withCull(boolean cull) { return this; }
        public Builder withVertexFormat(VertexFormat format, VertexFormat.Mode mode) { return this; }
        public RenderPipeline build() { return new RenderPipeline(location); }
    }
}
