/*
 * Writes log lines to Android's Log and drops those below a settable threshold. The levels are
 * verbose 0, debug 1, info 2, warn 3, error 4 and fatal 5. A line is printed when logLevel is at
 * most its level. Fatal lines also go through Log.e.
 */
package com.renvozo.library.log;

import android.util.Log;

import com.renvozo.library.log.core.delegate.LogDelegate;
import com.res.ANRTrace;

public class AndroidLogPrinter implements LogDelegate {
    /**
     * Starts at 0, so every level prints until setLogLevel raises it. For example, 3 keeps warn,
     * error and fatal, and any value above 5 silences all output.
     */
    private int logLevel = 0;

    @Override
    public void error(String str, String str2) {
        ANRTrace.enter(61761);
        if (this.logLevel <= 4) {
            Log.e(str, str2);
        }
        ANRTrace.exit(61761);
    }

    @Override
    public void setLogLevel(int i) {
        ANRTrace.enter(61764);
        this.logLevel = i;
        ANRTrace.exit(61764);
    }

    @Override
    public void verbose(String str, String str2) {
        ANRTrace.enter(61757);
        if (this.logLevel <= 0) {
            Log.v(str, str2);
        }
        ANRTrace.exit(61757);
    }

    @Override
    public void debug(String str, String str2) {
        ANRTrace.enter(61759);
        if (this.logLevel <= 1) {
            Log.d(str, str2);
        }
        ANRTrace.exit(61759);
    }

    @Override
    public void info(String str, String str2) {
        ANRTrace.enter(61758);
        if (this.logLevel <= 2) {
            Log.i(str, str2);
        }
        ANRTrace.exit(61758);
    }

    @Override
    public void fatal(String str, String str2) {
        ANRTrace.enter(61762);
        if (this.logLevel <= 5) {
            Log.e(str, str2);
        }
        ANRTrace.exit(61762);
    }

    @Override
    public void warn(String str, String str2) {
        ANRTrace.enter(61760);
        if (this.logLevel <= 3) {
            Log.w(str, str2);
        }
        ANRTrace.exit(61760);
    }

    @Override
    public int getLogLevel() {
        ANRTrace.enter(61763);
        int i = this.logLevel;
        ANRTrace.exit(61763);
        return i;
    }
}
