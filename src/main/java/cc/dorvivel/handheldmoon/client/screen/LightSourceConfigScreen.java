/*
 * Concrete light source config screen that passes its arguments to the abstract editor, which does
 * all the work.
 */
package cc.dorvivel.handheldmoon.client.screen;

import cc.dorvivel.handheldmoon.lights.FullMoonDynamicLightSource;

import java.util.UUID;

public final class LightSourceConfigScreen extends AbstractLightSourceConfigScreen {
    public LightSourceConfigScreen(FullMoonDynamicLightSource source, int entityId, UUID uuid, String sourceId) {
        super(source, entityId, uuid, sourceId);
    }
}
