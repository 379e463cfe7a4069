/*
 * Checks what the mod's two HUD elements draw in one frame of the 427 x 240 window. It covers the
 * regen countdown in each display mode and its placeholders, health with absorption, placement
 * from anchors and scale, dimming under screens, and hiding. Frames come from TestGame, and in
 * them the regen text comes first and the health text second.
 */
package com.ixvetra.client;

import static com.ixvetra.client.TestGame.MINECRAFT;
import static com.ixvetra.client.TestGame.drawnText;
import static com.ixvetra.client.TestGame.frame;
import static com.ixvetra.client.TestGame.frameTexts;
import static com.ixvetra.client.TestGame.player;
import static com.ixvetra.client.TestGame.ticks;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor.Drawn;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HudTest {
    private RegenConfig config;

    @BeforeEach
    void reset() throws Exception {
        TestGame.reset(null);
        config = RegenConfig.get();
    }

    @Test
    void regenHudShowsTheCountdownInEachMode() {
        player(10, 0, 18, 0);
        // Food 18 without saturation runs the slow 80-tick timer, so after 60 ticks 20 ticks
        // remain, shown as 20 / 20 = 1.00 seconds.
        ticks(60);
        assertEquals("20 | 1.00", frameTexts().get(0));
        config.displayMode = RegenConfig.DisplayMode.TICKS;
        assertEquals("20", frameTexts().get(0));
        config.displayMode = RegenConfig.DisplayMode.SECONDS;
        assertEquals("1.00", frameTexts().get(0));
    }

    @Test
    void regenHudShowsPlaceholdersWhileThereIsNoState() {
        player(10, 0, 18, 0);
        // No tick has run since reset, so there is no regen state and placeholders are shown.
        assertEquals("-- | --", frameTexts().get(0));
        config.displayMode = RegenConfig.DisplayMode.SECONDS;
        assertEquals("--", frameTexts().get(0));
    }

    @Test
    void healthHudAddsAbsorptionInEachMode() {
        player(20, 4, 20, 5);
        // 20 health plus 4 absorption shows as 24.00 over the maximum of 20.
        assertEquals("24.00 / 20.00", frameTexts().get(1));
        config.healthDisplayMode = RegenConfig.HealthDisplayMode.CURRENT;
        assertEquals("24.00", frameTexts().get(1));
    }

    @Test
    void elementsSitAtTheirGapFromTheAnchoredEdgeInTheirColourAndScale() {
        player(10, 0, 18, 0);
        // At scale 1 the regen text is 42 x 9 at (4, 2) and the health text is 78 x 9 at (4, 19).
        assertEquals(new Drawn("-- | --", 4, 2, 46, 11, 1f, 0xFFFFFFFF), drawnText("-- | --"));
        assertEquals(new Drawn("10.00 / 20.00", 4, 19, 82, 28, 1f, 0xFFFFFFFF), drawnText("10.00 / 20.00"));

        config.regenHud.anchorRight = true;
        config.regenHud.anchorBottom = true;
        config.regenHud.textColor = 0xFFFF0000;
        config.regenHud.textScale = 2f;
        // 42 wide and 9 high at scale 2, 4 and 2 pixels from the right and bottom edges of 427 x 240.
        assertEquals(new Drawn("-- | --", 339, 220, 423, 238, 2f, 0xFFFF0000), drawnText("-- | --"));
        // The pose is restored after the scaled draw.
        assertEquals(new Drawn("10.00 / 20.00", 4, 19, 82, 28, 1f, 0xFFFFFFFF), drawnText("10.00 / 20.00"));
    }

    @Test
    void hudDimsUnderAScreenOtherThanChat() {
        player(10, 0, 18, 0);
        config.regenHud.textColor = 0xFFFF0000;
        MINECRAFT.gui.setScreen(new Screen(Component.literal("Options")));
        // Under any screen but chat, the alpha drops from 0xFF to 0x80 while the RGB is kept.
        assertEquals(0x80FF0000, frame().get(0).color());
        MINECRAFT.gui.setScreen(new ChatScreen());
        assertEquals(0xFFFF0000, frame().get(0).color());
    }

    @Test
    void nothingIsDrawnWhileHiddenDisabledOrWithoutPlayer() {
        // With no player, nothing is drawn at all.
        assertTrue(frame().isEmpty());
        player(10, 0, 18, 0);
        config.regenHud.enabled = false;
        // Turning off the regen element leaves only the health text.
        assertEquals(List.of("10.00 / 20.00"), frameTexts());
        MINECRAFT.gui.hud.setHidden(true);
        assertTrue(frame().isEmpty());
    }
}
