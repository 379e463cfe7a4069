package com.ixvetra.client;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;

final class RegenHudRenderer {

    private RegenHudRenderer() {}

    static void render(GuiGraphicsExtractor context, DeltaTracker tickCounter) {
        RegenConfig config = RegenConfig.get();
        HudTextRenderer.render(context, config.regenHud, () -> currentText(config));
    }

    /** The regen countdown text for the configured display mode, or a placeholder when no state is available. */
    static String currentText(RegenConfig config) {
        if (!RegenClientState.active) {
            // Without a regen state, show a placeholder in the selected mode's format,
            // e.g. "--" or "-- | --".
            return switch (config.displayMode) {
                // Single-value modes get one placeholder; BOTH falls to the two-part form.
                case TICKS, SECONDS -> "--";
                default -> "-- | --";
            };
        }

        // Read once so all parts of the text use the same value even if the tick thread updates it
        // meanwhile.
        int ticksRemaining = RegenClientState.ticksRemaining;
        // Twenty ticks per second, e.g. 30 ticks shows as 1.50.
        double secondsRemaining = ticksRemaining / 20.0d;

        return switch (config.displayMode) {
            case TICKS -> String.valueOf(ticksRemaining);
            case SECONDS -> String.format("%.2f", secondsRemaining);
            // In FULL mode this reads "0 | 0.00"; blocked or starving modes read "-1 | -0.05".
            case BOTH -> String.format("%d | %.2f", ticksRemaining, secondsRemaining);
        };
    }
}
