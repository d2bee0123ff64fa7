// Stand-in for Minecraft's DepthStencilState.
package com.mojang.blaze3d.pipeline;

import com.mojang.blaze3d.platform.*;

public record DepthStencilState(CompareOp depthTest, boolean writeDepth) {}
