// Stand-in for Minecraft's button widget: a labelled box that runs its action when clicked inside.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

/**
 * Clicks ignore any active or visible state and play no sound, unlike Minecraft's button.
 */
public class Button {
    private static final int BACKGROUND_COLOR = 0xFF555555;
    private static final int LABEL_COLOR = 0xFFFFFFFF;

    private final Component message;
    private final OnPress onPress;
    private final int x;
    private final int y;
    private final int width;
    private final int height;

    public interface OnPress {
        void onPress(Button button);
    }

    private Button(Component message, OnPress onPress, int x, int y, int width, int height) {
        this.message = message;
        this.onPress = onPress;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public static Builder builder(Component message, OnPress onPress) {
        return new Builder(message, onPress);
    }

    /** Runs the action for a left click inside the button; right and bottom edges are exclusive. */
    public boolean mouseClicked(MouseButtonEvent event) {
        if (event.button() != 0 || event.x() < x || event.x() >= x + width || event.y() < y || event.y() >= y + height) {
            return false;
        }
        onPress.onPress(this);
        return true;
    }

    public void extractRenderState(GuiGraphicsExtractor context, Font font) {
        context.fill(x, y, x + width, y + height, BACKGROUND_COLOR);
        context.centeredText(font, message, x + width / 2, y + (height - font.lineHeight) / 2, LABEL_COLOR);
    }

    public static final class Builder {
        private final Component message;
        private final OnPress onPress;
        private int x;
        private int y;
        private int width;
        private int height;

        private Builder(Component message, OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder bounds(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * Width and height stay 0 unless bounds is called, so that button never takes a click;
         * Minecraft's builder defaults to 150 by 20.
         */
        public Button build() {
            return new Button(message, onPress, x, y, width, height);
        }
    }
}
