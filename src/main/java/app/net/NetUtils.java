package app.net;

import android.util.Log;

/**
 * The network client's checks and log, under the tag "ApiClient".
 */
final class NetUtils {
    /**
     * A different tag from the requests' "XHttp", so both are needed to see all network logs.
     */
    private static final String TAG = "ApiClient";

    private NetUtils() {
    }

    /** Fails at once, with a NullPointerException, on a missing argument. */
    static <T> T checkNotNull(T object) {
        // The message does not name the argument.
        if (object == null) {
            throw new NullPointerException("argument is null");
        }
        return object;
    }

    static void logDebug(String message) {
        Log.d(TAG, message);
    }

    static void logError(String message) {
        Log.e(TAG, message);
    }
}
