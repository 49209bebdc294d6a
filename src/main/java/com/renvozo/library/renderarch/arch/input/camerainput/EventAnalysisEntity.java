/*
 * Adds a start/stop timer to an AnalysisEntity. logStartTime stores a start reading from
 * EngineClock, and logEndTime turns the elapsed time into a sample through refreshTime and clears
 * the start, so each start yields at most one sample.
 */
package com.renvozo.library.renderarch.arch.input.camerainput;

import com.renvozo.library.trace.EngineClock;
import com.res.ANRTrace;

public class EventAnalysisEntity extends FpsSampler.AnalysisEntity {
    /**
     * Null means no timing is in progress.
     */
    private Long startTime;

    public void clearStartTime() {
        ANRTrace.begin(45840);
        this.startTime = null;
        ANRTrace.end(45840);
    }

    public Long getStartTime() {
        ANRTrace.begin(45841);
        Long l = this.startTime;
        ANRTrace.end(45841);
        return l;
    }

    public long logEndTime() {
        ANRTrace.begin(45837);
        long logEndTime = logEndTime(null);
        ANRTrace.end(45837);
        return logEndTime;
    }

    public void logStartTime() {
        ANRTrace.begin(45835);
        logStartTime(null);
        ANRTrace.end(45835);
    }

    public void logTimeConsuming(long j) {
        ANRTrace.begin(45839);
        refreshTime(j);
        clearStartTime();
        ANRTrace.end(45839);
    }

    /**
     * A new start overwrites any pending one; a null argument takes the current EngineClock
     * reading.
     */
    public void logStartTime(Long l) {
        ANRTrace.begin(45836);
        if (l == null) {
            l = Long.valueOf(EngineClock.now());
        }
        this.startTime = l;
        ANRTrace.end(45836);
    }

    /**
     * Returns 0 and records nothing when no start is stored or the converted duration is not
     * positive. For example, if toMillis of the difference gives 3, refreshTime(3) runs and 3 is
     * returned. The start is cleared on every path, so a second call without a new start returns
     * 0.
     */
    public long logEndTime(Long l) {
        ANRTrace.begin(45838);
        if (this.startTime != null) {
            if (l == null) {
                l = Long.valueOf(EngineClock.now());
            }
            long c = EngineClock.toMillis(l.longValue() - this.startTime.longValue());
            if (c > 0) {
                logTimeConsuming(c);
                ANRTrace.end(45838);
                return c;
            }
        }
        clearStartTime();
        ANRTrace.end(45838);
        return 0;
    }
}
