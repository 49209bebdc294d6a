package com.renvozo.mtmvcore.backend.android;

import android.content.Context;
import android.util.Log;
import android.view.WindowManager;

import media.kit.graphics.base.BaseApplication;

/**
 * The host of a graphics backend: its context and window manager, and the application (listener)
 * that the backend's GL thread drives.
 */
public class AndroidApplication {
    /**
     * All three are null until a subclass sets them; j_2 sets them on attach and clears them on
     * detach.
     */
    protected Context context;
    protected BaseApplication applicationListener;
    protected WindowManager windowManager;

    public Context getContext() {
        return context;
    }

    public void log(String text, String text2) {
        // Logs at info level, with the first argument as the tag.
        Log.i(text, text2);
    }

    public BaseApplication getApplicationListener() {
        return applicationListener;
    }

    public WindowManager getWindowManager() {
        return windowManager;
    }
}
