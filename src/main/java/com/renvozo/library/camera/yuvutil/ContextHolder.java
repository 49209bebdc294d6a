/*
 * Holds one process-wide application Context, which YuvUtils uses to decide how to load its native
 * library.
 */
package com.renvozo.library.camera.yuvutil;

import android.content.Context;

public class ContextHolder {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        // Stores the application context rather than the argument, so a passed Activity is not
        // kept alive; a null argument throws NullPointerException.
        ContextHolder.context = context.getApplicationContext();
    }
}
