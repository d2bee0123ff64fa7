/*
 * Lets code read and replace a moonlight lamp block entity's config without depending on its
 * class.
 */
package cc.dorvivel.handheldmoon.api.content;

import cc.dorvivel.handheldmoon.config.*;

public interface MoonlightLampBlockEntityAccess {
    LampDeviceConfig getLampConfig();

    // markChanged also marks the block entity changed, so that it is saved.
    void setLampConfig(LampDeviceConfig config, boolean markChanged);
}
