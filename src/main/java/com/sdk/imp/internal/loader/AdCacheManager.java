package com.sdk.imp.internal.loader;

import java.util.HashMap;
import java.util.Map;

/**
 * How long a position's loaded ads may be reused before they are loaded again.
 */
public final class AdCacheManager {

    /** Used for positions that set nothing: half an hour. */
    public static final long DEFAULT_EXPIRE_SECONDS = 30 * 60;

    /**
     * Only used inside the class's synchronized methods.
     */
    private static final Map<String, Long> EXPIRE_SECONDS = new HashMap<>();

    private AdCacheManager() {
    }

    public static synchronized void setCacheExpireTime(String posId, long seconds) {
        // A later call replaces the earlier value. A value of 0 makes cached ads expire at once.
        EXPIRE_SECONDS.put(posId, seconds);
    }

    public static synchronized long getCacheExpireTime(String posId) {
        Long seconds = EXPIRE_SECONDS.get(posId);
        return seconds != null ? seconds : DEFAULT_EXPIRE_SECONDS;
    }
}
