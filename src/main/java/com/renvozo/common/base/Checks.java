/*
 * Two argument guards: the form without a message forwards to the one with a message, so both
 * throw the same exception type.
 */
package com.renvozo.common.base;

/**
 * Argument checks: a false condition throws IllegalArgumentException.
 */
public class Checks {

    public static void checkArgument(boolean condition) {
        checkArgument(condition, "illegal argument");
    }

    public static void checkArgument(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
