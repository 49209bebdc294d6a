package com.renvozo.library.gid.base.api.provider;

/**
 * A gid and its status.
 */
public interface StatusInfo {
    /**
     * The gid itself; getStatus gives the status code that goes with it.
     */
    String getId();

    int getStatus();
}
