package com.renvozo.library.analytics.core.remote;

import com.renvozo.library.analytics.sdk.content.Switcher;

/**
 * The analytics SDK as seen from another process: ids and switches, read through the main
 * process.
 */
public interface RemoteBridge {
    String getDeviceId();

    int getStatus();

    String getOaid();

    /**
     * With async true the call may return before the switch is changed.
     */
    void turnOff(boolean async, Switcher... switchers);

    void turnOn(boolean async, Switcher... switchers);

    boolean isSwitcherOn(Switcher switcher);
}
