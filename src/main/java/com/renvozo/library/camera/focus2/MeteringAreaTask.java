/*
 * Runnable that only acts when the focus manager's touch mode includes metering. It then calls
 * autoMetering at the centre of meteringRect, using the manager's focus width and height. It
 * copies that rectangle's edges into the manager's metering rectangle and passes timestamp to
 * focusLockedFlag. Otherwise nothing happens.
 */
package com.renvozo.library.camera.focus2;

import android.graphics.RectF;

import com.res.ANRTrace;

class MeteringAreaTask implements Runnable {
    FocusManager focusManager;
    RectF meteringRect;
    long timestamp;

    MeteringAreaTask() {
    }

    @Override
    public void run() {
        ANRTrace.enter(44279);
        // Metering only applies when the touch mode includes metering.
        boolean isManualMeteringOn = "METERING_ONLY".equals(FocusManager.getTouchFocusModeName(this.focusManager)) || "FOCUS_AND_METERING".equals(FocusManager.getTouchFocusModeName(this.focusManager));
        if (isManualMeteringOn) {
            // Float-to-int casts truncate toward zero: edges 10.6 and 20.9 give centre 15.75, so x
            // is 15.
            int x = (int) this.meteringRect.centerX();
            int y = (int) this.meteringRect.centerY();
            FocusManager focusManager = this.focusManager;
            focusManager.autoMetering(3, x, y, FocusManager.getFocusWidth(focusManager), FocusManager.getFocusHeight(this.focusManager));
            FocusManager.getMeteringRect(this.focusManager).set((int) this.meteringRect.left, (int) this.meteringRect.top, (int) this.meteringRect.right, (int) this.meteringRect.bottom);
            FocusManager.focusLockedFlag(this.focusManager, this.timestamp);
        }
        ANRTrace.exit(44279);
    }
}
