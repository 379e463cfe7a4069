// Working replacement for YACL's value option: a pending value that the screen edits, applied through the
// binding's setter only when the screen saves.
package dev.isxander.yacl3.api;

import dev.isxander.yacl3.api.controller.ControllerBuilder;

import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public final class Option<T> {
    private final Component name;
    private final Supplier<T> getter;
    private final Consumer<T> setter;
    private ControllerBuilder<T> controller;
    private T pendingValue;

    private Option(Component name, Supplier<T> getter, Consumer<T> setter) {
        this.name = name;
        this.getter = getter;
        this.setter = setter;
    }

    public static <T> Builder<T> createBuilder() {
        return new Builder<>();
    }

    public Component name() {
        return name;
    }

    /** What a controller calls when the user changes the value: only the pending value changes, under its rules. */
    public void requestSet(T value) {
        pendingValue = controller.normalise(value);
    }

    public String formattedValue() {
        return controller.format(pendingValue);
    }

    /** Takes the pending value from the bound getter, as when the screen opens. */
    public void loadPendingValue() {
        pendingValue = getter.get();
    }

    /** Hands a changed pending value to the bound setter. */
    public void applyValue() {
        if (!Objects.equals(pendingValue, getter.get())) {
            setter.accept(pendingValue);
        }
    }

    public static final class Builder<T> {
        private Component name;
        private Supplier<T> getter;
        private Consumer<T> setter;
        private Function<Option<T>, ? extends ControllerBuilder<T>> controller;

        public Builder<T> name(Component name) {
            this.name = name;
            return this;
        }

        /** The default is what YACL resets to; this replacement has no reset, so only the getter and setter are kept. */
        public Builder<T> binding(T defaultValue, Supplier<T> getter, Consumer<T> setter) {
            this.getter = getter;
            this.setter = setter;
            return this;
        }

        public Builder<T> controller(Function<Option<T>, ? extends ControllerBuilder<T>> controller) {
            this.controller = controller;
            return this;
        }

        public Option<T> build() {
            Option<T> option = new Option<>(name, getter, setter);
            option.controller = controller.apply(option);
            return option;
        }
    }
}
