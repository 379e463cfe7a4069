// Working replacement for YACL's enum control: shows a constant by its name.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

public final class EnumControllerBuilder<E extends Enum<E>> implements ControllerBuilder<E> {

    public static <E extends Enum<E>> EnumControllerBuilder<E> create(Option<E> option) {
        return new EnumControllerBuilder<>();
    }

    /** The constants to cycle through; showing a value needs only the value itself. */
    public EnumControllerBuilder<E> enumClass(Class<E> enumClass) {
        return this;
    }

    @Override
    public String format(E value) {
        return value.name();
    }
}
