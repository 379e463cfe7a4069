/*
 * Draws one HUD text element. Nothing is drawn when the element is disabled, the HUD is hidden or
 * there is no player. The colour is dimmed while a non-chat screen is open, then the text is
 * placed from its anchor edges and screen fractions and drawn at its scale. The position editor
 * uses the same sizing and placement helpers, so its box matches where the text appears in game.
 */
package com.ixvetra.client;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.ChatScreen;

/** Renders a scaled, coloured, hide-aware HUD text element. */
final class HudTextRenderer {

    /** ~50% alpha used while a screen other than chat is open. */
    private static final int DIMMED_ALPHA = 0x80;

    private HudTextRenderer() {}

    static void render(GuiGraphicsExtractor context, HudSettings settings, Supplier<String> textSupplier) {
        Minecraft client = Minecraft.getInstance();
        if (!settings.enabled
                || client.gui.hud.isHidden()
                || client.player == null) {
            return;
        }

        // Dim the HUD while a screen other than the chat screen is open.
        boolean shouldDim = client.gui.screen() != null && !(client.gui.screen() instanceof ChatScreen);
        // Keeps the RGB bits and replaces only the alpha byte with 0x80: 0xFF33CC00 becomes
        // 0x8033CC00.
        int color = shouldDim ? (settings.textColor & 0x00FFFFFF) | (DIMMED_ALPHA << 24) : settings.textColor;

        String text = textSupplier.get();
        int guiWidth = client.getWindow().getGuiScaledWidth();
        int guiHeight = client.getWindow().getGuiScaledHeight();
        // Width is measured on the scaled text, so a right-anchored element's right edge sits
        // exactly the stored gap from the screen edge.
        int x = currentX(guiWidth, scaledWidth(client.font, text, settings.textScale), settings);
        int y = currentY(guiHeight, scaledHeight(client.font, settings.textScale), settings);

        drawScaled(context, client.font, text, x, y, color, settings.textScale);
    }

    static int scaledWidth(Font font, String text, float scale) {
        return Math.round(font.width(text) * scale);
    }

    static int scaledHeight(Font font, float scale) {
        return Math.round(font.lineHeight * scale);
    }

    static void drawScaled(GuiGraphicsExtractor context, Font font, String text, int x, int y, int color, float scale) {
        // At scale 1 the text is drawn directly. Otherwise the pose is translated to x,y before
        // scaling so the top-left corner stays put. The push and pop keep the transform from
        // leaking into later drawing.
        if (scale == 1.0f) {
            context.text(font, text, x, y, color, true);
        } else {
            context.pose().pushMatrix();
            context.pose().translate(x, y);
            context.pose().scale(scale, scale);
            context.text(font, text, 0, 0, color, true);
            context.pose().popMatrix();
        }
    }

    /** Top-left x of content of the given width, honouring the element's anchor and fraction. */
    static int currentX(int screenWidth, int textWidth, HudSettings settings) {
        int gapX = (int) Math.round(settings.offsetXFraction * screenWidth);
        // A fraction of 0.01 on a 400-wide screen gives a gap of 4, so right-anchored 50-wide text
        // starts at 400-4-50 = 346.
        return settings.anchorRight ? screenWidth - gapX - textWidth : gapX;
    }

    static int currentY(int screenHeight, int textHeight, HudSettings settings) {
        int gapY = (int) Math.round(settings.offsetYFraction * screenHeight);
        return settings.anchorBottom ? screenHeight - gapY - textHeight : gapY;
    }
}
