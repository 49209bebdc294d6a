/*
 * Runnable that empties the focus manager's metering rectangle, logs at debug level if enabled,
 * then calls autoMetering with 2 and four zeros.
 */
package com.renvozo.library.camera.focus2;

import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.res.ANRTrace;

class FaceLostTask implements Runnable {
    /**
     * The constructor leaves this unset; assign it before run is called.
     */
    FocusManager focusManager;

    FaceLostTask() {
    }

    @Override
    public void run() {
        ANRTrace.enter(44261);
        FocusManager.getMeteringRect(this.focusManager).setEmpty();
        if (ThrottledCameraLog.isDebug()) {
            ThrottledCameraLog.debug("MTCameraFocusManager", "Try to focus on face lost.");
        }
        this.focusManager.autoMetering(2, 0, 0, 0, 0);
        ANRTrace.exit(44261);
    }
}
