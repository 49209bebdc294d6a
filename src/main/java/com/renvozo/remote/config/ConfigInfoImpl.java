/*
 * Adds no state of its own. Each short accessor delegates to the matching ConfigInfo getter, so
 * both names always return the same value.
 */
package com.renvozo.remote.config;

/**
 * A ConfigInfo under the short names the camera configuration reads: a() fetch time, b()
 * settings, c() last fetch status.
 */
public class ConfigInfoImpl extends ConfigInfo {

    public ConfigInfoImpl(long fetchTimeMillis, int lastFetchStatus, ConfigSettings configSettings) {
        super(fetchTimeMillis, lastFetchStatus, configSettings);
    }

    public long a() {
        return getFetchTimeMillis();
    }

    public ConfigSettings b() {
        return getConfigSettings();
    }

    public int c() {
        return getLastFetchStatus();
    }
}
