// Stand-in for Minecraft's Vec3.
package net.minecraft.world.phys;

import com.google.gson.*;
import java.util.*;
import com.mojang.serialization.*;

public class Vec3 {
    public static final Vec3 ZERO = new Vec3(0.0D, 0.0D, 0.0D);
    public static final Codec<Vec3> CODEC = Codec.of(vec -> new Gson().toJsonTree(new double[]{vec.x, vec.y, vec.z}), json -> {
        double[] xyz = new Gson().fromJson(json, double[].class);
        return new Vec3(xyz[0], xyz[1], xyz[2]);
    });

    public final double x;
    public final double y;
    public final double z;

    public Vec3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3 subtract(Vec3 other) { return new Vec3(x - other.x, y - other.y, z - other.z); }
    public double dot(Vec3 other) { return x * other.x + y * other.y + z * other.z; }
    public double lengthSqr() { return dot(this); }
    public double distanceToSqr(Vec3 other) { return subtract(other).lengthSqr(); }

    public Vec3 normalize() {
        double length = Math.sqrt(lengthSqr());
        return length < 1.0E-5D ? ZERO : new Vec3(x / length, y / length, z / length);
    }

    /**
     * Compares with ==, so NaN never equals itself and -0.0 equals 0.0; Minecraft's Vec3 uses
     * Double.compare, which reverses both.
     */
    @Override
    public boolean equals(Object other) { return other instanceof Vec3 vec && vec.x == x && vec.y == y && vec.z == z; }
    @Override
    public int hashCode() { return Objects.hash(x, y, z); }
}
