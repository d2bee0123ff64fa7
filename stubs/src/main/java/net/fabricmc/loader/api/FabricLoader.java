// Stand-in for Fabric Loader's FabricLoader.
package net.fabricmc.loader.api;

import java.nio.file.*;
import java.util.*;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private final Map<String, List<Object>> entrypoints = new HashMap<>();
    private Path gameDir = Path.of("run");

    public static FabricLoader getInstance() { return INSTANCE; }
    public void setGameDir(Path gameDir) { this.gameDir = gameDir; }
    /**
     * The directory is not created here, unlike Fabric Loader, which creates it when missing.
     */
    public Path getConfigDir() { return gameDir.resolve("config"); }

    public void addEntrypoint(String key, String name) {
        try {
            Object entrypoint = Class.forName(name).getDeclaredConstructor().newInstance();
            entrypoints.computeIfAbsent(key, ignored -> new ArrayList<>()).add(entrypoint);
        } catch (ReflectiveOperationException e) { throw new IllegalStateException("Cannot make entrypoint " + name, e); }
    }

    public <T> List<T> getEntrypoints(String key, Class<T> type) { return entrypoints.getOrDefault(key, List.of()).stream().map(type::cast).toList(); }
}
