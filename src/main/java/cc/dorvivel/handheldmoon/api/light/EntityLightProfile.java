/*
 * Immutable description of a light attached to an entity, with a default sphere profile and a
 * codec that encodes every field by name.
 */
package cc.dorvivel.handheldmoon.api.light;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;

import net.minecraft.world.phys.*;

/**
 * How an entity's light shines. Angles are in radians; lightColor is #RRGGBBAA.
 */
public record EntityLightProfile(String shape, double luminance, double range, double innerAngle, double outerAngle,
                                 boolean realLight, boolean visibleCone, boolean occlusion, Vec3 positionOffset,
                                 String attenuationCurve, String lightColor) {
    /**
     * The full moon's light: a pale sphere shining all around.
     */
    public static final EntityLightProfile DEFAULT = new EntityLightProfile("sphere", 15.0D, 16.0D,
            Math.PI, Math.PI, true, false, true, Vec3.ZERO, "linear", "#DCE6FFFF");

    /**
     * Every field uses fieldOf with no default, so decoding fails when any of the eleven keys is
     * missing. The group order must match the record's component order, because apply passes the
     * decoded values positionally to the canonical constructor. positionOffset reuses the vanilla
     * Vec3 codec, and lightColor is decoded as a plain string without being parsed.
     */
    public static final Codec<EntityLightProfile> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.STRING.fieldOf("shape").forGetter(EntityLightProfile::shape),
            Codec.DOUBLE.fieldOf("luminance").forGetter(EntityLightProfile::luminance),
            Codec.DOUBLE.fieldOf("range").forGetter(EntityLightProfile::range),
            Codec.DOUBLE.fieldOf("innerAngle").forGetter(EntityLightProfile::innerAngle),
            Codec.DOUBLE.fieldOf("outerAngle").forGetter(EntityLightProfile::outerAngle),
            Codec.BOOL.fieldOf("realLight").forGetter(EntityLightProfile::realLight),
            Codec.BOOL.fieldOf("visibleCone").forGetter(EntityLightProfile::visibleCone),
            Codec.BOOL.fieldOf("occlusion").forGetter(EntityLightProfile::occlusion),
            Vec3.CODEC.fieldOf("positionOffset").forGetter(EntityLightProfile::positionOffset),
            Codec.STRING.fieldOf("attenuationCurve").forGetter(EntityLightProfile::attenuationCurve),
            Codec.STRING.fieldOf("lightColor").forGetter(EntityLightProfile::lightColor)
    ).apply(instance, EntityLightProfile::new));
}
