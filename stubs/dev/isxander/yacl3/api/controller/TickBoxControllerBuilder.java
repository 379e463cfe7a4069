// Working replacement for YACL's tick box control: shows a boolean as On or Off.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

public final class TickBoxControllerBuilder implements ControllerBuilder<Boolean> {

    public static TickBoxControllerBuilder create(Option<Boolean> option) {
        return new TickBoxControllerBuilder();
    }

    @Override
    public String format(Boolean value) {
        return value ? "On" : "Off";
    }
}
