/*
 * Immutable snapshot of one namespace's fetch state: the time of the last successful fetch, the
 * status code of the last attempt, and the settings in effect. RemoteConfigNamespace builds these
 * from its stored preferences.
 */
package com.renvozo.remote.config;

/**
 * The state of a namespace's config: when it was last fetched, how that went, and its settings.
 */
public class ConfigInfo {

    /**
     * Status codes are stored as plain ints in preferences. 0 is also what a namespace reports
     * when nothing is stored.
     */
    public static final int LAST_FETCH_STATUS_NO_FETCH_YET = 0;
    public static final int LAST_FETCH_STATUS_SUCCESS = 1;
    public static final int LAST_FETCH_STATUS_FAILURE = 2;
    public static final int LAST_FETCH_STATUS_THROTTLED = 3;

    /**
     * This is milliseconds since the epoch. It is 0 when no successful fetch has been stored.
     */
    protected final long fetchTimeMillis;
    protected final int lastFetchStatus;
    protected final ConfigSettings configSettings;

    public ConfigInfo(long fetchTimeMillis, int lastFetchStatus, ConfigSettings configSettings) {
        this.fetchTimeMillis = fetchTimeMillis;
        this.lastFetchStatus = lastFetchStatus;
        this.configSettings = configSettings;
    }

    public long getFetchTimeMillis() {
        return fetchTimeMillis;
    }

    public int getLastFetchStatus() {
        return lastFetchStatus;
    }

    public ConfigSettings getConfigSettings() {
        return configSettings;
    }
}
