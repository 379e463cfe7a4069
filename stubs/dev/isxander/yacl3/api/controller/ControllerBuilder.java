// Working replacement for YACL's controller type: the rules a control puts on a value, and how it shows it.
package dev.isxander.yacl3.api.controller;

public interface ControllerBuilder<T> {

    /** The value the control lets the option hold when the user asks for the given one. */
    default T normalise(T value) {
        return value;
    }

    String format(T value);
}
