/*
 * Supplies Clock readings from the platform through one shared instance: wall-clock and nanosecond
 * time from System, and thread CPU time and time since boot from SystemClock.
 */
package app.remote.util;

import android.os.SystemClock;

import androidx.annotation.RestrictTo;
import androidx.annotation.RestrictTo.Scope;

@RestrictTo(Scope.LIBRARY_GROUP)
public class TimeSource implements Clock {

    /**
     * The private constructor makes this the only instance, and getInstance returns it.
     */
    private static final TimeSource instance = new TimeSource();

    public static Clock getInstance() {
        return instance;
    }

    private TimeSource() {
        // Do nothing
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public long nanoTime() {
        return System.nanoTime();
    }

    @Override
    public long currentThreadTimeMillis() {
        return SystemClock.currentThreadTimeMillis();
    }

    @Override
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

}
