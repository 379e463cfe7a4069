package com.ixvetra.client;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.GuiGraphicsExtractor.Drawn;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.food.FoodData;

/** Plays the host for the tests: loads the mod once, as the loader finds it in fabric.mod.json. */
final class TestGame {
    /**
     * A single game shared by every test; its player, screen and HUD state carry over unless reset
     * runs first.
     */
    static final Minecraft MINECRAFT = Minecraft.getInstance();
    static final Path CONFIG_FILE = Path.of("config", "ixvetra.json");

    static {
        // Runs once, on the class's first use, so the entrypoints register their listener and HUD
        // elements a single time for all tests.
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
                .forEach(ClientModInitializer::onInitializeClient);
    }

    private TestGame() {
    }

    /** No player, no screen, HUD shown, regen state cleared, and the config read anew from this file (null: none). */
    static void reset(String configFile) throws Exception {
        MINECRAFT.player = null;
        MINECRAFT.gui.setScreen(null);
        MINECRAFT.gui.hud.setHidden(false);
        // One tick without a player clears the regen state, so it must follow clearing the player.
        MINECRAFT.tick();
        Files.createDirectories(CONFIG_FILE.getParent());
        // The file is deleted first so that a null argument leaves no file behind.
        Files.deleteIfExists(CONFIG_FILE);
        if (configFile != null) {
            Files.writeString(CONFIG_FILE, configFile);
        }
        // Clearing the cached config makes the next RegenConfig.get() read the file anew; this
        // depends on the field being named instance.
        Field instance = RegenConfig.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    static void player(float health, float absorption, int foodLevel, float saturation) {
        // Maximum health is always 20 here.
        MINECRAFT.player = new LocalPlayer(health, 20, absorption, new FoodData(foodLevel, saturation));
    }

    static void ticks(int count) {
        for (int i = 0; i < count; i++) {
            MINECRAFT.tick();
        }
    }

    static List<Drawn> frame() {
        GuiGraphicsExtractor context = new GuiGraphicsExtractor();
        MINECRAFT.gui.extractRenderState(context);
        return context.drawn();
    }

    static List<String> frameTexts() {
        // Drawn entries with null text, such as guide lines, are left out.
        return frame().stream().map(Drawn::text).filter(text -> text != null).toList();
    }

    /** The first text drawn this frame that reads exactly so. */
    static Drawn drawnText(String text) {
        return frame().stream().filter(d -> text.equals(d.text())).findFirst().orElseThrow(() -> new AssertionError("not drawn: " + text));
    }

    /** A left click in the middle of the first text drawn that reads so, as a player clicks a button. */
    static void click(String text) {
        Drawn label = drawnText(text);
        // Half-sums of the box's corners, divided by 2.0, so an odd sum falls on a half pixel.
        MINECRAFT.gui.screen().mouseClicked(new MouseButtonEvent((label.x1() + label.x2()) / 2.0, (label.y1() + label.y2()) / 2.0, 0), false);
    }
}
