/*
 * Reports the default display's size in pixels as the text height "x" width. It returns null when
 * the context, the window manager or the display is not available.
 */
package com.renvozo.library.optimus.apm.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.res.ANRTrace;

public class ScreenInfo {

    public static String getScreenSize(Context context) {
        ANRTrace.e(55388);
        if (context == null) {
            ANRTrace.a(55388);
            return null;
        }
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            ANRTrace.a(55388);
            return null;
        }
        Display display = windowManager.getDefaultDisplay();
        if (display == null) {
            ANRTrace.a(55388);
            return null;
        }
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);

        int height = dm.heightPixels;
        int width = dm.widthPixels;

        // Height comes first. For example, a portrait screen 1080 pixels wide and 1920 tall gives
        // "1920x1080".
        String screenSize = height + "x" + width;
        ANRTrace.a(55388);
        return screenSize;
    }

}
