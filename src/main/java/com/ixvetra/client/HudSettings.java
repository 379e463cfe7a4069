package com.ixvetra.client;

/** User-configurable state for a single HUD element (position, colour, size, visibility). */
public class HudSettings {

    public boolean enabled = true;

    // Position: the screen-edge the fraction is measured from, so the HUD stays in
    // roughly the same place when the window is resized. True = distance from that edge.
    public boolean anchorRight = false;
    /**
     * Both anchors default to the top-left edges, so the fractions are measured from the left and
     * top.
     */
    public boolean anchorBottom = false;
    /**
     * Fraction of the GUI-scaled screen width, e.g. 0.01 on a 480-wide screen gives a gap of 5
     * pixels.
     */
    public double offsetXFraction;
    public double offsetYFraction;

    /** ARGB colour of the text. */
    public int textColor = 0xFFFFFFFF;

    public float textScale = 1.0f;

    public HudSettings() {}

    /**
     * Sets only the offsets; the anchors, colour, scale and visibility keep their defaults.
     */
    public HudSettings(double offsetXFraction, double offsetYFraction) {
        this.offsetXFraction = offsetXFraction;
        this.offsetYFraction = offsetYFraction;
    }

    /** Restore this HUD's position to its default location (anchored at the top-left). */
    public void resetPosition(double defaultOffsetXFraction, double defaultOffsetYFraction) {
        anchorRight = false;
        anchorBottom = false;
        offsetXFraction = defaultOffsetXFraction;
        offsetYFraction = defaultOffsetYFraction;
    }
}
