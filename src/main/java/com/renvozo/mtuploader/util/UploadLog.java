/*
 * Gates this class's logging on one static flag that starts false, so nothing reaches Logcat until
 * setEnabled(true) is called. Each level writes under the single Logcat tag MtUploadSDK and puts
 * the caller's tag in brackets: tag FileUtil with message x gives "[FileUtil] x".
 */
package com.renvozo.mtuploader.util;

import android.util.Log;

import com.res.ANRTrace;

public class UploadLog {

    private static boolean enabled;

    static {
        ANRTrace.enter(55739);
        enabled = false;
        ANRTrace.exit(55739);
    }

    public static void debug(String tag, String msg) {
        ANRTrace.enter(55734);
        if (enabled) {
            Log.d("MtUploadSDK", "[" + tag + "] " + msg);
        }
        ANRTrace.exit(55734);
    }

    public static void error(String tag, String msg) {
        ANRTrace.enter(55736);
        if (enabled) {
            Log.e("MtUploadSDK", "[" + tag + "] " + msg);
        }
        ANRTrace.exit(55736);
    }

    public static void error(String tag, String msg, Throwable e) {
        ANRTrace.enter(55737);
        if (enabled) {
            // A null message becomes noMsg, which error(tag, e) relies on because it passes null.
            // A null throwable logs the message without a stack trace.
            if (msg == null) {
                msg = "noMsg";
            }
            if (e == null) {
                Log.e("MtUploadSDK", "[" + tag + "] " + msg);
            } else {
                Log.e("MtUploadSDK", "[" + tag + "] " + msg, e);
            }
        }
        ANRTrace.exit(55737);
    }

    public static void error(String tag, Throwable e) {
        ANRTrace.enter(55738);
        error(tag, null, e);
        ANRTrace.exit(55738);
    }

    public static boolean isEnabled() {
        ANRTrace.enter(55733);
        try {
            return enabled;
        } finally {
            ANRTrace.exit(55733);
        }
    }

    public static void setEnabled(boolean v) {
        ANRTrace.enter(55732);
        enabled = v;
        ANRTrace.exit(55732);
    }

    public static void warn(String tag, String msg) {
        ANRTrace.enter(55735);
        if (enabled) {
            Log.w("MtUploadSDK", "[" + tag + "] " + msg);
        }
        ANRTrace.exit(55735);
    }
}
