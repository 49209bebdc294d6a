package com.renvozo.library.analytics.log;

/**
 * A destination of the SDK's log lines (logcat, a file), with the lowest level it takes.
 */
interface LogSink {
    void log(int level, String tag, String message);

    int getMinLevel();
}
