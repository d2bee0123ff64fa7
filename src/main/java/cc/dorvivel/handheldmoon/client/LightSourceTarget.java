/*
 * Carries a wand target: the light-source entity with its numeric id, UUID and source id.
 */
package cc.dorvivel.handheldmoon.client;

import cc.dorvivel.handheldmoon.lights.FullMoonDynamicLightSource;

import java.util.UUID;

public record LightSourceTarget(FullMoonDynamicLightSource source, int entityId, UUID uuid, String sourceId) {
}
