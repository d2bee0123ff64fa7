/*
 * Looks up the first PlatformService through ServiceLoader on the first require call and keeps it
 * in a static field, so every later call returns that same instance.
 */
package cc.dorvivel.handheldmoon.spi;

import java.util.*;

public final class PlatformServices {
    private static PlatformService service;

    private PlatformServices() {}

    public static PlatformService require() {
        if (service == null) {
            service = ServiceLoader.load(PlatformService.class).findFirst()
                    .orElseThrow(() -> new IllegalStateException("No HandheldMoon PlatformService implementation found"));
        }
        return service;
    }
}
