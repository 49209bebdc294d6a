package com.renvozo.library.camera.config;

/**
 * A config value that can be written back into a config map: its text form.
 */
public interface ParamValue {

    default String toKey() {
        return null;
    }

    default String toValue() {
        return null;
    }

    /** The text the value is stored under in a config map (a ratio's or a size's own form). */
    default Object getValue() {
        // toValue wins, and toKey is used only when toValue is null. With both defaults the result
        // is null.
        String value = toValue();
        return value != null ? value : toKey();
    }
}
