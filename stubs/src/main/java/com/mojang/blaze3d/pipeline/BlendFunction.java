// Stand-in for Minecraft's BlendFunction.
package com.mojang.blaze3d.pipeline;

public enum BlendFunction {
    TRANSLUCENT
}
