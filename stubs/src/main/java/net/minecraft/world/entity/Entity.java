// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;

public class Entity {
    private static int nextId;

    private final EntityType<?> type;
    private final Level level;
    private final int id = ++nextId;
    private final UUID uuid = UUID.randomUUID();
    private Vec3 position = Vec3.ZERO;
    private float yRot;
    private float xRot;
    private boolean removed;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public Level level() { return level; }
    public int getId() { return id; }
    public UUID getUUID() { return uuid; }
    public boolean isRemoved() { return removed; }

    public void discard() {
        removed = true;
        level.removeEntity(this);
    }

    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }

    public void snapTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public AABB getBoundingBox() {
        double half = type.width / 2.0D;
        return new AABB(position.x - half, position.y, position.z - half, position.x + half, position.y + type.height, position.z + half);
    }

    public double distanceToSqr(Vec3 target) { return position.distanceToSqr(target); }
    public double distanceToSqr(Entity entity) { return distanceToSqr(entity.position); }
    /**
     * partialTick is ignored, with no interpolation from the previous tick, unlike Minecraft's.
     */
    public Vec3 getEyePosition(float partialTick) { return new Vec3(position.x, position.y + type.height * 0.85D, position.z); }

    public Vec3 getViewVector(float partialTick) {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(yRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    /**
     * Only subclass data is written; Minecraft also saves position, rotation and UUID.
     */
    public void saveWithoutId(ValueOutput output) { addAdditionalSaveData(output); }
    public void load(ValueInput input) { readAdditionalSaveData(input); }
    protected void readAdditionalSaveData(ValueInput input) {}
    protected void addAdditionalSaveData(ValueOutput output) {}
}
