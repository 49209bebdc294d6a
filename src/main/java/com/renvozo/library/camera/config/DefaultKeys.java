/*
 * Holds the two segment values that ConfigReader puts into lookup keys when a segment is empty or
 * an exact lookup misses, and tests whether a segment already equals one of them.
 */
package com.renvozo.library.camera.config;

public class DefaultKeys {

    /**
     * 字段缺省时，第3层默认的key。
     */
    private static final String TERTIARY_DEFAULT = "tDef";
    /**
     * 字段缺省时，第2层默认的key。
     */
    private static final String SECONDARY_DEFAULT = "sDef";

    public static boolean isTertiaryDefault(String key) {
        return TERTIARY_DEFAULT.equals(key);
    }

    /**
     * 判断key是否是第2层默认值。
     */
    public static boolean isSecondaryDefault(String key) {
        return SECONDARY_DEFAULT.equals(key);
    }

    public static String getTertiaryDefault() {
        return TERTIARY_DEFAULT;
    }

    public static String getSecondaryDefault() {
        return SECONDARY_DEFAULT;
    }
}
