// Stand-in for Minecraft's RenderPipelines.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.pipeline.*;

public final class RenderPipelines { public static final RenderPipeline.Snippet MATRICES_FOG_SNIPPET = new RenderPipeline.Snippet("matrices_fog"); }
