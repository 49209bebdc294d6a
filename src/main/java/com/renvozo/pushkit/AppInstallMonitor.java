package com.renvozo.pushkit;

import android.os.Handler;

/**
 * Push's alarm helper: its work runs on the push work thread's handler it is given.
 */
public class AppInstallMonitor {
    /**
     * Kept so this helper's work runs on the push work thread.
     */
    private final Handler workHandler;

    public AppInstallMonitor(Handler workHandler) {
        this.workHandler = workHandler;
    }
}
