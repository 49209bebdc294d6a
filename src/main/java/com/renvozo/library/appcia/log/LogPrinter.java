package com.renvozo.library.appcia.log;

/**
 * Where the CIA logs are printed: a level, a tag, an optional throwable and a format with its
 * arguments.
 */
public interface LogPrinter {
    /**
     * The format and its args arrive separately, so the printer does the formatting.
     */
    void print(int level, String tag, Throwable throwable, String format, Object... args);
}
