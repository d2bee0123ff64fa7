/*
 * Entry point shared by the platform loaders. init first initializes the platform service with the
 * loader's context, then loads each registry class by name, and each class's static fields
 * register the mod's content. id and registry forward to that same platform service, so it must be
 * ready before any registry class loads.
 */
package cc.dorvivel.handheldmoon;

import cc.dorvivel.handheldmoon.spi.*;

public final class HandheldMoon {
    public static final String MOD_ID = "handheldmoon";
    // Each registers its content when its class initializes.
    private static final String[] REGISTRY_CLASSES = {
        "ModDataComponent", "ModBlocks", "ModItems", "ModEntities", "ModMenus", "ModCreativeModeTab"
    };

    private HandheldMoon() {}

    public static Object id(String path) {
        return PlatformServices.require().id(path);
    }

    public static RegistryService registry() {
        return PlatformServices.require().registry();
    }

    public static void init(Object context) {
        PlatformServices.require().initialize(context);
        for (String name : REGISTRY_CLASSES) {
            try {
                Class.forName(HandheldMoon.class.getPackageName() + ".registry." + name);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
