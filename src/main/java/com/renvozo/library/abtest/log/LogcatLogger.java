/*
 * Forwards log messages to Android logcat under a fixed tag prefix, dropping anything below the
 * shared static level.
 */
package com.renvozo.library.abtest.log;

import android.util.Log;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
class LogcatLogger implements LogSink {
    private static final String TAG_PREFIX = "[ABLog]-";
    /**
     * The threshold is static, so one value applies to every instance.
     */
    static int level = Logger.LEVEL_ASSERT;

    @Override
    public void write(int level, String tag, String message) {
        if (level < LogcatLogger.level) {
            return;
        }
        // Only ERROR, WARN, INFO and DEBUG are printed; other levels that pass the filter produce
        // no output.
        switch (level) {
            case Log.ERROR:
                Log.e(TAG_PREFIX + tag, message);
                break;
            case Log.WARN:
                Log.w(TAG_PREFIX + tag, message);
                break;
            case Log.INFO:
                Log.i(TAG_PREFIX + tag, message);
                break;
            case Log.DEBUG:
                Log.d(TAG_PREFIX + tag, message);
                break;
        }
    }

    @Override
    public int getLevel() {
        return level;
    }
}
