package com.ixvetra.client;

/**
 * Regen-timer state shown on the client.
 *
 * The mode/timer fields are written from the client tick (see {@link RegenTickSimulator})
 * and read by the HUD renderer, so they are volatile.
 */
final class RegenClientState {

    /**
     * Mode codes stored in mode; only their equality is relied on.
     */
    static final int MODE_DISABLED = 0;
    static final int MODE_FULL = 1;
    static final int MODE_STARVING = 2;
    static final int MODE_BLOCKED = 3;
    static final int MODE_SLOW = 4;
    static final int MODE_FAST = 5;

    private RegenClientState() {}

    /** True while a displayable regen state should be shown. */
    static volatile boolean active = false;
    /** Regen state to display when {@link #active} is true. */
    static volatile int mode = MODE_DISABLED;
    /** Ticks until the next regeneration. */
    static volatile int ticksRemaining = -1;

    static void set(int newMode, int newTicksRemaining) {
        // Written before mode and ticksRemaining, so a reader may briefly see the new flag with
        // the older values.
        active = true;
        mode = newMode;
        ticksRemaining = newTicksRemaining;
    }

    static void clear() {
        // Only the flag is reset; mode and ticksRemaining keep their last values.
        active = false;
    }
}
