/*
 * Turns per-activity callbacks into app-level events by counting activities under one lock. The
 * created count going to 1 and back to 0 marks app start and stop. The started count going to 1
 * and back to 0 marks the app entering and leaving the foreground. Only the foreground step does
 * real work, telling ABTestingManager which activity was started; the other hooks just log.
 */
package com.renvozo.library.abtesting.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.renvozo.library.abtesting.ABTestingManager;
import com.renvozo.library.analytics.log.AnalyticsLog;

/**
 * 一个全局的Activity生命周期管理器
 */
public class ApplicationLifecycle implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "ApplicationLifecycle";

    private static final int ZERO = 0;
    private static final int ONE = 1;
    private static final int MINUS_ONE = -1;

    private final Object lock = new Object();

    /**
     * -1 means no create has been seen yet; the first create resets it to 0 before incrementing,
     * and startedCount follows the same rule.
     */
    private int createdCount = -1;
    private int startedCount = -1;

    public ApplicationLifecycle(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }
    public void onAppStart() {
        AnalyticsLog.debug(TAG, "onAppStart: ");
    }
    public void onAppResume(Activity activity) {
        AnalyticsLog.debug(TAG, "onAppResume: ");
        ABTestingManager.onAppForeground(activity,false);
    }
    public void onAppPause() {
        AnalyticsLog.debug(TAG, "onAppPause: ");
    }
    public void onAppStop() {
        AnalyticsLog.debug(TAG, "onAppStop: ");
    }
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        synchronized (lock) {
            if (createdCount == MINUS_ONE) {
                createdCount = ZERO;
            }
            // The first activity takes the count from -1 to 0 to 1 and fires onAppStart; a second
            // one makes it 2 and fires nothing.
            if (++createdCount == ONE) {
                onAppStart();
            }
        }
    }


    @Override
    public void onActivityDestroyed(Activity activity) {
        synchronized (lock) {
            if (--createdCount == ZERO) {
                onAppStop();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }


    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }
    @Override
    public void onActivityStarted(Activity activity) {
        synchronized (lock) {
            if (startedCount == MINUS_ONE) {
                startedCount = ZERO;
            }
            // Counting starts rather than resumes means going from activity A to B (B starts
            // before A stops) keeps the count at 1 or more, so onAppResume is not fired again.
            if (++startedCount == ONE) {
                onAppResume(activity);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        synchronized (lock) {
            if (--startedCount == ZERO) {
                onAppPause();
            }
        }
    }
}
