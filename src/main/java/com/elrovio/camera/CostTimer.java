/*
 * Measures elapsed time between checkpoints in one lazily created shared instance. reset restarts
 * the stopwatch and zeroes the total, and each logElapsed adds the latest lap to the running total
 * and logs both with a tag. Both do anything only while AppTools.isTestFeatureDisabled returns
 * true.
 */
package com.elrovio.camera;

import android.util.Log;

import com.elrovio.util.AppTools;
import com.elrovio.util.Stopwatch;
import com.res.ANRTrace;

public class CostTimer {

    private Stopwatch stopwatch;

    private long totalCost;

    private static CostTimer instance;

    private CostTimer() {
        stopwatch = Stopwatch.create();
    }

    /**
     * Creates the instance on first use, with a check inside a class lock so that concurrent first
     * calls build only one.
     */
    public static CostTimer getInstance() {
        ANRTrace.begin(10718);
        if (instance == null) {
            synchronized (CostTimer.class) {
                if (instance == null) {
                    instance = new CostTimer();
                }
            }
        }
        CostTimer costTimer = instance;
        ANRTrace.end(10718);
        return costTimer;
    }

    public void reset() {
        ANRTrace.begin(10719);
        if (AppTools.isTestFeatureDisabled()) {
            stopwatch.reset();
            stopwatch.start();
            totalCost = 0;
        }
        ANRTrace.end(10719);
    }

    public void logElapsed(String tag) {
        ANRTrace.begin(10720);
        if (AppTools.isTestFeatureDisabled()) {
            // If the laps are 120 and then 80, the logged totals are 120 and then 200.
            long i = stopwatch.lap();
            totalCost += i;
            Log.e("CoverContainer", "时间差|-- " + i + " --|," +
                    "总花费|-- " + totalCost + " --| : " + tag);
        }
        ANRTrace.end(10720);
    }


}
