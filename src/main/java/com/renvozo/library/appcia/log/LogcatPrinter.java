/*
 * Writes log records to Logcat through Log.println and drops any record whose level is below the
 * minimum given at construction. When a throwable is passed, its stack trace is appended to the
 * message.
 */
package com.renvozo.library.appcia.log;

import android.os.Build;
import android.util.Log;

import androidx.annotation.RestrictTo;

import com.res.ANRTrace;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public final class LogcatPrinter implements LogPrinter {

    private final static int MAX_TAG_LENGTH = 23;
    // Compared with the level passed to print: with minLevel Log.INFO (4), a Log.DEBUG (3) record
    // is dropped.
    private final int minLevel;

    public LogcatPrinter(int minLevel) {
        this.minLevel = minLevel;
    }

    // Uses format as-is when there are no args, so a literal % is not interpreted; otherwise it
    // applies String.format. For example, format a=%d with args {5} and no throwable gives a=5.
    private String formatMessage(Throwable throwable, String format, Object... args) {
        ANRTrace.enter(52625);
        if (args == null || args.length == 0) {
            if (throwable != null) {
                format = format + '\n' + Log.getStackTraceString(throwable);
            }
        } else if (throwable != null) {
            format = String.format(format, args) + '\n' + Log.getStackTraceString(throwable);
        } else {
            format = String.format(format, args);
        }

        ANRTrace.exit(52625);
        return format;
    }

    @Override
    public void print(int level, String tag, Throwable throwable, String format, Object... args) {
        ANRTrace.enter(52624);
        // Tags longer than 23 characters are truncated below API 26
        final String finalTag;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O || tag == null || tag.length() <= MAX_TAG_LENGTH) {
            finalTag = tag;
        } else {
            finalTag = tag.substring(0, MAX_TAG_LENGTH);
        }
        // This printer's own threshold applies on top of Logger's global level.
        if (minLevel > level) {
            ANRTrace.exit(52624);
            return;
        }

        Log.println(level, finalTag, formatMessage(throwable, format, args));
        ANRTrace.exit(52624);
    }
}
