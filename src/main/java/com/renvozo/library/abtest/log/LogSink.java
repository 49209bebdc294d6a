package com.renvozo.library.abtest.log;

/**
 * A destination of the A/B SDK's log lines (logcat, a file), with the lowest level it takes.
 */
interface LogSink {
    void write(int level, String tag, String message);

    /**
     * The sink takes only lines at this level or above.
     */
    int getLevel();
}
