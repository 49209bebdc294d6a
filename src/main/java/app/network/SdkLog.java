package app.network;

import android.util.Log;

/**
 * The ad request's log: debug lines, and trace lines for following one request.
 */
public final class SdkLog {
    private SdkLog() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void trace(String tag, String message) {
        // Verbose level, so logcat can show trace lines apart from debug lines.
        Log.v(tag, message);
    }
}
