/*
 * LogPrinter that forwards messages to android.util.Log under a "[GidLog]-" tag prefix, dropping
 * any level below the static minLevel threshold.
 */
package com.renvozo.library.gid.base;

import android.util.Log;

import com.res.ANRTrace;

class AndroidLogger implements LogPrinter {

    private static final String TAG_PREFIX = "[GidLog]-";
    static int minLevel = 0;

    static {
        ANRTrace.e(49741);
        // With the threshold at Log.ASSERT, every level from VERBOSE through ERROR returns early
        // in log unless minLevel is changed from elsewhere in the package.
        minLevel = Log.ASSERT;
        ANRTrace.a(49741);
    }

    @Override
    public void log(int level, String tag, String msg) {
        ANRTrace.e(49739);
        if (level < minLevel) {
            ANRTrace.a(49739);
            return;
        }
        // Only DEBUG, INFO, WARN and ERROR are printed; any other level that passes the threshold,
        // such as ASSERT, falls to default and prints nothing.
        switch (level) {
            case Log.DEBUG:
                Log.d(TAG_PREFIX + tag, msg);
                break;
            case Log.INFO:
                Log.i(TAG_PREFIX + tag, msg);
                break;
            case Log.WARN:
                Log.w(TAG_PREFIX + tag, msg);
                break;
            case Log.ERROR:
                Log.e(TAG_PREFIX + tag, msg);
                break;
            default:
                break;
        }
        ANRTrace.a(49739);
    }

    @Override
    public int getLevel() {
        ANRTrace.e(49740);
        int level = minLevel;
        ANRTrace.a(49740);
        return level;
    }

}
