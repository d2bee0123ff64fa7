// Stand-in for Minecraft's DefaultVertexFormat.
package com.mojang.blaze3d.vertex;

import java.util.*;

public final class DefaultVertexFormat { public static final VertexFormat POSITION_COLOR = new VertexFormat(List.of("Position", "Color")); }
