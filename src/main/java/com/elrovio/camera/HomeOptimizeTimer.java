/*
 * A lazily created singleton that logs checkpoint times to Logcat under the tag HomeOptimize. Each
 * method acts only while AppTools.isTestFeatureDisabled() returns true. reset restarts the
 * stopwatch and zeroes totalElapsed; each logMethodTime or logTotalCost then adds the value of
 * timer.lap() to that total.
 */
package com.elrovio.camera;

import android.util.Log;

import com.elrovio.util.AppTools;
import com.elrovio.util.Stopwatch;
import com.res.ANRTrace;

public class HomeOptimizeTimer {

    private static final String TAG = "HomeOptimize";

    private HomeOptimizeTimer() {
        timer = Stopwatch.create();
    }

    private static HomeOptimizeTimer instance;
    /**
     * Creates the instance on the first call; the second check inside the class lock stops two
     * threads that both saw null from each building one.
     */
    public static HomeOptimizeTimer getInstance() {
        ANRTrace.e(34867);
        if (instance == null) {
            synchronized (HomeOptimizeTimer.class) {
                if (instance == null) {
                    instance = new HomeOptimizeTimer();
                }
            }
        }
        HomeOptimizeTimer result = instance;
        ANRTrace.a(34867);
        return result;
    }

    private Stopwatch timer;
    private long totalElapsed;

    public void logTotalCost() {
        ANRTrace.e(34870);
        if (AppTools.isTestFeatureDisabled()) {
            // This also takes a lap and adds it, so the printed total includes the time since the
            // last logMethodTime.
            long time = timer.lap();
            totalElapsed += time;
            Log.e(TAG, "|-- " +totalElapsed + " --|总花费,");
        }
        ANRTrace.a(34870);
    }

    public void logMethodTime(String methodName) {
        ANRTrace.e(34869);
        if (AppTools.isTestFeatureDisabled()) {
            long time = timer.lap();
            totalElapsed += time;
            // Prints only this lap's time; the running total is printed by logTotalCost.
            Log.e(TAG, "|-- " + time + " --|" + methodName + "," + "MethodTimeUtils");
        }
        ANRTrace.a(34869);
    }

    public void reset() {
        ANRTrace.e(34868);
        if (AppTools.isTestFeatureDisabled()) {
            timer.reset();
            timer.start();
            totalElapsed = 0;
        }
        ANRTrace.a(34868);
    }
}
