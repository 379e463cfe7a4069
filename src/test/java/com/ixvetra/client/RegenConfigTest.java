/*
 * Checks how RegenConfig reads and writes its JSON file. TestGame.reset writes the given content,
 * or none, and clears the cached instance, so the next get() reads the file again. Unreadable
 * input falls back to defaults without writing anything, absent fields keep their defaults, and
 * save writes pretty JSON that loads back.
 */
package com.ixvetra.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

class RegenConfigTest {

    /** Every default but the regen display mode. */
    private static void assertDefaults(RegenConfig config) {
        assertEquals(RegenConfig.HealthDisplayMode.FRACTION, config.healthDisplayMode);
        assertEquals(0.01d, config.regenHud.offsetXFraction);
        assertEquals(0.08d, config.healthHud.offsetYFraction);
        assertTrue(config.healthHud.enabled);
        assertEquals(0xFFFFFFFF, config.healthHud.textColor);
        assertEquals(1.0f, config.healthHud.textScale);
    }

    @Test
    void missingEmptyOrMalformedFileGivesDefaultsAndWritesNothing() throws Exception {
        TestGame.reset(null);
        assertEquals(RegenConfig.DisplayMode.BOTH, RegenConfig.get().displayMode);
        assertDefaults(RegenConfig.get());
        assertFalse(Files.exists(TestGame.CONFIG_FILE));
        TestGame.reset("");
        assertEquals(RegenConfig.DisplayMode.BOTH, RegenConfig.get().displayMode);
        assertDefaults(RegenConfig.get());
        // JSON truncated mid-object gives all defaults, even the displayMode that was readable
        // before the break.
        TestGame.reset("{\"displayMode\": \"TICKS\", \"regenHud\": {");
        assertEquals(RegenConfig.DisplayMode.BOTH, RegenConfig.get().displayMode);
        assertDefaults(RegenConfig.get());
    }

    @Test
    void absentFieldsKeepTheirDefaults() throws Exception {
        TestGame.reset("{\"displayMode\": \"TICKS\"}");
        assertEquals(RegenConfig.DisplayMode.TICKS, RegenConfig.get().displayMode);
        assertDefaults(RegenConfig.get());
        // Lowercase ticks is not taken: the frame still shows the BOTH-mode placeholder, while
        // CURRENT from the same file is applied.
        TestGame.reset("{\"displayMode\": \"ticks\", \"healthDisplayMode\": \"CURRENT\"}");
        TestGame.player(14, 0, 20, 5);
        assertEquals(RegenConfig.HealthDisplayMode.CURRENT, RegenConfig.get().healthDisplayMode);
        assertEquals(List.of("-- | --", "14.00"), TestGame.frameTexts());
    }

    @Test
    void saveWritesEveryFieldAsPrettyJsonThatLoadsBack() throws Exception {
        TestGame.reset(null);
        RegenConfig config = RegenConfig.get();
        config.healthDisplayMode = RegenConfig.HealthDisplayMode.CURRENT;
        config.healthHud.textScale = 1.5f;
        config.save();
        String written = Files.readString(TestGame.CONFIG_FILE);
        // The newline and two-space indent before the field show that the JSON is pretty-printed.
        assertTrue(written.contains("\n  \"healthDisplayMode\": \"CURRENT\""), written);
        for (String field : new String[] {"displayMode", "regenHud", "healthHud", "enabled", "anchorRight",
                "anchorBottom", "offsetXFraction", "offsetYFraction", "textColor", "textScale"}) {
            assertTrue(written.contains("\"" + field + "\":"), field);
        }
        // Loading the written text back gives the saved textScale of 1.5.
        TestGame.reset(written);
        assertEquals(1.5f, RegenConfig.get().healthHud.textScale);
    }
}
