// Stand-in for Fabric Loader: the config folder under the game folder (the working directory), and the
// entrypoints that every fabric.mod.json on the classpath names.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Entrypoint failures surface here as IllegalStateException, unlike Fabric Loader, which throws
 * EntrypointException.
 */
public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private FabricLoader() {
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        try {
            return Files.createDirectories(Path.of("config"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Creates, in classpath order, each class that a fabric.mod.json names under the given entrypoint key. */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        try {
            for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
                JsonObject mod;
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mod = JsonParser.parseReader(reader).getAsJsonObject();
                }
                JsonObject declared = mod.getAsJsonObject("entrypoints");
                if (declared == null || !declared.has(key)) {
                    continue;
                }
                for (JsonElement className : declared.getAsJsonArray(key)) {
                    // Only plain class-name strings work here; object entries and Class::member
                    // references, which Fabric Loader accepts, fail.
                    Class<?> entrypoint = Class.forName(className.getAsString());
                    entrypoints.add(type.cast(entrypoint.getDeclaredConstructor().newInstance()));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create entrypoint '" + key + "'", e);
        }
        return entrypoints;
    }
}
