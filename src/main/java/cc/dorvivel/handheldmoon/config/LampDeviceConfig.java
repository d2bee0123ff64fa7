/*
 * Immutable lamp settings: a lens color, two light intensities, a visible-cone switch and a lens
 * tint strength. fromGlobalConfig builds one from the current global Config values with no lens.
 * Each with method returns a copy with one component replaced, and CODEC requires all five fields.
 */
package cc.dorvivel.handheldmoon.config;

import cc.dorvivel.handheldmoon.registry.*;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;

public record LampDeviceConfig(int lensColor, double realLightIntensity, double filterLightIntensity,
                               boolean enableVisibleCone, double lensTintStrength) {
    /**
     * Sentinel stored in lensColor to mean no lens; hasLens tests for exactly this value.
     */
    public static final int NO_LENS = -1;

    public static final Codec<LampDeviceConfig> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.fieldOf("lensColor").forGetter(LampDeviceConfig::lensColor),
            Codec.DOUBLE.fieldOf("realLightIntensity").forGetter(LampDeviceConfig::realLightIntensity),
            Codec.DOUBLE.fieldOf("filterLightIntensity").forGetter(LampDeviceConfig::filterLightIntensity),
            Codec.BOOL.fieldOf("enableVisibleCone").forGetter(LampDeviceConfig::enableVisibleCone),
            Codec.DOUBLE.fieldOf("lensTintStrength").forGetter(LampDeviceConfig::lensTintStrength)
    ).apply(instance, LampDeviceConfig::new));

    /**
     * Reads each Config value at call time, so the result includes values set in memory since the
     * file loaded, even ones not yet saved.
     */
    public static LampDeviceConfig fromGlobalConfig() {
        return new LampDeviceConfig(NO_LENS, Config.LAMP_REAL_LIGHT_INTENSITY.get(), Config.LAMP_FILTER_LIGHT_INTENSITY.get(),
                Config.LAMP_VISIBLE_CONE.get(), Config.LAMP_LENS_TINT_STRENGTH.get());
    }

    public boolean hasLens() {
        return lensColor != NO_LENS;
    }

    /**
     * Each with method keeps the other four components unchanged. For example,
     * withLensColor(0xFF0000) on a lensless config yields a config whose hasLens is true and whose
     * intensities are untouched.
     */
    public LampDeviceConfig withLensColor(int value) {
        return new LampDeviceConfig(value, realLightIntensity, filterLightIntensity, enableVisibleCone, lensTintStrength);
    }

    public LampDeviceConfig withRealLightIntensity(double value) {
        return new LampDeviceConfig(lensColor, value, filterLightIntensity, enableVisibleCone, lensTintStrength);
    }

    public LampDeviceConfig withFilterLightIntensity(double value) {
        return new LampDeviceConfig(lensColor, realLightIntensity, value, enableVisibleCone, lensTintStrength);
    }

    public LampDeviceConfig withEnableVisibleCone(boolean value) {
        return new LampDeviceConfig(lensColor, realLightIntensity, filterLightIntensity, value, lensTintStrength);
    }

    public LampDeviceConfig withLensTintStrength(double value) {
        return new LampDeviceConfig(lensColor, realLightIntensity, filterLightIntensity, enableVisibleCone, value);
    }
}
