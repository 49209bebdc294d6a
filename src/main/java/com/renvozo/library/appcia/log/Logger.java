/*
 * Static logging facade in which each level method forwards to log. log drops messages below
 * logLevel, then either prints through the current LogPrinter with the tag prefixed or, when no
 * printer is set, buffers a LogRecord. setPrinter installs a printer and replays the buffer in
 * arrival order while holding the printer lock. All state is static and shared by the whole
 * process; the static initializer starts at VERBOSE with buffering on and no printer.
 */
package com.renvozo.library.appcia.log;

import androidx.annotation.RestrictTo;

import com.res.ANRTrace;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public final class Logger {

    // Severity grows with the number, and log compares numerically: a message is kept when its
    // level is at least logLevel.
    public static final int VERBOSE = 2;
    public static final int DEBUG = 3;
    public static final int INFO = 4;
    public static final int WARN = 5;
    public static final int ERROR = 6;
    public static final int ASSERT = 7;

    /**
     * Prefix of log TAG, the final TAG is always `MTA_TAG`
     */
    private final static String TAG_PREFIX = "MTA_";

    // Like the other level methods, this only fixes the level; format and args reach the printer
    // unformatted.
    public static void debug(String tag, Throwable throwable, String format, Object... args) {
        ANRTrace.enter(52648);
        log(DEBUG, tag, throwable, format, args);
        ANRTrace.exit(52648);
    }

    public static void error(String tag, Throwable throwable, String format, Object... args) {
        ANRTrace.enter(52645);
        log(ERROR, tag, throwable, format, args);
        ANRTrace.exit(52645);
    }

    public static LogPrinter getPrinter(){
        ANRTrace.enter(52641);
        // The one-element array doubles as the lock guarding the printer slot, shared with
        // setPrinter.
        LogPrinter[] printers = currentPrinter;
        LogPrinter printer;
        synchronized (printers) {
            printer = currentPrinter[0];
        }
        ANRTrace.exit(52641);
        return printer;
    }

    public static int getLogLevel() {
        ANRTrace.enter(52643);
        int level = logLevel;
        ANRTrace.exit(52643);
        return level;
    }

    public static void info(String tag, Throwable throwable, String format, Object... args) {
        ANRTrace.enter(52647);
        log(INFO, tag, throwable, format, args);
        ANRTrace.exit(52647);
    }

    public static void log(int level, String tag, Throwable throwable, String format, Object... args) {
        ANRTrace.enter(52650);
        // Levels below logLevel are dropped before printing and before buffering. logLevel is read
        // without the lock used by setLogLevel.
        if (logLevel > level) {
            ANRTrace.exit(52650);
            return;
        }

        LogPrinter printer = getPrinter();
        if (printer != null) {
            // On the direct path the tag gets its prefix here, so tag "Net" prints as "MTA_Net".
            printer.print(level, TAG_PREFIX + tag, throwable, format, args);
        } else if (bufferEnabled) {
            // Keep logs until a printer is set; drop them all once the buffer is full
            if (pendingLogs.size() < MAX_BUFFER_SIZE) {
                // The record stores the untruncated tag; the prefix is added only on dispatch.
                pendingLogs.add(new LogRecord(level, tag, throwable, format, args));
            } else {
                // On overflow the whole buffer is discarded, not just the oldest entries, and
                // buffering stays off until clearBuffer is called. Example: the 2001st pending log
                // clears all 2000.
                pendingLogs.clear();
                bufferEnabled = false;
            }
        }
        ANRTrace.exit(52650);
    }

    private static void flushPending(LogPrinter printer) {
        ANRTrace.enter(52638);
        // An empty buffer returns before the printer is checked.
        if (pendingLogs.isEmpty()) {
            ANRTrace.exit(52638);
            return;
        }

        // A null printer leaves the buffer intact for a later setPrinter.
        if (printer == null) {
            ANRTrace.exit(52638);
            return;
        }

        // Iterating the synchronized list holds its own lock, so a log call that skips the printer
        // lock cannot add concurrently.
        synchronized (pendingLogs) {
            for (LogRecord record : pendingLogs) {
                // Records replay in the order they were added, since log appends to the end of the
                // list.
                record.dispatch(printer);
            }

            // Cleared after replay so a later setPrinter does not print the same records again.
            pendingLogs.clear();
        }
        ANRTrace.exit(52638);
    }

    private static final int MAX_BUFFER_SIZE = 2000;
    // Starts true in the static block; an overflow in log sets it false, and only clearBuffer sets
    // it true again.
    private static boolean bufferEnabled;
    private static final List<LogRecord> pendingLogs;
    // Single slot holding the printer, null until setPrinter stores one; the array object is
    // final, so it can serve as a lock while its element changes.
    private static final LogPrinter[] currentPrinter;

    public static void clearBuffer() {
        ANRTrace.enter(52639);
        // Drops pending records without printing them.
        pendingLogs.clear();
        // Also turns buffering back on after an overflow disabled it.
        bufferEnabled = true;
        ANRTrace.exit(52639);
    }

    // Minimum level printed or buffered; it is VERBOSE after class initialization and changes only
    // through setLogLevel.
    private static int logLevel;

    static {
        ANRTrace.enter(52651);
        bufferEnabled = true;
        // Wrapped so that individual add and clear calls from different threads are serialized;
        // iteration still needs the explicit lock taken in flushPending.
        pendingLogs = Collections.synchronizedList(new LinkedList<>());
        currentPrinter = new LogPrinter[1];
        logLevel = VERBOSE;
        ANRTrace.exit(52651);
    }

    public static void setLogLevel(int value) {
        ANRTrace.enter(52642);
        // Accepts 2 through 7 inclusive; for example, 8 throws.
        if ((VERBOSE > value) || (value > ASSERT)) {
            ANRTrace.exit(52642);
            throw new IllegalArgumentException("value must be between VERBOSE and ASSERT!");
        }

        synchronized (Logger.class)
        {
            // Writes under the class lock, which is a different lock from the one guarding the
            // printer slot.
            logLevel = value;
        }
        ANRTrace.exit(52642);
    }

    public static void setPrinter(LogPrinter printer) {
        ANRTrace.enter(52640);
        LogPrinter[] printers = currentPrinter;
        try {
            synchronized (printers) {
                currentPrinter[0] = printer;
                // Flushing under the printer lock means pending logs come out before later calls
                // can see the new printer. A null printer keeps them buffered.
                flushPending(printer);
            }
        } finally {
            ANRTrace.exit(52640);
        }
    }

    public static void verbose(String tag, Throwable throwable, String format, Object... args) {
        ANRTrace.enter(52649);
        log(VERBOSE, tag, throwable, format, args);
        ANRTrace.exit(52649);
    }

    public static void warn(String tag, Throwable throwable, String format, Object... args) {
        ANRTrace.enter(52646);
        log(WARN, tag, throwable, format, args);
        ANRTrace.exit(52646);
    }

    public static void assertLog(String tag, Throwable throwable, String format, Object... args) {
        ANRTrace.enter(52644);
        log(ASSERT, tag, throwable, format, args);
        ANRTrace.exit(52644);
    }

    // Captures one buffered call with its unprefixed tag and the args array as passed; dispatch
    // adds the prefix so replayed lines look like direct ones.
    private final static class LogRecord {

        private final int level;
        private final String tag;
        private final Throwable throwable;
        private final String message;
        private final Object[] args;

        public LogRecord(int level, String tag, Throwable throwable, String message, Object[] args) {
            this.level = level;
            this.tag = tag;
            this.throwable = throwable;
            this.message = message;
            this.args = args;
        }

        public void dispatch(LogPrinter printer) {
            ANRTrace.enter(52637);
            printer.print(level, TAG_PREFIX + tag, throwable, message, args);
            ANRTrace.exit(52637);
        }
    }
}
