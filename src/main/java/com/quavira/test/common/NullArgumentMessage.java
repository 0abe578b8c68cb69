package com.quavira.test.common;

import java.util.function.Supplier;

/**
 * Message of a failed null check; built only when the check fails.
 */
public class NullArgumentMessage implements Supplier<String> {

    private final String argumentName;

    public NullArgumentMessage(String argumentName) {
        this.argumentName = argumentName;
    }

    @Override
    public String get() {
        return "Argument must not be null: " + argumentName;
    }
}
