// Stand-in for Fabric API's HUD element registry: keeps the elements, in order, for the stand-in GUI's HUD pass.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public final class HudElementRegistry {
    private static final Map<Identifier, HudElement> ELEMENTS = new LinkedHashMap<>();

    private HudElementRegistry() {
    }

    public static void addLast(Identifier id, HudElement element) {
        ELEMENTS.put(id, element);
    }

    /** The registered elements, in drawing order. */
    public static Map<Identifier, HudElement> elements() {
        return Collections.unmodifiableMap(ELEMENTS);
    }
}
