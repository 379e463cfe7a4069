// Stand-in for Minecraft's game window: only its GUI-scaled size.
package com.mojang.blaze3d.platform;

public final class Window {
    /**
     * Fixed at 427 x 240 in this stub; in Minecraft the size follows the window and GUI scale.
     */
    private final int guiScaledWidth = 427;
    private final int guiScaledHeight = 240;

    public int getGuiScaledWidth() {
        return guiScaledWidth;
    }

    public int getGuiScaledHeight() {
        return guiScaledHeight;
    }
}
