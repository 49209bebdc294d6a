package app.billing.util;

import android.util.Log;

/**
 * The in-app purchase store's log, under one tag.
 */
public final class IapLog {
    private static final String TAG = "IAP";

    private IapLog() {
    }

    public static void debug(String message) {
        // Whether this shows depends on the device's log level for tag IAP.
        Log.d(TAG, message);
    }

    /**
     * Logged at error level, with the exception's stack trace.
     */
    public static void error(String message, Exception e) {
        Log.e(TAG, message, e);
    }
}
