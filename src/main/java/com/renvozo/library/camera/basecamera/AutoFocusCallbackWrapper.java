/*
 * Passes the hardware camera's auto-focus answer to a focus callback. It first cancels the
 * controller's pending timed fallback, then forwards the success flag.
 */
package com.renvozo.library.camera.basecamera;

import android.hardware.Camera;

import com.renvozo.library.camera.focus.AutoFocusCallbacks;
import com.res.ANRTrace;

class AutoFocusCallbackWrapper implements Camera.AutoFocusCallback {

    final AutoFocusCallbacks.FocusCallback callback;
    final AutoFocusController controller;

    AutoFocusCallbackWrapper(AutoFocusController controller, AutoFocusCallbacks.FocusCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        ANRTrace.begin(46287);
        // The answer cancels the timer before it is reported, so the fallback cannot also report
        // on this request after the hardware has answered.
        AutoFocusController.cancelFallback(this.controller);
        this.callback.onFocus(success);
        ANRTrace.end(46287);
    }
}
