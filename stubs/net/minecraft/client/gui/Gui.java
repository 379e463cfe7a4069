// Stand-in for Minecraft's in-game GUI: the HUD's hidden flag, the open screen, and one frame's drawing.
package net.minecraft.client.gui;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public class Gui {
    public final Hud hud = new Hud();
    private final Minecraft minecraft;
    private final DeltaTracker deltaTracker = new DeltaTracker();
    private Screen screen;

    public Gui(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public Screen screen() {
        return screen;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(minecraft, minecraft.getWindow().getGuiScaledWidth(), minecraft.getWindow().getGuiScaledHeight());
        }
    }

    /** One frame: every registered HUD element in order, then the open screen. */
    public void extractRenderState(GuiGraphicsExtractor context) {
        // This runs even while hud is hidden, whereas Minecraft skips the HUD then.
        HudElementRegistry.elements().values().forEach(element -> element.render(context, deltaTracker));
        if (screen != null) {
            screen.extractRenderState(context, 0, 0, 0f);
        }
    }

    public static final class Hud {
        private boolean hidden;

        public boolean isHidden() {
            return hidden;
        }

        /** The host's toggle (F1 in the game). */
        public void setHidden(boolean hidden) {
            this.hidden = hidden;
        }
    }
}
