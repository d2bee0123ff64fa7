/*
 * Wraps one light profile as the full-moon item's stored config, serialized as an object whose
 * profile field holds the full EntityLightProfile encoding.
 */
package cc.dorvivel.handheldmoon.config;

import cc.dorvivel.handheldmoon.api.light.*;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;

public record FullMoonDeviceConfig(EntityLightProfile profile) {
    public static final Codec<FullMoonDeviceConfig> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            EntityLightProfile.CODEC.fieldOf("profile").forGetter(FullMoonDeviceConfig::profile)
    ).apply(instance, FullMoonDeviceConfig::new));
}
