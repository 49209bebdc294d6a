/*
 * Defines a closed set of five priority levels, each carrying an int that callers can compare
 * numerically. The private constructor allows no other instances, so the five constants can also
 * be compared by identity.
 */
package com.renvozo.library.analytics;

import com.res.ANRTrace;

/**
 * Fixed priority levels from 7 (HIGH) down to 3 (LOW); the private constructor means these five
 * are the only instances.
 */
public final class LogLevel {
    public static final LogLevel HIGH;
    public static final LogLevel MEDIUM_HIGH;
    public static final LogLevel MEDIUM;
    public static final LogLevel MEDIUM_LOW;
    public static final LogLevel LOW;
    /**
     * Higher value means higher priority; the five constants use only 3 to 7.
     */
    final int level;

    static {
        // The constants are created between matching ANRTrace.begin and end calls that use the
        // same id.
        ANRTrace.begin(52179);
        HIGH = new LogLevel(7);
        MEDIUM_HIGH = new LogLevel(6);
        MEDIUM = new LogLevel(5);
        MEDIUM_LOW = new LogLevel(4);
        LOW = new LogLevel(3);
        ANRTrace.end(52179);
    }

    private LogLevel(int level2) {
        this.level = level2;
    }
}
