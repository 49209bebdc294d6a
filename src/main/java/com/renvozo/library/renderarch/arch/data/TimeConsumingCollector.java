package com.renvozo.library.renderarch.arch.data;

import com.renvozo.library.trace.EngineClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Times the stages of one frame by name. A stage runs from start/begin/startProcess to
 * stop/end/endProcess; the end call gives the cost in milliseconds. Timing is done only while
 * enabled is set (RenderFpsManager sets it).
 */
public class TimeConsumingCollector {

    /**
     * volatile, so a change made on one thread is seen on others without locking.
     */
    public static volatile boolean enabled = false;

    /**
     * Stage names reported as fps rather than as cost.
     */
    public static final List<String> fpsKeys = new ArrayList<>();

    /**
     * Names of the output receivers whose stages are timed.
     */
    public static final List<String> RECEIVER_NAMES = new ArrayList<>();

    private static final String SEND_KEY_PREFIX = "send_";

    /**
     * One open start per name: starting a name again replaces its earlier start.
     */
    private final Map<String, Long> starts = new HashMap<>();

    /**
     * The name a stage is reported under.
     */
    public static String getSendKey(String name) {
        // For example, "render" is reported as "send_render".
        return SEND_KEY_PREFIX + name;
    }

    /**
     * Synchronized with markEnd and clearAll, which guard the same map.
     */
    public synchronized void markStart(String name, long time) {
        starts.put(name, time);
    }

    /**
     * Ends a stage at the given time; returns its cost in ms, or null if it was not started.
     */
    public synchronized Long markEnd(String name, long time) {
        // The start is removed, so a stage ends once; a second end for it returns null.
        Long start = starts.remove(name);
        if (start == null) {
            return null;
        }
        return EngineClock.toMillis(time - start);
    }

    /**
     * begin/end and startProcess/endProcess are aliases of start/stop, all timed by
     * EngineClock.now.
     */
    public void start(String name) {
        markStart(name, EngineClock.now());
    }

    public Long stop(String name) {
        return markEnd(name, EngineClock.now());
    }

    public void begin(String name) {
        start(name);
    }

    public Long end(String name) {
        return stop(name);
    }

    public void startProcess(String name) {
        start(name);
    }

    public Long endProcess(String name) {
        return stop(name);
    }

    /**
     * Records a stage that began at start (an EngineClock value) and ends now.
     */
    public Long recordFrom(String name, long start) {
        // An open start under the same name is replaced by the given one.
        markStart(name, start);
        return stop(name);
    }

    /**
     * Drops all open stages; ending one of them afterwards returns null.
     */
    public synchronized void clearAll() {
        starts.clear();
    }
}
