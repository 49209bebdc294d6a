/*
 * Keeps one process-wide pair of start and end timestamps and reports their difference as an
 * event. Callers run markStart, then markEnd, then report or endWithEvent, after which both times
 * reset to zero.
 */
package com.elrovio.statistics;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面耗时统计辅助类
 */
public class PageDurationManager {
    private static final String TAG = "MTPageDurationManager";
    private long startTime;
    private long endTime;
    private boolean active;
    private boolean tracking;
    private static PageDurationManager instance = null;

    /**
     * Lazily creates the single instance with double-checked locking on the class.
     */
    public static PageDurationManager getInstance() {
        if (instance == null) {
            synchronized (PageDurationManager.class) {
                if (instance == null) {
                    instance = new PageDurationManager();
                }
            }
        }
        return instance;
    }

    private PageDurationManager() {

    }

    public long getStartTime() {
        return startTime;
    }

    public boolean isTracking() {
        return tracking;
    }

    public boolean isActive() {
        return active;
    }

    public void endWithEvent(String event) {
        report(event, new HashMap<String, String>(4));
    }

    /**
     * Does nothing while startTime is 0. Otherwise it writes endTime minus startTime in
     * milliseconds into params, which must be non-null and is modified; for example, times of 1000
     * and 3500 give 2500.
     */
    public void report(String eventId, Map<String, String> params) {
        if (startTime == 0L) {
            return;
        }
        params.put("统计时间", String.valueOf(endTime - startTime));
        AnalyticsAgent2.logEventInternal(eventId, params);
        startTime = 0L;
        endTime = 0L;
    }

    public void setTracking(boolean tracking) {
        this.tracking = tracking;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void markStart() {
        startTime = System.currentTimeMillis();
    }

    public void markEnd() {
        endTime = System.currentTimeMillis();
    }
}
