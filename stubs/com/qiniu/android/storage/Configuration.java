/*
 * Stand-in for the Qiniu cloud storage SDK (com.qiniu.android), which no registry serves: the
 * members the app calls. There is no storage server here: an upload never starts, and its
 * completion handler hears a network failure on the main thread, as from the real SDK.
 */
package com.qiniu.android.storage;

import com.qiniu.android.common.Zone;
import com.qiniu.android.dns.DnsManager;

public final class Configuration {
    public final int chunkSize;
    public final int putThreshold;

    private Configuration(Builder builder) {
        chunkSize = builder.chunkSize;
        putThreshold = builder.putThreshold;
    }

    public static class Builder {
        private int chunkSize = 2 * 1024 * 1024;
        private int putThreshold = 4 * 1024 * 1024;

        public Builder putThreshhold(int size) {
            putThreshold = size;
            return this;
        }

        public Builder chunkSize(int size) {
            chunkSize = size;
            return this;
        }

        /**
         * Recorder, zone, dns, retries and timeouts are ignored here; Qiniu's Configuration keeps
         * and uses them.
         */
        public Builder recorder(Recorder recorder, KeyGenerator keyGen) {
            return this;
        }

        public Builder zone(Zone zone) {
            return this;
        }

        public Builder retryMax(int times) {
            return this;
        }

        public Builder dns(DnsManager dns) {
            return this;
        }

        public Builder connectTimeout(int timeout) {
            return this;
        }

        public Builder responseTimeout(int timeout) {
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
