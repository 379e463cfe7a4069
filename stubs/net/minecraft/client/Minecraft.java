// Stand-in for Minecraft's client (the host game): holds the player, GUI, font and window, and runs client ticks.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /** Null until the host puts a player in the world. */
    public LocalPlayer player;
    public final Gui gui = new Gui(this);
    public final Font font = new Font();
    private final Window window = new Window();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public Window getWindow() {
        return window;
    }

    /** One client tick; it ends by running the END_CLIENT_TICK listeners. */
    public void tick() {
        // Unlike Minecraft's tick, this stub does nothing else.
        ClientTickEvents.END_CLIENT_TICK.invoke(this);
    }
}
