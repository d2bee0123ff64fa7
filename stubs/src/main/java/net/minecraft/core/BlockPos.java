// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

import io.netty.buffer.*;
import net.minecraft.network.codec.*;
import net.minecraft.world.phys.*;

public record BlockPos(int x, int y, int z) {
    /**
     * Three ints here; Minecraft writes one packed long.
     */
    public static final StreamCodec<ByteBuf, BlockPos> STREAM_CODEC = StreamCodec.of(
        (buf, pos) -> buf.writeInt(pos.x).writeInt(pos.y).writeInt(pos.z),
        buf -> new BlockPos(buf.readInt(), buf.readInt(), buf.readInt()));

    public Vec3 getCenter() { return new Vec3(x + 0.5D, y + 0.5D, z + 0.5D); }
}
