// Working replacement for YACL's config category: a name and its options (value options and buttons) in order.
package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public record ConfigCategory(Component name, List<Object> options) {

    public static Builder createBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private Component name;
        private final List<Object> options = new ArrayList<>();

        public Builder name(Component name) {
            this.name = name;
            return this;
        }

        public Builder option(Option<?> option) {
            options.add(option);
            return this;
        }

        public Builder option(ButtonOption option) {
            options.add(option);
            return this;
        }

        /**
         * Builds with no checks, whereas YACL's builder rejects a missing name or a category
         * without options.
         */
        public ConfigCategory build() {
            return new ConfigCategory(name, List.copyOf(options));
        }
    }
}
