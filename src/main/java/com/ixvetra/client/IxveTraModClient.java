/*
 * Client entry point: starts the per-tick regen simulation, then registers both HUD text layers
 * after the existing ones, regen first and health after it.
 */
package com.ixvetra.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.resources.Identifier;

public class IxveTraModClient implements ClientModInitializer {
    /**
     * Namespace for both HUD layer identifiers.
     */
    public static final String MOD_ID = "ixvetra";

    @Override
    public void onInitializeClient() {
        RegenTickSimulator.init();

        // Register the two HUD overlays (regen timer + health) via Fabric's HUD layer API.
        HudElementRegistry.addLast(Identifier.fromNamespaceAndPath(MOD_ID, "regen_hud"), RegenHudRenderer::render);
        HudElementRegistry.addLast(Identifier.fromNamespaceAndPath(MOD_ID, "health_hud"), HealthHudRenderer::render);
    }
}
