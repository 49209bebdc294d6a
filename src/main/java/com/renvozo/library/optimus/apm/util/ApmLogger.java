/*
 * Gates Android log output behind one static flag that starts false and can be switched at
 * runtime. Each logging method checks the flag on every call and writes under the tag "ALog".
 * Callers such as the upload code also check isEnabled first so that they skip building message
 * strings when logging is off.
 */
package com.renvozo.library.optimus.apm.util;

import android.util.Log;

import com.res.ANRTrace;

public class ApmLogger {
    public static final String TAG = "ALog";
    /**
     * Shared by every method here. It is written only by the two setters and read on every log
     * call; it is not volatile, so a change made on one thread has no guaranteed visibility on
     * another.
     */
    private static boolean enabled;

    static {
        ANRTrace.e(55610);
        enabled = false;
        ANRTrace.a(55610);
    }

    /**
     * Has the same effect as setEnabled: both write the same flag.
     */
    @Deprecated
    public static void setEnabledLegacy(boolean enabled) {
        ANRTrace.e(55595);
        ApmLogger.enabled = enabled;
        ANRTrace.a(55595);
    }

    public static void setEnabled(boolean enabled) {
        ANRTrace.e(55596);
        ApmLogger.enabled = enabled;
        ANRTrace.a(55596);
    }

    public static boolean isEnabled() {
        ANRTrace.e(55597);
        boolean z = enabled;
        ANRTrace.a(55597);
        return z;
    }

    public static void verbose(String message) {
        ANRTrace.e(55598);
        if (enabled) {
            Log.v(TAG, message);
        }
        ANRTrace.a(55598);
    }

    public static void verbose(String message, Throwable tr) {
        ANRTrace.e(55599);
        if (enabled) {
            Log.v(TAG, message, tr);
        }
        ANRTrace.a(55599);
    }

    public static void debug(String message) {
        ANRTrace.e(55600);
        if (enabled) {
            Log.d(TAG, message);
        }
        ANRTrace.a(55600);
    }

    public static void debug(String message, Throwable tr) {
        ANRTrace.e(55601);
        if (enabled) {
            Log.d(TAG, message, tr);
        }
        ANRTrace.a(55601);
    }

    public static void info(String message) {
        ANRTrace.e(55602);
        if (enabled) {
            Log.i(TAG, message);
        }
        ANRTrace.a(55602);
    }

    public static void info(String message, Throwable tr) {
        ANRTrace.e(55603);
        if (enabled) {
            Log.i(TAG, message, tr);
        }
        ANRTrace.a(55603);
    }

    public static void warn(String message) {
        ANRTrace.e(55604);
        if (enabled) {
            Log.w(TAG, message);
        }
        ANRTrace.a(55604);
    }

    public static void warn(String message, Throwable tr) {
        ANRTrace.e(55605);
        if (enabled) {
            Log.w(TAG, message, tr);
        }
        ANRTrace.a(55605);
    }

    /**
     * This overload logs the throwable alone, with no message text.
     */
    public static void warn(Throwable tr) {
        ANRTrace.e(55606);
        if (enabled) {
            Log.w(TAG, tr);
        }
        ANRTrace.a(55606);
    }

    public static void error(String message) {
        ANRTrace.e(55607);
        if (enabled) {
            Log.e(TAG, message);
        }
        ANRTrace.a(55607);
    }

    public static void error(Throwable tr) {
        ANRTrace.e(55608);
        if (enabled) {
            // A null message is passed, so only the throwable's details appear in the log entry.
            Log.e(TAG, null, tr);
        }
        ANRTrace.a(55608);
    }

    public static void error(String message, Throwable tr) {
        ANRTrace.e(55609);
        if (enabled) {
            Log.e(TAG, message, tr);
        }
        ANRTrace.a(55609);
    }

}
