package com.renvozo.remote.config;

/**
 * How a namespace's config is fetched: how often (seconds between fetches, never less than the
 * minimum) and whether developer mode logs everything. Built with g_2.b.
 */
public class g_2 {
    private final long fetchIntervalSeconds;
    private final long minimumFetchIntervalSeconds;
    private final boolean developerMode;

    private g_2(b builder) {
        this.fetchIntervalSeconds = builder.fetchIntervalSeconds;
        this.minimumFetchIntervalSeconds = builder.minimumFetchIntervalSeconds;
        this.developerMode = builder.developerMode;
    }

    /** The interval actually kept between two fetches. */
    public long getFetchIntervalSeconds() {
        // For example, j(30) with the default minimum gives 60, and j(0) does too.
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
        return "{interval=" + fetchIntervalSeconds + "s, minimum=" + minimumFetchIntervalSeconds
                + "s, developerMode=" + developerMode + "}";
    }

    /** The settings' builder: j fetch interval, i minimum interval, h developer mode, d build. */
    public static class b {
        /**
         * Default interval of 12 h, which is 43,200 s.
         */
        private long fetchIntervalSeconds = 12 * 60 * 60;
        /**
         * Default minimum of 60 s. It also reaches FetchClient.create.
         */
        private long minimumFetchIntervalSeconds = 60;
        private boolean developerMode;

        public b j(long fetchIntervalSeconds) {
            this.fetchIntervalSeconds = fetchIntervalSeconds;
            return this;
        }

        public b i(long minimumFetchIntervalSeconds) {
            this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
            return this;
        }

        public b h(boolean developerMode) {
            this.developerMode = developerMode;
            return this;
        }

        public g_2 d() {
            return new g_2(this);
        }
    }
}
