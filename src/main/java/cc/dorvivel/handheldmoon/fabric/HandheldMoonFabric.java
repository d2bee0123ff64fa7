/*
 * Fabric common entry point; it passes itself as the init context and starts shared
 * initialization.
 */
package cc.dorvivel.handheldmoon.fabric;

import cc.dorvivel.handheldmoon.*;

import net.fabricmc.api.*;

public final class HandheldMoonFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        HandheldMoon.init(this);
    }
}
