/*
 * Read-only view of a light source: its current profile and a source id string.
 */
package cc.dorvivel.handheldmoon.lights;

import cc.dorvivel.handheldmoon.api.light.*;

public interface FullMoonDynamicLightSource {
    EntityLightProfile getLightProfile();
    String getSourceId();
}
