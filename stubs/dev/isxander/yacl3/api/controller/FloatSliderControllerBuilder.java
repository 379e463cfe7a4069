// Working replacement for YACL's float slider: clamps to its range, rounds to its step, shows via its formatter.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

import java.util.function.Function;

import net.minecraft.network.chat.Component;

public final class FloatSliderControllerBuilder implements ControllerBuilder<Float> {
    private float min;
    private float max;
    private float step;
    private Function<Float, Component> valueFormatter;

    public static FloatSliderControllerBuilder create(Option<Float> option) {
        return new FloatSliderControllerBuilder();
    }

    public FloatSliderControllerBuilder range(Float min, Float max) {
        this.min = min;
        this.max = max;
        return this;
    }

    public FloatSliderControllerBuilder step(Float step) {
        this.step = step;
        return this;
    }

    public FloatSliderControllerBuilder valueFormatter(Function<Float, Component> valueFormatter) {
        this.valueFormatter = valueFormatter;
        return this;
    }

    @Override
    public Float normalise(Float value) {
        return Math.max(min, Math.min(max, Math.round(value / step) * step));
    }

    /**
     * With no formatter set this throws, whereas YACL falls back to a default formatter.
     */
    @Override
    public String format(Float value) {
        return valueFormatter.apply(value).getString();
    }
}
