// Working replacement for YACL's colour control: keeps the colour opaque unless alpha is allowed; shows it as hex.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

import java.awt.Color;

public final class ColorControllerBuilder implements ControllerBuilder<Color> {
    private boolean allowAlpha;

    public static ColorControllerBuilder create(Option<Color> option) {
        return new ColorControllerBuilder();
    }

    public ColorControllerBuilder allowAlpha(boolean allowAlpha) {
        this.allowAlpha = allowAlpha;
        return this;
    }

    @Override
    public Color normalise(Color value) {
        return allowAlpha ? value : new Color(value.getRGB());
    }

    @Override
    public String format(Color value) {
        return String.format("#%08X", value.getRGB());
    }
}
