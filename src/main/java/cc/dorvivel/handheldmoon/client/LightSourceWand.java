/*
 * Finds the light-source entity the player is aiming at and asks the platform client services to
 * open its configuration screen. findTarget measures how far each candidate's centre lies from the
 * player's view ray and keeps the closest one within a size-based tolerance. openTarget does
 * nothing when no entity qualifies.
 */
package cc.dorvivel.handheldmoon.client;

import cc.dorvivel.handheldmoon.lights.FullMoonDynamicLightSource;
import cc.dorvivel.handheldmoon.spi.PlatformServices;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public final class LightSourceWand {
    /**
     * Extra blocks of slack added to half the box size when deciding whether an entity is close
     * enough to the ray.
     */
    private static final double AIM_TOLERANCE = 1.5D;

    private LightSourceWand() {
    }

    public static void openTarget(Player player) {
        LightSourceTarget target = findTarget(player);
        if (target == null) {
            return;
        }
        PlatformServices.require().client().openLightSourceConfig(target.source(), target.entityId(), target.uuid(), target.sourceId());
    }

    @Nullable
    public static LightSourceTarget findTarget(Player player) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null) {
            return null;
        }
        // A partial tick of 1.0 uses the player's current-tick eye position and direction.
        Vec3 eye = player.getEyePosition(1.0F);
        Vec3 dir = player.getViewVector(1.0F).normalize();
        Entity best = null;
        double bestScore = Double.MAX_VALUE;
        for (Entity entity : mc.level.entitiesForRendering()) {
            if (!(entity instanceof FullMoonDynamicLightSource) || entity.isRemoved()) {
                continue;
            }
            AABB box = entity.getBoundingBox();
            Vec3 center = box.getCenter();
            Vec3 to = center.subtract(eye);
            double along = to.dot(dir);
            // Centres level with or behind the eye are rejected.
            if (along <= 0.0D) {
                continue;
            }
            // Squared distance from the centre to the ray, by Pythagoras: a centre 3 blocks ahead
            // and 1 to the side gives a length squared of 10, along of 3, and perpendicular
            // squared of 10 - 9 = 1.
            double perpendicularSq = to.lengthSqr() - along * along;
            // Larger boxes get more slack, with a floor of 0.5: a box of size 0.5 gives max(0.5,
            // 0.25) + 1.5 = 2.0 blocks.
            double tolerance = Math.max(0.5D, box.getSize() * 0.5D) + AIM_TOLERANCE;
            if (perpendicularSq > tolerance * tolerance) {
                continue;
            }
            // The score is mainly the distance off the ray; the tiny along term breaks ties in
            // favour of the nearer entity.
            double score = Math.sqrt(perpendicularSq) + along * 0.0001D;
            if (score < bestScore) {
                bestScore = score;
                best = entity;
            }
        }
        if (best == null) {
            return null;
        }
        FullMoonDynamicLightSource source = (FullMoonDynamicLightSource) best;
        return new LightSourceTarget(source, best.getId(), best.getUUID(), source.getSourceId());
    }
}
