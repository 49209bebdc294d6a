/*
 * A single shared Runnable, created in the static initializer, that switches the fast-capture
 * setting on through CameraConfig2 using the application context from AppContext.
 */
package com.elrovio.camera.xcamera.cover;

import com.res.ANRTrace;

import app.settings.CameraConfig2;
import app.core.context.AppContext;

/**
 * 快速拍照
 */
final class EnableSettingRunnable implements Runnable {
    public static final EnableSettingRunnable INSTANCE;

    static {
        ANRTrace.begin(39419);
        INSTANCE = new EnableSettingRunnable();
        ANRTrace.end(39419);
    }

    @Override
    public final void run() {
        ANRTrace.begin(39418);
        CameraConfig2.setFastCapture(AppContext.getContext(), true);
        ANRTrace.end(39418);
    }
}
