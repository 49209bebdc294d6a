/*
 * Installs a recording delegate in the facade's shared state, logs one debug and one error line at
 * the error level, then puts the earlier delegate and level back so later tests see the facade as
 * before.
 */
package com.renvozo.library.log;

import static org.junit.Assert.assertEquals;
import static java.util.Collections.singletonList;

import com.elrovio.beautyplus.AppTestRunner;
import com.renvozo.library.log.core.delegate.LogDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

/** With the log level at error, logError reaches the delegate as an error and logDebug is filtered out. */
@RunWith(AppTestRunner.class)
public class LogFacadeTest {

    private static final String TAG = "LogFacadeTest";

    @Test
    public void atTheErrorLevelOnlyLogErrorReachesTheDelegateAsAnError() {
        final List<String> lines = new ArrayList<>();
        LogDelegate recorder = new LogDelegate() {
            private int level;
            private void record(int rank, String name, String tag, String text) {
                // The tag check skips lines that other code sends through the shared facade
                // meanwhile; the rank check applies the delegate's own level, which starts at 0
                // and so passes every rank until setLogLevel sets it.
                if (rank >= level && TAG.equals(tag)) {
                    synchronized (lines) { lines.add(name + " " + text); }
                }
            }
            @Override public void verbose(String tag, String text) { record(0, "verbose", tag, text); }
            @Override public void debug(String tag, String text) { record(1, "debug", tag, text); }
            @Override public void info(String tag, String text) { record(2, "info", tag, text); }
            @Override public void warn(String tag, String text) { record(3, "warn", tag, text); }
            @Override public void error(String tag, String text) { record(4, "error", tag, text); }
            @Override public void fatal(String tag, String text) { record(5, "fatal", tag, text); }
            @Override public void setLogLevel(int logLevel) { level = logLevel; }
            @Override public int getLogLevel() { return level; }
        };
        // Saved before the swap so the finally block can restore both, even when a log call
        // throws.
        LogDelegate oldDelegate = LogFacade.getLogger();
        int oldLevel = LogFacade.getLogLevel2();
        try {
            LogFacade.setDelegate(recorder);
            LogFacade.setLogLevel(LogFacade.LEVEL_ERROR);
            LogFacade.logDebug(TAG, "details");
            LogFacade.logError(TAG, "upload failed");
        } finally {
            LogFacade.setDelegate(oldDelegate);
            LogFacade.setLogLevel(oldLevel);
        }
        // The list is read under the same lock it is filled under.
        synchronized (lines) {
            // Exactly one line: the debug call is dropped, and the error prefix shows the message
            // reached the delegate's error method.
            assertEquals(singletonList("error upload failed"), lines);
        }
    }
}
