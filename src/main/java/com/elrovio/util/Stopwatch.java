package com.elrovio.util;

public class Stopwatch {

    private long startTime;

    private Stopwatch() {
    }

    public static Stopwatch create() {
        return new Stopwatch();
    }

    /** Same as {@link #create()}. */
    public static Stopwatch newInstance() {
        return create();
    }

    /** Same as {@link #create()}. */
    public static Stopwatch getInstance() {
        return create();
    }

    /** Same as {@link #createStarted()}. */
    public static Stopwatch begin() {
        return createStarted();
    }

    public static Stopwatch createStarted() {
        Stopwatch stopwatch = new Stopwatch();
        stopwatch.start();
        return stopwatch;
    }

    /**
     * Only meaningful after start() or lap(), since startTime is 0 until then.
     */
    public long getElapsedMillis() {
        return System.currentTimeMillis() - startTime;
    }

    /** Same as {@link #getElapsedMillis}. */
    public long getElapsed() {
        return getElapsedMillis();
    }

    /** Same as {@link #getElapsedMillis}. */
    public long elapsed() {
        return getElapsedMillis();
    }

    public void reset() {
        startTime = 0L;
    }

    public void start() {
        startTime = System.currentTimeMillis();
    }

    /**
     * Returns the time since the last start or lap and restarts from now. For example, started at
     * 1000 and lapped at 1250 returns 250.
     */
    public long lap() {
        long ago = startTime;
        startTime = System.currentTimeMillis();
        return startTime - ago;
    }

    /**
     * Initialize stopwatch to a non-started state. Returns the elapsed
     * millisecond count.
     *
     * @return millisecond count.
     */
    public long stop() {
        // A stopwatch that was never started or was reset reports 0.
        if (startTime == 0L) {
            return 0L;
        }

        long ago = startTime;
        long now = System.currentTimeMillis();
        startTime = now;
        startTime = 0L;
        return now - ago;
    }
}
