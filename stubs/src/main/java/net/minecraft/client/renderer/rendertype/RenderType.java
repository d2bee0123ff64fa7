// Stand-in for Minecraft's RenderType.
package net.minecraft.client.renderer.rendertype;

public record RenderType(String name, RenderSetup setup) {
    private static final int DEFAULT_BUFFER_SIZE = 1536;

    public static RenderType create(String name, RenderSetup setup) { return new RenderType(name, setup); }
    public int bufferSize() { return DEFAULT_BUFFER_SIZE; }
}
