/*
 * A single shared Runnable, created in the static initializer, that switches the fast-capture
 * setting off through CameraConfig2 using the application context from AppContext.
 */
package com.elrovio.camera.xcamera.cover;

import com.res.ANRTrace;

import app.settings.CameraConfig2;
import app.core.context.AppContext;

/**
 * 普通拍照
 */
final class DisableSettingRunnable implements Runnable {
    public static final DisableSettingRunnable INSTANCE;

    static {
        ANRTrace.begin(3218);
        INSTANCE = new DisableSettingRunnable();
        ANRTrace.end(3218);
    }

    @Override
    public final void run() {
        ANRTrace.begin(3217);
        CameraConfig2.setFastCapture(AppContext.getContext(), false);
        ANRTrace.end(3217);
    }
}
