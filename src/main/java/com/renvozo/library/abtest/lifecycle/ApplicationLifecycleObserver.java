/*
 * Counts the application's created and started activities to detect app-level transitions. When
 * the started count rises from zero to one, it calls onAppResume, which asks ABTestingManager for
 * codes, and when the count falls back to zero, it calls onAppPause. When the created count
 * reaches one, it calls onAppStart, and when it returns to zero, it calls onAppStop; both of these
 * only log. The constructor registers the instance with the Application, and every counter update
 * happens under one lock.
 */
package com.renvozo.library.abtest.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.RestrictTo;

import com.renvozo.library.abtest.ABTestingManager;
import com.renvozo.library.abtest.log.Logger;
import com.res.ANRTrace;

/**
 * Application生命周期感知
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ApplicationLifecycleObserver implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "ApplicationLifecycle";
    /**
     * UNSET marks a counter that no activity has touched yet, and the first increment turns it
     * into zero before adding one.
     */
    private static final int UNSET = -1;
    private static final int ONE_VALUE = 1;
    private static final int ZERO_VALUE = 0;
    /**
     * Guards both counters so that each increment or decrement happens together with its threshold
     * check.
     */
    private final Object lock = new Object();

    private int createdCount = UNSET;
    private int startedCount = UNSET;

    public ApplicationLifecycleObserver(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public void onAppStart() {
        ANRTrace.enter(50623);
        Logger.debug(TAG, "onAppStart: ");
        ANRTrace.exit(50623);
    }

    public void onAppResume(Activity activity) {
        ANRTrace.enter(50624);
        Logger.debug(TAG, "onAppResume: ");
        // The activity being started serves as the context, and false is passed through to
        // requestABTestingCode unchanged.
        ABTestingManager.requestABTestingCode(activity, false);
        ANRTrace.exit(50624);
    }

    public void onAppPause() {
        ANRTrace.enter(50625);
        Logger.debug(TAG, "onAppPause: ");
        ANRTrace.exit(50625);
    }

    public void onAppStop() {
        ANRTrace.enter(50626);
        Logger.debug(TAG, "onAppStop: ");
        ANRTrace.exit(50626);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ANRTrace.enter(50616);
        try {
            synchronized (lock) {
                if (createdCount == UNSET) {
                    createdCount = ZERO_VALUE;
                }
                // For the first created activity, UNSET becomes 0 and then 1, which triggers
                // onAppStart, while a second activity makes the count 2 with no callback.
                ++createdCount;
                if (createdCount == ONE_VALUE) {
                    onAppStart();
                }
            }
        } finally {
            ANRTrace.exit(50616);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ANRTrace.enter(50617);
        try {
            synchronized (lock) {
                if (startedCount == UNSET) {
                    startedCount = ZERO_VALUE;
                }
                ++startedCount;
                // Example: starting A gives 1 and a request, and starting B gives 2. Stopping A
                // gives 1, and stopping B gives 0 and onAppPause. Starting A again gives 1 and a
                // new request.
                if (startedCount == ONE_VALUE) {
                    onAppResume(activity);
                }
            }
        } finally {
            ANRTrace.exit(50617);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ANRTrace.enter(50618);
        ANRTrace.exit(50618);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ANRTrace.enter(50619);
        ANRTrace.exit(50619);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ANRTrace.enter(50620);
        try {
            synchronized (lock) {
                --startedCount;
                if (startedCount == ZERO_VALUE) {
                    onAppPause();
                }
            }
        } finally {
            ANRTrace.exit(50620);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        ANRTrace.enter(50621);
        ANRTrace.exit(50621);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ANRTrace.enter(50622);
        try {
            synchronized (lock) {
                --createdCount;
                if (createdCount == ZERO_VALUE) {
                    onAppStop();
                }
            }
        } finally {
            ANRTrace.exit(50622);
        }
    }
}
