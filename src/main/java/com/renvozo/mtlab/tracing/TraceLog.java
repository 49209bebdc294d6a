/*
 * Logs to the Android error log under tag MTLog, but only while the static debugEnabled flag,
 * which TraceReporter sets, is true.
 */
package com.renvozo.mtlab.tracing;

import android.util.Log;

import com.res.ANRTrace;

public class TraceLog {

    public static boolean debugEnabled;

    public static void log(String log) {
        ANRTrace.e(56394);
        if (debugEnabled) {
            Log.e("MTLog", log + "");
        }
        ANRTrace.a(56394);
    }

}
