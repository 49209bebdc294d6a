package com.renvozo.library.gid.base;

/**
 * A destination of the gid SDK's log lines (logcat, a file), with the lowest level it takes.
 */
interface LogPrinter {
    void log(int level, String tag, String content);

    /**
     * The lowest level this printer takes; lines below it are for others.
     */
    int getLevel();
}
