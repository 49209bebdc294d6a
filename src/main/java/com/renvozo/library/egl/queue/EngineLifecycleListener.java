package com.renvozo.library.egl.queue;

import android.os.Handler;

public class EngineLifecycleListener {

    public static Object onReady() {
        return null;
    }

    public static Object onThreadReleased() {
        return null;
    }

    public static Object onHandlerReady(Handler handler) {
        return null;
    }

    public static Object onReleaseIgnored() {
        return null;
    }

    public static Object onReleaseCompleted() {
        return null;
    }

    public static Object onPrepareIgnored() {
        return null;
    }

    public static Object onHandlerReady(Object value) {
        return null;
    }
}
