package com.renvozo.library.log.core.delegate;

/**
 * Where LogFacade's messages go. Levels rank verbose 0, debug 1, info 2, warn 3, error 4, fatal 5.
 */
public interface LogDelegate {
    void verbose(String tag, String text);

    void debug(String tag, String text);

    void info(String tag, String text);

    void warn(String tag, String text);

    void error(String tag, String text);

    void fatal(String tag, String text);

    /**
     * Takes a rank from 0 verbose to 5 fatal; getLogLevel returns the rank in force.
     */
    void setLogLevel(int logLevel);

    int getLogLevel();
}
