package com.renvozo.dns;

/**
 * A fast DNS module with its own cache of resolved hosts.
 */
public interface MTFastdns {
    boolean isHostCached(String hostname);
}
