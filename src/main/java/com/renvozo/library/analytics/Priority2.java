package com.renvozo.library.analytics;

import com.res.ANRTrace;

/**
 * Fixed priority levels from 7 (HIGH) down to 3 (LOW); the private constructor means these five
 * are the only instances.
 */
public final class Priority2 {
    public static final Priority2 HIGH;
    public static final Priority2 MEDIUM_HIGH;
    public static final Priority2 MEDIUM;
    public static final Priority2 MEDIUM_LOW;
    public static final Priority2 LOW;
    /**
     * Higher value means higher priority; the five constants use only 3 to 7.
     */
    final int level;

    static {
        ANRTrace.begin(52179);
        HIGH = new Priority2(7);
        MEDIUM_HIGH = new Priority2(6);
        MEDIUM = new Priority2(5);
        MEDIUM_LOW = new Priority2(4);
        LOW = new Priority2(3);
        ANRTrace.end(52179);
    }

    private Priority2(int level2) {
        this.level = level2;
    }
}
