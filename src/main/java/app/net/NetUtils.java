package app.net;

import android.util.Log;

/**
 * The network client's log, under the tag "ApiClient".
 */
final class NetUtils {
    private static final String TAG = "ApiClient";

    private NetUtils() {
    }

    static void logError(String message) {
        Log.e(TAG, message);
    }
}
