/*
 * Exposes checkState, which takes a condition and a message and returns without acting on either.
 */
package com.renvozo.media.tools.editor.util;

public class Checks {

    public static void checkState(boolean enabled, String text) {
    }
}
