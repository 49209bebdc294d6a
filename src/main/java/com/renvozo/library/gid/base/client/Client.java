package com.renvozo.library.gid.base.client;

import com.renvozo.library.analytics.sdk.content.Switcher;

/**
 * The gid SDK as the app uses it: the gid and its status, the switches, and failures to start.
 */
public interface Client {
    String getId();

    int getStatus();

    /**
     * cause says why the gid SDK failed to start.
     */
    void onFailed(String cause);

    /**
     * reCheck goes with the switchers given; one call may name several of them.
     */
    void disableSwitchers(boolean reCheck, Switcher... switchers);

    void enableSwitchers(boolean reCheck, Switcher... switchers);
}
