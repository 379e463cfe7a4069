// Stand-in for Minecraft's GUI renderer: records what it is asked to draw instead of drawing it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class GuiGraphicsExtractor {
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
    private final List<Drawn> drawn = new ArrayList<>();

    /** One recorded draw call: text (null for a fill), its on-screen box after the pose, scale and ARGB colour. */
    public record Drawn(String text, int x1, int y1, int x2, int y2, float scale, int color) {
        @Override
        public String toString() {
            String what = text == null ? "fill" : "text \"" + text + "\"";
            return String.format("%s at (%d, %d)-(%d, %d) scale %.2f colour #%08X", what, x1, y1, x2, y2, scale, color);
        }
    }

    public Matrix3x2fStack pose() {
        return pose;
    }

    public List<Drawn> drawn() {
        return drawn;
    }

    public void text(Font font, String text, int x, int y, int color, boolean dropShadow) {
        // dropShadow is ignored here, while Minecraft draws a shadow under the text when it is
        // set.
        record(text, x, y, x + font.width(text), y + font.lineHeight, color);
    }

    public void centeredText(Font font, Component text, int x, int y, int color) {
        text(font, text.getString(), x - font.width(text.getString()) / 2, y, color, true);
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        record(null, x1, y1, x2, y2, color);
    }

    private void record(String text, int x1, int y1, int x2, int y2, int color) {
        Vector2f start = pose.transformPosition(x1, y1, new Vector2f());
        Vector2f end = pose.transformPosition(x2, y2, new Vector2f());
        drawn.add(new Drawn(text, Math.round(start.x), Math.round(start.y), Math.round(end.x), Math.round(end.y), pose.m00(), color));
    }
}
