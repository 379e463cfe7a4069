/*
 * Drives the mod's config screen the way Mod Menu opens it, then acts on it like a player. Each
 * test starts from no config file, opens the screen over a plain mod list, and changes options or
 * clicks buttons found by their drawn text. It then checks both the live RegenConfig and the JSON
 * that was written to TestGame.CONFIG_FILE. Edits only reach the live config when Save Changes is
 * clicked, while the position editor and Reset write the file themselves.
 */
package com.ixvetra.client;

import static com.ixvetra.client.TestGame.MINECRAFT;
import static com.ixvetra.client.TestGame.click;
import static com.ixvetra.client.TestGame.frame;
import static com.ixvetra.client.TestGame.frameTexts;
import static com.ixvetra.client.TestGame.player;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import com.terraformersmc.modmenu.api.ModMenuApi;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.gui.ConfigScreen;

import java.nio.file.Files;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.GuiGraphicsExtractor.Drawn;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ConfigScreenTest {
    /**
     * The parent screen, so the test can check with assertSame that closing returns to this exact
     * instance.
     */
    private final Screen modList = new Screen(Component.literal("Mods"));
    private RegenConfig config;

    @BeforeEach
    void reset() throws Exception {
        // Clears the cached RegenConfig and deletes the file, so get() below builds defaults and
        // writtenConfig only sees what this test saved.
        TestGame.reset(null);
        config = RegenConfig.get();
    }

    /** Opens the mod's config screen as Mod Menu does, over the mod list. */
    private ConfigScreen openConfigScreen() {
        // Takes the first modmenu entrypoint the loader lists, which the shown code assumes is
        // this mod's.
        ModMenuApi modMenu = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        MINECRAFT.gui.setScreen(modMenu.getModConfigScreenFactory().create(modList));
        // assertInstanceOf fails the test unless the factory built a ConfigScreen, and it returns
        // the screen already cast.
        return assertInstanceOf(ConfigScreen.class, MINECRAFT.gui.screen());
    }

    @SuppressWarnings("unchecked")
    private static <T> Option<T> option(ConfigScreen screen, int category, String name) {
        // Searches one category by the option's shown name, and the instanceof filter skips button
        // rows. Category 0 holds displayMode and category 1 healthHud.textScale, as the assertions
        // in saveChanges show. The unchecked cast lets the caller pick T, and a missing name
        // throws and fails the test.
        return (Option<T>) screen.config.categories().get(category).options().stream()
                .filter(entry -> entry instanceof Option<?> option && option.name().getString().equals(name))
                .findFirst().orElseThrow();
    }

    private static RegenConfig writtenConfig() throws Exception {
        // Parses the file into a separate RegenConfig, so the assertions prove what was saved to
        // disk rather than what is held in memory.
        return new Gson().fromJson(Files.readString(TestGame.CONFIG_FILE), RegenConfig.class);
    }

    private static MouseButtonEvent mouse(double x, double y, int button) {
        return new MouseButtonEvent(x, y, button);
    }

    @Test
    void saveChangesAppliesThePendingValuesAndWritesTheFile() throws Exception {
        ConfigScreen screen = openConfigScreen();
        assertTrue(frameTexts().containsAll(List.of("Regen Timer", "Health Display", "Show HUD", "Text Color", "Reset Position")));
        // requestSet only changes the option's pending value.
        option(screen, 0, "Show").requestSet(RegenConfig.DisplayMode.TICKS);
        Option<Float> healthSize = option(screen, 1, "Text Size");
        healthSize.requestSet(5f);
        // 5 is above the slider's range and shows as 3.00x, its clamped maximum.
        assertTrue(frameTexts().contains("3.00x"));
        healthSize.requestSet(1.52f);
        // 1.52 rounds to the slider step and shows as 1.50x, while the live config still holds the
        // default BOTH.
        assertTrue(frameTexts().containsAll(List.of("TICKS", "1.50x")));
        assertEquals(RegenConfig.DisplayMode.BOTH, config.displayMode);

        // Clicks the middle of the drawn Save Changes label, which applies the pending values and
        // writes the file.
        click("Save Changes");
        assertEquals(RegenConfig.DisplayMode.TICKS, config.displayMode);
        assertEquals(1.5f, config.healthHud.textScale);
        RegenConfig written = writtenConfig();
        assertEquals(RegenConfig.DisplayMode.TICKS, written.displayMode);
        assertEquals(1.5f, written.healthHud.textScale);
    }

    @Test
    void closingAppliesNothing() {
        ConfigScreen screen = openConfigScreen();
        option(screen, 0, "Show").requestSet(RegenConfig.DisplayMode.TICKS);
        // onClose discards the pending TICKS: the parent screen returns, the config is unchanged
        // and no file is created.
        screen.onClose();
        assertSame(modList, MINECRAFT.gui.screen());
        assertEquals(RegenConfig.DisplayMode.BOTH, config.displayMode);
        assertFalse(Files.exists(TestGame.CONFIG_FILE));
    }

    @Test
    void positionEditorDragsSnapsFlipsAnchorsAndSavesOnDone() throws Exception {
        // A 14-health player makes the health HUD draw 14.00 / 20.00, the box the editor snaps to.
        player(14, 0, 20, 5);
        ConfigScreen screen = openConfigScreen();
        click("Edit Position");
        RegenPositionScreen editor = assertInstanceOf(RegenPositionScreen.class, MINECRAFT.gui.screen());
        // The health HUD is drawn for reference, undimmed, at its place; the regen text "-- | --" is 42 x 9 at (4, 2).
        assertTrue(frame().contains(new Drawn("14.00 / 20.00", 4, 19, 82, 28, 1f, 0xFFFFFFFF)));
        HudSettings regen = config.regenHud;

        editor.mouseClicked(mouse(10, 5, 1), false);
        // A right-button drag is refused, and the offset stays at its default of 0.01.
        assertFalse(editor.mouseDragged(mouse(110, 53, 1), 100, 48));
        assertEquals(0.01d, regen.offsetXFraction);

        // Grabs the regen box at (10, 5), which is (6, 3) inside it, so the box follows the mouse
        // minus that grab point.
        editor.mouseClicked(mouse(10, 5, 0), false);
        editor.mouseDragged(mouse(110, 53, 0), 100, 48);
        // Mouse at (110, 53) puts the box at (104, 50), stored as fractions of the 427 x 240
        // window: 104/427 and 50/240.
        assertEquals(104 / 427d, regen.offsetXFraction);
        assertEquals(50 / 240d, regen.offsetYFraction);
        assertFalse(regen.anchorRight || regen.anchorBottom);

        // Past the bottom-right corner: clamped to the screen, both anchors flip.
        editor.mouseDragged(mouse(400, 239, 0), 290, 186);
        assertTrue(regen.anchorRight && regen.anchorBottom);
        assertEquals(0d, regen.offsetXFraction);
        assertEquals(0d, regen.offsetYFraction);

        // Two pixels right of the health HUD's start: snaps to it and draws the guide through the box's centre.
        editor.mouseDragged(mouse(12, 103, 0), -388, -136);
        assertFalse(regen.anchorRight || regen.anchorBottom);
        assertEquals(4 / 427d, regen.offsetXFraction);
        assertTrue(frame().contains(new Drawn(null, 25, 0, 26, 240, 1f, 0xFFFF5555)));
        editor.mouseReleased(mouse(12, 103, 0));

        // Done writes the new position and returns to the same config screen, not to the mod list.
        click("Done");
        assertSame(screen, MINECRAFT.gui.screen());
        RegenConfig written = writtenConfig();
        assertEquals(4 / 427d, written.regenHud.offsetXFraction);
    }

    @Test
    void resetRestoresTheDefaultPositionAndSavesAtOnce() throws Exception {
        openConfigScreen();
        // Changes the live config directly, without the screen, so only Reset can bring the
        // default position back.
        config.regenHud.anchorRight = true;
        config.regenHud.anchorBottom = true;
        config.regenHud.offsetXFraction = 0.5d;
        click("Reset");
        RegenConfig written = writtenConfig();
        // The same checks run on the live config and on the file, proving that Reset also saved.
        for (HudSettings regen : new HudSettings[] {config.regenHud, written.regenHud}) {
            assertFalse(regen.anchorRight || regen.anchorBottom);
            assertEquals(RegenConfig.REGEN_HUD_DEFAULT_X, regen.offsetXFraction);
            assertEquals(RegenConfig.REGEN_HUD_DEFAULT_Y, regen.offsetYFraction);
        }
    }
}
