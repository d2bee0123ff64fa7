package cc.dorvivel.handheldmoon.spi;

import java.nio.file.Path;

/**
 * Abstracts the loader-specific entry points: setup, ids, registries, client hooks, config path.
 */
public interface PlatformService {
    void initialize(Object context);
    Object id(String path);
    RegistryService registry();
    ClientPlatformService client();
    Path configDirectory();
}
