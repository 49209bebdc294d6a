/*
 * Static holder of the application Context, giving resources, strings and system services; init
 * must run before any other method, since each one reads appContext directly.
 */
package app.util2;

import android.content.Context;
import android.content.res.Resources;

/**
 * Application Global Context Holder
 */
public class AppContextHolder {

    private static Context appContext;

    private static Resources resources;

    public static Context getAppContext() {
        return appContext;
    }

    public static int getColor(int colorId) {
        return getResources().getColor(colorId);
    }

    public static Resources getResources() {
        // Resources are looked up once on first use and reused afterwards.
        if (resources == null) {
            resources = appContext.getResources();
        }
        return resources;
    }

    public static String getString(int resId) {
        return appContext.getString(resId);
    }

    public static String getFormattedString(int resId, Object... args) {
        return appContext.getString(resId, args);
    }

    public static <T>T getSystemService(String name) {
        // The cast is unchecked, so a wrong T fails at the caller's assignment, not here.
        return (T) appContext.getSystemService(name);
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
