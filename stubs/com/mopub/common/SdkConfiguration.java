/*
 * Stand-in for the MoPub SDK (com.mopub), an ad network that is not rebuilt here: the members the
 * app calls. The SDK initialises, but no ad ever loads: each load ends in its listener's failure
 * call with NO_FILL, on the main thread.
 */
package com.mopub.common;

import com.mopub.common.logging.MoPubLog;

public class SdkConfiguration {
    private SdkConfiguration() {
    }

    public static class Builder {
        public Builder(String adUnitId) {
        }

        public Builder withLogLevel(MoPubLog.LogLevel logLevel) {
            return this;
        }

        public SdkConfiguration build() {
            return new SdkConfiguration();
        }
    }
}
