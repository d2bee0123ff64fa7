/*
 * Entity that carries a light profile, serving both as a light source and as writable profile
 * storage. The profile starts as DEFAULT, is replaced through setLightProfile, and is saved and
 * loaded under the light_profile key.
 */
package cc.dorvivel.handheldmoon.lights;

import cc.dorvivel.handheldmoon.*;
import cc.dorvivel.handheldmoon.api.light.*;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;

public class FullMoonLightEntity extends Entity implements FullMoonDynamicLightSource, EntityLightProfileAccess {
    private static final String PROFILE_KEY = "light_profile";

    private EntityLightProfile profile = EntityLightProfile.DEFAULT;

    public FullMoonLightEntity(EntityType<? extends FullMoonLightEntity> type, Level level) {
        super(type, level);
    }

    @Override
    public EntityLightProfile getLightProfile() {
        return profile;
    }

    @Override
    public void setLightProfile(EntityLightProfile profile) {
        this.profile = profile;
    }

    @Override
    public String getSourceId() {
        // Every instance reports the same id, built from the full_moon path, so the id names the
        // kind of source rather than one entity.
        return HandheldMoon.id("full_moon").toString();
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        // A missing or undecodable saved profile loads as DEFAULT instead of failing.
        profile = input.read(PROFILE_KEY, EntityLightProfile.CODEC).orElse(EntityLightProfile.DEFAULT);
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        output.store(PROFILE_KEY, EntityLightProfile.CODEC, profile);
    }
}
