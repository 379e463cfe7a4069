// Working replacement for YACL's button option: a named row whose button runs an action with the config screen.
package dev.isxander.yacl3.api;

import dev.isxander.yacl3.gui.ConfigScreen;

import java.util.function.BiConsumer;

import net.minecraft.network.chat.Component;

public record ButtonOption(Component name, Component text, BiConsumer<ConfigScreen, ButtonOption> action) {

    public static Builder createBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private Component name;
        private Component text;
        private BiConsumer<ConfigScreen, ButtonOption> action;

        public Builder name(Component name) {
            this.name = name;
            return this;
        }

        public Builder text(Component text) {
            this.text = text;
            return this;
        }

        public Builder action(BiConsumer<ConfigScreen, ButtonOption> action) {
            this.action = action;
            return this;
        }

        /**
         * Builds with no checks, whereas YACL's builder rejects a missing name or action.
         */
        public ButtonOption build() {
            return new ButtonOption(name, text, action);
        }
    }
}
