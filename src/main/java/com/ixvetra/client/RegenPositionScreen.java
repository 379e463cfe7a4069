package com.ixvetra.client;

import java.util.function.Supplier;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

/**
 * Full-screen editor for the position of a single HUD element.
 * The parameters make this generic across the two HUDs:
 * the element being edited ({@code settings} + {@code textSupplier}), and the OTHER element kept visible for reference ({@code other} + {@code otherTextSupplier}).
 * Dragging the box near the other element's edges or centre snaps to it
 * and shows a guide line, making it easy to line the two up.
 */
public class RegenPositionScreen extends Screen {

    /** Padding around the text so the whole HUD block can be dragged/clicked. */
    private static final int PADDING = 4;

    /** Snap within this many pixels of another element's edge or centre. */
    private static final int SNAP_THRESHOLD = 2;

    /** Guide-line colour. */
    private static final int GUIDE_COLOR = 0xFFFF5555;

    private final Screen parent;
    private final HudSettings settings;
    private final Supplier<String> textSupplier;
    private final HudSettings other;
    private final Supplier<String> otherTextSupplier;

    /**
     * Set only by a left click inside this element's padded box.
     */
    private boolean dragging = false;
    private boolean snappedX = false;
    private boolean snappedY = false;
    /**
     * Cursor position relative to the element's top-left at grab time, so the box does not jump to
     * the cursor.
     */
    private double grabOffsetX;
    private double grabOffsetY;

    public RegenPositionScreen(Screen parent, HudSettings settings, Supplier<String> textSupplier, HudSettings other, Supplier<String> otherTextSupplier) {
        super(Component.literal("Drag the box to position the HUD, then click Done"));
        this.parent = parent;
        this.settings = settings;
        this.textSupplier = textSupplier;
        this.other = other;
        this.otherTextSupplier = otherTextSupplier;
    }

    @Override
    protected void init() {
        this.addRenderableWidget(Button.builder(Component.literal("Done"), button -> this.onClose())
                .bounds(this.width / 2 - 100, this.height - 30, 200, 20)
                .build());
    }

    @Override
    public void onClose() {
        // Saved on every close, whichever way the screen is left.
        RegenConfig.get().save();
        this.minecraft.gui.setScreen(this.parent);
    }

    /** Scaled width/height of this element's text. */
    private int textWidth() {
        return HudTextRenderer.scaledWidth(this.font, this.textSupplier.get(), this.settings.textScale);
    }

    private int textHeight() {
        return HudTextRenderer.scaledHeight(this.font, this.settings.textScale);
    }

    private int otherWidth() {
        return HudTextRenderer.scaledWidth(this.font, this.otherTextSupplier.get(), this.other.textScale);
    }

    private int otherHeight() {
        return HudTextRenderer.scaledHeight(this.font, this.other.textScale);
    }

    private int otherX() {
        return HudTextRenderer.currentX(this.width, otherWidth(), this.other);
    }

    private int otherY() {
        return HudTextRenderer.currentY(this.height, otherHeight(), this.other);
    }

    /** The element's on-screen pixel position, honouring its anchor edges. */
    private int currentX() {
        return HudTextRenderer.currentX(this.width, textWidth(), this.settings);
    }

    private int currentY() {
        return HudTextRenderer.currentY(this.height, textHeight(), this.settings);
    }

    private boolean isOverBox(double mouseX, double mouseY) {
        // The hit area extends PADDING pixels beyond the text on every side.
        int x = currentX() - PADDING;
        int y = currentY() - PADDING;
        int w = textWidth() + PADDING * 2;
        int h = textHeight() + PADDING * 2;
        // Right and bottom edges are exclusive.
        return mouseX >= x && mouseX < x + w && mouseY >= y && mouseY < y + h;
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        if (event.button() == 0 && isOverBox(event.x(), event.y())) {
            this.dragging = true;
            this.grabOffsetX = event.x() - currentX();
            this.grabOffsetY = event.y() - currentY();
            return true;
        }
        return super.mouseClicked(event, doubleClick);
    }

