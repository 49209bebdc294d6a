/*
 * Holds the result type of a config fetch. FetchOutcome records whether the server sent a new
 * config or reported it unchanged, and when that happened. For a new config it also keeps the
 * response and its ETag.
 */
package com.renvozo.remote.config.fetch;

import java.util.Date;

/**
 * What fetching the config can give.
 */
public final class ConfigFetcher {

    private ConfigFetcher() {
    }

    /** A new config (with the server's ETag), or word that the config has not changed. */
    public static final class FetchOutcome {
        public static final int STATUS_FETCHED = 0;
        public static final int STATUS_NOT_MODIFIED = 1;

        private final int status;
        private final Date fetchTime;
        private final FetchResponse response;
        private final String eTag;

        private FetchOutcome(int status, Date fetchTime, FetchResponse response, String eTag) {
            this.status = status;
            this.fetchTime = fetchTime;
            this.response = response;
            this.eTag = eTag;
        }

        public static FetchOutcome fetched(FetchResponse response, String eTag) {
            // The fetch time is read from the response, so a fetched outcome and its response
            // agree on it. A null response throws here.
            return new FetchOutcome(STATUS_FETCHED, response.getFetchTime(), response, eTag);
        }

        public static FetchOutcome notModified(Date fetchTime) {
            // Only the time is kept and the response and ETag stay null, so callers check
            // getStatus before reading them.
            return new FetchOutcome(STATUS_NOT_MODIFIED, fetchTime, null, null);
        }

        public int getStatus() {
            return status;
        }

        public Date getFetchTime() {
            return fetchTime;
        }

        /** Null when not modified. */
        public FetchResponse getResponse() {
            return response;
        }

        public String getETag() {
            return eTag;
        }
    }
}
