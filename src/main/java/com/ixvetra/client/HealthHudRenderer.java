/*
 * Builds the health HUD text and passes it to the shared HUD text renderer with the health
 * element's settings. The text adds absorption to current health and shows it alone or over max
 * health, depending on the configured mode.
 */
package com.ixvetra.client;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;

final class HealthHudRenderer {

    private HealthHudRenderer() {}

    static void render(GuiGraphicsExtractor context, DeltaTracker tickCounter) {
        RegenConfig config = RegenConfig.get();
        HudTextRenderer.render(context, config.healthHud, HealthHudRenderer::currentText);
    }

    /** Player health as "current / max" (or just current), for display. */
    static String currentText() {
        Minecraft client = Minecraft.getInstance();
        RegenConfig config = RegenConfig.get();
        if (client.player == null) {
            // With no player, a fixed placeholder is returned in the selected format, so callers
            // that only measure or preview the text still get a string.
            return config.healthDisplayMode == RegenConfig.HealthDisplayMode.CURRENT ? "0.00" : "0.00 / 20.00";
        }
        // Absorption is counted, so the value can exceed max health: 20 health plus 4 absorption
        // prints "24.00 / 20.00".
        float health = client.player.getHealth() + client.player.getAbsorptionAmount();
        float maxHealth = client.player.getMaxHealth();
        if (config.healthDisplayMode == RegenConfig.HealthDisplayMode.CURRENT) {
            return String.format("%.2f", health);
        }
        return String.format("%.2f / %.2f", health, maxHealth);
    }
}
