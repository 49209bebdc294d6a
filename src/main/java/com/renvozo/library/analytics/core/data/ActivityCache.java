package com.renvozo.library.analytics.core.data;

/**
 * Looks up what is known of a host (an activity), computing and keeping it on first use.
 */
public interface ActivityCache<K, V> {
    /**
     * Later calls with the same host return the kept value instead of computing it again.
     */
    V resolve(K host);
}
