/*
 * Defines exactly two PluginMode values, DEFAULT and ALTERNATE; the private constructor allows no
 * others, so callers can compare them by identity.
 */
package com.renvozo.hubble.plugin;

import com.res.ANRTrace;

public final class PluginMode {
    public static final PluginMode DEFAULT;
    public static final PluginMode ALTERNATE;

    static {
        ANRTrace.e(193);
        DEFAULT = new PluginMode();
        ALTERNATE = new PluginMode();
        ANRTrace.a(193);
    }

    private PluginMode() {
    }
}
