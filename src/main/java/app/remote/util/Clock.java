package app.remote.util;

/**
 * The times a caller reads, so that a caller can be given another source than the system's.
 */
public interface Clock {

    long currentTimeMillis();

    long nanoTime();

    long currentThreadTimeMillis();

    long elapsedRealtime();
}
