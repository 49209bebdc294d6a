package app.network;

import android.util.Log;

/**
 * The ad SDK's log, under the tag "AdSdk" unless a tag is given.
 */
public final class DigestMethod {
    private static final String TAG = "AdSdk";

    private DigestMethod() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }
}
