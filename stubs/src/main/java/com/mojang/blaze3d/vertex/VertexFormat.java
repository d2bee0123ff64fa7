// Stand-in for Minecraft's VertexFormat.
package com.mojang.blaze3d.vertex;

import java.util.*;

public record VertexFormat(List<String> elements) {
    public enum Mode {
        DEBUG_LINES
    }
}
