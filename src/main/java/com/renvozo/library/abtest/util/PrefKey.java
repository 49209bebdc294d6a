/*
 * Typed preference key descriptors, each with a name, a default value, a shared flag and a value
 * class. The constructor records every key built with shared set to true in SHARED_KEYS, which
 * isSharedKey consults. The two keys defined here are both built with shared set to false.
 */
package com.renvozo.library.abtest.util;

import androidx.annotation.RestrictTo;

import java.util.HashSet;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class PrefKey<Type> {

    public static final PrefKey<Long> SHARED_VERSION;
    public static final PrefKey<String> ANDROID_ID;
    private static final HashSet<String> SHARED_KEYS;

    static {
        // The set must exist before the key constants are built, because the constructor may add
        // to it.
        SHARED_KEYS = new HashSet<>(20);

        SHARED_VERSION = new PrefKey<>("PREFS_V_SHARED", false, 0L, Long.class);
        ANDROID_ID = new PrefKey<>("D_ANDROID_ID", false, null, String.class);

    }

    public String name;
    public Type defaultValue;
    public boolean shared;
    public Class<Type> valueType;

    private PrefKey(String name, boolean shared, Type defaultValue, Class<Type> valueType) {
        this.name = name;
        this.shared = shared;
        this.defaultValue = defaultValue;
        this.valueType = valueType;
        if (shared) {
            SHARED_KEYS.add(name);
        }
    }

    public final static boolean isSharedKey(String key) {
        return SHARED_KEYS.contains(key);
    }
}
