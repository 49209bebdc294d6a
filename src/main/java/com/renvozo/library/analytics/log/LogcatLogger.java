/*
 * Sink that writes messages to Android logcat. It adds a fixed prefix to each tag and picks Log.d,
 * Log.i, Log.w or Log.e according to the level. Its static minimum is shared by all instances and
 * is set through AnalyticsLog.setLevels.
 */
package com.renvozo.library.analytics.log;

import android.util.Log;

import com.res.ANRTrace;

class LogcatLogger implements LogSink {
    private static final String TAG_PREFIX = "[TeemoLog]-";
    /**
     * Defaults to 7, so nothing from the level methods, which use levels 3 to 6, is printed until
     * setLevels lowers it.
     */
    static int minLevel;

    static {
        ANRTrace.e(54942);
        minLevel = 7;
        ANRTrace.a(54942);
    }

    LogcatLogger() {
    }

    @Override
    public void log(int level, String tag, String message) {
        ANRTrace.e(54940);
        if (level >= minLevel) {
            // Only levels 3 to 6 have a case, so a level of 7 passes the minimum check but prints
            // nothing.
            switch (level) {
                case 3:
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(TAG_PREFIX);
                    stringBuilder.append(tag);
                    Log.d(stringBuilder.toString(), message);
                    break;
                case 4:
                    StringBuilder stringBuilder2 = new StringBuilder();
                    stringBuilder2.append(TAG_PREFIX);
                    stringBuilder2.append(tag);
                    Log.i(stringBuilder2.toString(), message);
                    break;
                case 5:
                    StringBuilder stringBuilder3 = new StringBuilder();
                    stringBuilder3.append(TAG_PREFIX);
                    stringBuilder3.append(tag);
                    Log.w(stringBuilder3.toString(), message);
                    break;
                case 6:
                    StringBuilder stringBuilder4 = new StringBuilder();
                    stringBuilder4.append(TAG_PREFIX);
                    stringBuilder4.append(tag);
                    Log.e(stringBuilder4.toString(), message);
                    break;
                default:
                    break;
            }
        }
        ANRTrace.a(54940);
    }

    /**
     * AnalyticsLog.LoggerDispatcher takes the lowest value from its sinks, so this value feeds
     * AnalyticsLog's cached threshold.
     */
    @Override
    public int getMinLevel() {
        ANRTrace.e(54941);
        int i = minLevel;
        ANRTrace.a(54941);
        return i;
    }
}
