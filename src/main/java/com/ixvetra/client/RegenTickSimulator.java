package com.ixvetra.client;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;

/**
 * Client-side simulation of the natural regeneration timer, derived each tick from the
 * player's current health, food level and saturation.
 */
final class RegenTickSimulator {

    // Food-level thresholds and healing intervals (in ticks).
    private static final int FAST_HEALING_INTERVAL = 10;
    private static final int SLOW_HEALING_INTERVAL = 80;
    private static final int SLOW_HEALING_FOOD_LEVEL = 18;
    private static final int FULL_FOOD_LEVEL = 20;
    private static final int STARVING_FOOD_LEVEL = 0;

    /** Ticks since the last simulated regeneration. */
    private static int simulatedTimer = 0;

    private RegenTickSimulator() {}

    static void init() {
        // Runs at the end of every client tick, including when no world is loaded.
        ClientTickEvents.END_CLIENT_TICK.register(RegenTickSimulator::tick);
    }

    private static void tick(Minecraft client) {
        LocalPlayer player = client.player;

        // With no player there is no timer to simulate; hide the HUD and reset.
        if (player == null) {
            simulatedTimer = 0;
            RegenClientState.clear();
            return;
        }

        int foodLevel = player.getFoodData().getFoodLevel();
        float saturationLevel = player.getFoodData().getSaturationLevel();

        int mode;
        int ticksRemaining;

        // Checked first, so full health shows FULL regardless of food.
        if (player.getHealth() >= player.getMaxHealth()) {
            // At full health, the cadence is irrelevant; everything resets.
            mode = RegenClientState.MODE_FULL;
            ticksRemaining = 0;
            simulatedTimer = 0;
        } else if (foodLevel <= STARVING_FOOD_LEVEL) {
            // Starving: no timer is running.
            mode = RegenClientState.MODE_STARVING;
            ticksRemaining = -1;
            simulatedTimer = 0;
        } else if (foodLevel < SLOW_HEALING_FOOD_LEVEL) {
            // Below the 9-shank threshold: regen is paused outright and no timer runs.
            mode = RegenClientState.MODE_BLOCKED;
            ticksRemaining = -1;
            simulatedTimer = 0;
        } else {
            // Fast healing needs a full food bar and some saturation; 18 or 19 food, or 20 with
            // none, gives the slow interval.
            boolean fast = foodLevel >= FULL_FOOD_LEVEL && saturationLevel > 0.0f;
            int interval = fast ? FAST_HEALING_INTERVAL : SLOW_HEALING_INTERVAL;

            // Advance the timer and wrap around once it reaches the interval.
            simulatedTimer++;
            // Switching between intervals keeps the count, so going from slow to fast with a count
            // above 10 resets on the next tick.
            if (simulatedTimer >= interval) {
                // Resets on reaching the interval, e.g. with interval 10 the count cycles 1 to 9
                // then 0.
                simulatedTimer = 0;
            }

            mode = fast ? RegenClientState.MODE_FAST : RegenClientState.MODE_SLOW;
            ticksRemaining = interval - simulatedTimer;
        }

        RegenClientState.set(mode, ticksRemaining);
    }
}
