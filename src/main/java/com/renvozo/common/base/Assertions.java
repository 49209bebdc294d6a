package com.renvozo.common.base;

/**
 * State checks of the engine's wrappers: a false condition throws IllegalStateException.
 */
public class Assertions {

    /**
     * Throws with no message; the two-argument form says what failed.
     */
    public static void assertTrue(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static void assertTrue(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
