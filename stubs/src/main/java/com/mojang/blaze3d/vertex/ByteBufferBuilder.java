// Stand-in for Minecraft's ByteBufferBuilder.
package com.mojang.blaze3d.vertex;

import java.util.*;

public class ByteBufferBuilder {
    /**
     * Keeps vertex records, whereas Minecraft's writes bytes into native memory.
     */
    public final List<Vertex> vertices;

    public ByteBufferBuilder(int capacity) { vertices = new ArrayList<>(capacity); }
    public void discard() { vertices.clear(); }
    public record Vertex(float x, float y, float z, int color) {}
}