    @Override
    public boolean mouseDragged(MouseButtonEvent event, double dragX, double dragY) {
        if (this.dragging) {
            int w = textWidth();
            int h = textHeight();
            // Max with 0 keeps the range valid when the text is wider or taller than the screen,
            // pinning it to the top-left.
            int maxX = Math.max(0, this.width - w);
            int maxY = Math.max(0, this.height - h);
            int newX = (int) Math.round(clamp(event.x() - this.grabOffsetX, 0, maxX));
            int newY = (int) Math.round(clamp(event.y() - this.grabOffsetY, 0, maxY));

            // Snapping runs after clamping, so a snapped position can fall slightly outside the
            // screen bounds.
            int snappedNewX = snap(newX, w, otherX(), otherWidth());
            int snappedNewY = snap(newY, h, otherY(), otherHeight());
            // Only draw a guide line on an axis where we actually snapped.
            this.snappedX = snappedNewX != newX;
            this.snappedY = snappedNewY != newY;
            newX = snappedNewX;
            newY = snappedNewY;

            // Anchor to whichever half of the screen the element is on.
            this.settings.anchorRight = newX + w / 2.0 > this.width / 2.0;
            this.settings.anchorBottom = newY + h / 2.0 > this.height / 2.0;

            // Store the position as the gap from the anchored edge.
            int gapX = this.settings.anchorRight ? this.width - newX - w : newX;
            int gapY = this.settings.anchorBottom ? this.height - newY - h : newY;
            // A zero-size screen stores 0 instead of dividing by zero.
            this.settings.offsetXFraction = this.width > 0 ? gapX / (double) this.width : 0d;
            this.settings.offsetYFraction = this.height > 0 ? gapY / (double) this.height : 0d;
            return true;
        }
        return super.mouseDragged(event, dragX, dragY);
    }

    /** Snap a start coordinate to the other element's start/end edges or centre, within the threshold. */
    private static int snap(int pos, int size, int otherPos, int otherSize) {
        int end = pos + size;
        // Integer halves, so odd sizes round the centre down.
        int center = pos + size / 2;
        int otherEnd = otherPos + otherSize;
        int otherCenter = otherPos + otherSize / 2;

        // Checks run in order start, end, centre; the first match wins.
        if (Math.abs(pos - otherPos) <= SNAP_THRESHOLD) {
            return otherPos;
        }
        if (Math.abs(end - otherEnd) <= SNAP_THRESHOLD) {
            return otherEnd - size;
        }
        if (Math.abs(center - otherCenter) <= SNAP_THRESHOLD) {
            return otherCenter - size / 2;
        }
        return pos;
    }

    /**
     * Assumes min is not above max, which the caller guarantees via the Math.max with 0.
     */
    private static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }

    @Override
    public boolean mouseReleased(MouseButtonEvent event) {
        // Any button release ends the drag and clears both guides.
        this.dragging = false;
        this.snappedX = false;
        this.snappedY = false;
        return super.mouseReleased(event);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float partialTick) {
        // Default screen rendering (background and widgets).
        super.extractRenderState(context, mouseX, mouseY, partialTick);

        // Keep the OTHER HUD visible and static for reference.
        int ox = otherX();
        int oy = otherY();
        int ow = otherWidth();
        int oh = otherHeight();
        // Drawn before this element so the edited box sits on top where the two overlap.
        context.fill(ox - PADDING, oy - PADDING, ox + ow + PADDING, oy + oh + PADDING, 0x60222222);
        HudTextRenderer.drawScaled(context, this.font, this.otherTextSupplier.get(), ox, oy, this.other.textColor, this.other.textScale);

        int x = currentX();
        int y = currentY();
        int w = textWidth();
        int h = textHeight();

        // Snap guides (drawn while dragging, on the axes that snapped).
        if (this.dragging && (this.snappedX || this.snappedY)) {
            if (this.snappedX) {
                // The guide passes through this element's centre, not the matched edge.
                context.fill(x + w / 2, 0, x + w / 2 + 1, this.height, GUIDE_COLOR);
            }
            if (this.snappedY) {
                context.fill(0, y + h / 2, this.width, y + h / 2 + 1, GUIDE_COLOR);
            }
        }

        // Translucent box marking this element's draggable area; highlighted while dragging.
        int boxColor = this.dragging ? 0xA0227722 : 0xA0222222;
        context.fill(x - PADDING, y - PADDING, x + w + PADDING, y + h + PADDING, boxColor);

        HudTextRenderer.drawScaled(context, this.font, this.textSupplier.get(), x, y, this.settings.textColor, this.settings.textScale);

        context.centeredText(this.font, this.title, this.width / 2, 10, 0xFFFFFFFF);
    }
}
