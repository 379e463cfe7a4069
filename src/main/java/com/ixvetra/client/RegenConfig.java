package com.ixvetra.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Client-side configuration for the regen HUD and health HUD, persisted as JSON in the config dir.
 */
public final class RegenConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Resolved once at class load, so the config file location is fixed for the session.
     */
    private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve("ixvetra.json");

    /**
     * Lazily created on first get(); not guarded for concurrent first access.
     */
    private static RegenConfig instance;

    /** How the regen HUD shows the time remaining until the next regen tick. */
    public enum DisplayMode {
        /** Raw ticks only, e.g. "20". */
        TICKS,
        /** Seconds only, e.g. "1.00". */
        SECONDS,
        /** Both, e.g. "20 | 1.00". */
        BOTH
    }

    /** How the health HUD shows the player's health. */
    public enum HealthDisplayMode {
        /** Current health only, e.g. "12.00". */
        CURRENT,
        /** Current and maximum as a fraction, e.g. "12.00 / 20.00". */
        FRACTION
    }

    /** Defaults for the regen HUD position, expressed as fractions of the screen size. */
    public static final double REGEN_HUD_DEFAULT_X = 0.01d;
    public static final double REGEN_HUD_DEFAULT_Y = 0.01d;

    /** Defaults for the health HUD, stacked just below the regen HUD by default. */
    public static final double HEALTH_HUD_DEFAULT_X = 0.01d;
    public static final double HEALTH_HUD_DEFAULT_Y = 0.08d;

    /** How to format the regen HUD (ticks / seconds / both). */
    public DisplayMode displayMode = DisplayMode.BOTH;

    /** Regen HUD position and styling. */
    public HudSettings regenHud = new HudSettings(REGEN_HUD_DEFAULT_X, REGEN_HUD_DEFAULT_Y);

    /** Health HUD position and styling. */
    public HudSettings healthHud = new HudSettings(HEALTH_HUD_DEFAULT_X, HEALTH_HUD_DEFAULT_Y);

    /** What the health HUD displays. */
    public HealthDisplayMode healthDisplayMode = HealthDisplayMode.FRACTION;

    /**
     * Every caller shares one instance, so editors and renderers see the same live values.
     */
    public static RegenConfig get() {
        if (instance == null) {
            instance = load();
        }
        return instance;
    }

    private static RegenConfig load() {
        if (Files.exists(PATH)) {
            try (Reader reader = Files.newBufferedReader(PATH, StandardCharsets.UTF_8)) {
                // Fields absent from the file keep the defaults set by their initialisers; an
                // empty file yields null and falls back to a fresh config.
                RegenConfig loaded = GSON.fromJson(reader, RegenConfig.class);
                if (loaded != null) {
                    // Gson reads a display mode name it doesn't know as null; keep the default then.
                    if (loaded.displayMode == null) {
                        loaded.displayMode = DisplayMode.BOTH;
                    }
                    return loaded;
                }
            } catch (IOException | JsonParseException ignored) {
                // Fall through to a fresh default config if the file is unreadable or malformed.
            }
        }
        // The fresh default is not written to disk until save() is called.
        return new RegenConfig();
    }

    public void save() {
        // Overwrites the whole file with every field, so hand edits not reflected in memory are
        // lost.
        try (Writer writer = Files.newBufferedWriter(PATH, StandardCharsets.UTF_8)) {
            GSON.toJson(this, writer);
        } catch (IOException ignored) {
            // Config persistence is best-effort; the mod keeps working with in-memory values.
        }
    }
}
