/*
 * Settings store backed by one properties file. Each Value reads its key from a shared Properties
 * object that is loaded lazily on first access. set changes only that in-memory object, and save
 * writes every current key back to disk, so a value persists only once some save runs. Loading and
 * saving both take the Config class lock.
 */
package cc.dorvivel.handheldmoon.registry;

import cc.dorvivel.handheldmoon.spi.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;

/**
 * The mod's settings, in handheldmoon.properties in the platform's config directory. The file is read
 * at first use; a missing file or key gives the default.
 */
public final class Config {
    /**
     * Null until the first properties() call; after that it is the single shared store and is not
     * reloaded from disk.
     */
    private static Properties properties;

    public static final Value<Boolean> CONE_RAYCAST = new Value<>("enableConeRaycast", true, Boolean::valueOf);
    public static final Value<Boolean> ENABLE_FIXED_FLASHLIGHT = new Value<>("enableFixedFlashlight", false, Boolean::valueOf);
    public static final Value<Boolean> PLAYER_RAY = new Value<>("enablePlayerRay", false, Boolean::valueOf);
    public static final Value<Double> LAMP_REAL_LIGHT_INTENSITY = new Value<>("lampRealLightIntensity", 12.0D, Double::valueOf);
    public static final Value<Double> LAMP_FILTER_LIGHT_INTENSITY = new Value<>("lampFilterLightIntensity", 0.5D, Double::valueOf);
    public static final Value<Boolean> LAMP_VISIBLE_CONE = new Value<>("lampEnableVisibleCone", true, Boolean::valueOf);
    public static final Value<Double> LAMP_LENS_TINT_STRENGTH = new Value<>("lampLensTintStrength", 0.6D, Double::valueOf);

    private Config() {}

    private static Path file() {
        return PlatformServices.require().configDirectory().resolve("handheldmoon.properties");
    }

    private static synchronized Properties properties() {
        if (properties == null) {
            properties = new Properties();
            // A missing file leaves the store empty, so every get returns its default until
            // something is set.
            if (Files.exists(file())) {
                try (Reader reader = Files.newBufferedReader(file())) {
                    properties.load(reader);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        return properties;
    }

    public record Value<T>(String key, T defaultValue, Function<String, T> parser) {
        public T get() {
            String stored = properties().getProperty(key);
            // Parsing happens on every get. For example, a stored "yes" for a Boolean parses to
            // false, and a non-numeric string for a Double throws NumberFormatException.
            return stored == null ? defaultValue : parser.apply(stored);
        }

        public void set(T value) {
            // String.valueOf stores the value in the form the parser reads back; for example, 0.5
            // becomes "0.5".
            properties().setProperty(key, String.valueOf(value));
        }

        /**
         * Writes the whole file, so every value set so far is saved with this one.
         */
        public void save() {
            synchronized (Config.class) {
                try {
                    // Creates the config directory if it is missing before opening the writer,
                    // which replaces the file's previous contents.
                    Files.createDirectories(file().getParent());
                    try (Writer writer = Files.newBufferedWriter(file())) {
                        properties().store(writer, "HandheldMoon settings");
                    }
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
    }
}
