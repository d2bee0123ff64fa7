// Stand-in for Minecraft's RenderSystem: no GPU; drawn vertices are kept to be read back.
package com.mojang.blaze3d.systems;

import java.util.*;
import com.mojang.blaze3d.vertex.*;
import org.joml.*;

public final class RenderSystem {
    private static final Matrix4fStack MODEL_VIEW = new Matrix4fStack(16);
    private static final List<ByteBufferBuilder.Vertex> FRAME = new ArrayList<>();

    public static Matrix4fStack getModelViewStack() { return MODEL_VIEW; }
    public static void beginFrame() { FRAME.clear(); }
    public static void draw(List<ByteBufferBuilder.Vertex> vertices) { FRAME.addAll(vertices); }
    public static List<ByteBufferBuilder.Vertex> drawnThisFrame() { return List.copyOf(FRAME); }
}
