// Stand-in for Minecraft's font: a fixed width a character and a fixed line height.
package net.minecraft.client.gui;

public final class Font {
    private static final int CHARACTER_WIDTH = 6;

    public final int lineHeight = 9;

    public int width(String text) {
        return text.length() * CHARACTER_WIDTH;
    }
}
