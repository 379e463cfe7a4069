// Stand-in for Minecraft's screen base class: size, widgets, and mouse input handed to the widget under the cursor.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public class Screen {
    protected final Component title;
    protected Minecraft minecraft;
    protected Font font;
    public int width;
    public int height;
    private final List<Button> widgets = new ArrayList<>();

    public Screen(Component title) {
        this.title = title;
    }

    /** Called by the GUI each time the screen is opened. */
    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        widgets.clear();
        init();
    }

    protected void init() {
    }

    public void onClose() {
        minecraft.gui.setScreen(null);
    }

    protected Button addRenderableWidget(Button widget) {
        widgets.add(widget);
        return widget;
    }

    /**
     * The clicked widget is not given focus or marked as dragging, unlike in Minecraft's screen.
     */
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        for (Button widget : widgets) {
            if (widget.mouseClicked(event)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Drags and releases always return false here, whereas Minecraft's screen hands them to the
     * widget being dragged.
     */
    public boolean mouseDragged(MouseButtonEvent event, double dragX, double dragY) {
        return false;
    }

    public boolean mouseReleased(MouseButtonEvent event) {
        return false;
    }

    public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float partialTick) {
        widgets.forEach(widget -> widget.extractRenderState(context, font));
    }
}
