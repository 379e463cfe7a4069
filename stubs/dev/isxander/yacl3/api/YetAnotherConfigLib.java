// Working replacement for YACL's config definition: a title, categories in order and a save function, and its screen.
package dev.isxander.yacl3.api;

import dev.isxander.yacl3.gui.ConfigScreen;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public record YetAnotherConfigLib(Component title, List<ConfigCategory> categories, Runnable saveFunction) {

    public static Builder createBuilder() {
        return new Builder();
    }

    public ConfigScreen generateScreen(Screen parent) {
        return new ConfigScreen(this, parent);
    }

    public static final class Builder {
        private Component title;
        private final List<ConfigCategory> categories = new ArrayList<>();
        private Runnable saveFunction;

        public Builder title(Component title) {
            this.title = title;
            return this;
        }

        public Builder category(ConfigCategory category) {
            categories.add(category);
            return this;
        }

        public Builder save(Runnable saveFunction) {
            this.saveFunction = saveFunction;
            return this;
        }

        /**
         * Builds with no checks, whereas YACL's builder rejects a missing title or an empty
         * category list.
         */
        public YetAnotherConfigLib build() {
            return new YetAnotherConfigLib(title, List.copyOf(categories), saveFunction);
        }
    }
}
