/*
 * Checks the tick listener that sets RegenClientState from the player's health and food each
 * client tick. With full health the mode is FULL, with food 0 it is STARVING, and below 18 food it
 * is BLOCKED. Otherwise it is SLOW with an 80-tick count or FAST with a 10-tick count, and the
 * count restarts when the player is gone.
 */
package com.ixvetra.client;

import static com.ixvetra.client.TestGame.player;
import static com.ixvetra.client.TestGame.ticks;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RegenTimerTest {

    @BeforeEach
    void reset() throws Exception {
        TestGame.reset(null);
    }

    private static void assertState(int mode, int ticksRemaining) {
        assertTrue(RegenClientState.active);
        assertEquals(mode, RegenClientState.mode);
        assertEquals(ticksRemaining, RegenClientState.ticksRemaining);
    }

    @Test
    void loadingRegistersTheTickListenerAndBothHudElementsInOrder() {
        // Loading registers the regen element before the health one, under these ids.
        assertEquals(List.of("ixvetra:regen_hud", "ixvetra:health_hud"),
                HudElementRegistry.elements().keySet().stream().map(Object::toString).toList());
        player(10, 0, 20, 5);
        ticks(1);
        // Food 20 with saturation 5 gives FAST, and the first tick leaves 9 of 10.
        assertState(RegenClientState.MODE_FAST, 9);
    }

    @Test
    void fullHealthComesBeforeFoodAndNoTimerRunsBelowEighteenFood() {
        // Full health gives FULL even at food 0, so health is checked before food.
        player(20, 0, 0, 0);
        ticks(1);
        assertState(RegenClientState.MODE_FULL, 0);
        player(10, 0, 0, 5);
        ticks(1);
        assertState(RegenClientState.MODE_STARVING, -1);
        player(10, 0, 17, 5);
        ticks(1);
        assertState(RegenClientState.MODE_BLOCKED, -1);
    }

    @Test
    void slowAndFastCountDownAndWrapAtTheirInterval() {
        player(10, 0, 20, 0);
        ticks(1);
        assertState(RegenClientState.MODE_SLOW, 79);
        ticks(79);
        // After 80 ticks in total the count reads 80 again rather than 0, and FAST does the same
        // at 10.
        assertState(RegenClientState.MODE_SLOW, 80);
        player(10, 0, 20, 5);
        ticks(1);
        assertState(RegenClientState.MODE_FAST, 9);
        ticks(9);
        assertState(RegenClientState.MODE_FAST, 10);
    }

    @Test
    void switchingFromSlowToFastKeepsTheCount() {
        player(10, 0, 18, 5);
        ticks(15);
        // Food 18 with saturation gives SLOW, and 15 ticks leave 65 of 80.
        assertState(RegenClientState.MODE_SLOW, 65);
        player(10, 0, 20, 5);
        ticks(1);
        // One tick after moving to food 20 gives FAST with a count of 10.
        assertState(RegenClientState.MODE_FAST, 10);
    }

    @Test
    void noPlayerClearsTheStateAndTheCount() {
        player(10, 0, 18, 5);
        ticks(5);
        TestGame.MINECRAFT.player = null;
        ticks(1);
        assertFalse(RegenClientState.active);
        player(10, 0, 18, 5);
        ticks(1);
        // After the player was gone, the slow count starts again at 79 instead of continuing from
        // 74.
        assertState(RegenClientState.MODE_SLOW, 79);
    }
}
