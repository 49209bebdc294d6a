/*
 * An immutable value object for fetch settings, made only through its Builder. The Builder's
 * defaults are a 43200-second (12-hour) fetch interval, a 60-second minimum and developer mode
 * off. The effective interval is clamped up to the minimum when read, not when set.
 */
package com.renvozo.remote.config;

/**
 * How a namespace's config is fetched: how often (seconds between fetches, never less than the
 * minimum) and whether developer mode logs everything. Built with ConfigSettings.Builder.
 */
public class ConfigSettings {
    private final long fetchIntervalSeconds;
    private final long minimumFetchIntervalSeconds;
    private final boolean developerMode;

    /**
     * The builder's fields are copied, so changing the builder afterwards does not affect settings
     * already built.
     */
    private ConfigSettings(Builder builder) {
        this.fetchIntervalSeconds = builder.fetchIntervalSeconds;
        this.minimumFetchIntervalSeconds = builder.minimumFetchIntervalSeconds;
        this.developerMode = builder.developerMode;
    }

    /** The interval actually kept between two fetches. */
    public long getFetchIntervalSeconds() {
        // Example: interval 30 with minimum 60 gives 60. Interval 3600 with minimum 60 gives 3600.
        return Math.max(fetchIntervalSeconds, minimumFetchIntervalSeconds);
    }

    public long getMinimumFetchIntervalSeconds() {
        return minimumFetchIntervalSeconds;
    }

    public boolean isDeveloperMode() {
        return developerMode;
    }

    @Override
    public String toString() {
        // This prints the raw stored interval, not the clamped one, so it can show a value below
        // the minimum that getFetchIntervalSeconds would never return.
        return "{interval=" + fetchIntervalSeconds + "s, minimum=" + minimumFetchIntervalSeconds
                + "s, developerMode=" + developerMode + "}";
    }

    /** The settings' builder: fetch interval, minimum interval, developer mode, then build(). */
    public static class Builder {
        private long fetchIntervalSeconds = 12 * 60 * 60;
        private long minimumFetchIntervalSeconds = 60;
        private boolean developerMode;

        public Builder setFetchIntervalSeconds(long fetchIntervalSeconds) {
            this.fetchIntervalSeconds = fetchIntervalSeconds;
            return this;
        }

        /**
         * No range check is made. Whatever value is set still takes part in the Math.max against
         * the fetch interval.
         */
        public Builder setMinimumFetchIntervalSeconds(long minimumFetchIntervalSeconds) {
            this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
            return this;
        }

        public Builder setDeveloperMode(boolean developerMode) {
            this.developerMode = developerMode;
            return this;
        }

        public ConfigSettings build() {
            return new ConfigSettings(this);
        }
    }
}
