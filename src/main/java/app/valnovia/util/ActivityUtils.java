package app.valnovia.util;

import android.app.Activity;

/**
 * Whether an activity can still show the store's screens.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static boolean isAvailable(Activity activity) {
        // isDestroyed needs API 17; a finishing activity counts as gone.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
