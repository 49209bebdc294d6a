/*
 * Detects when the whole app moves between foreground and background by counting started
 * activities, and passes each transition to a StageCallback. onActivityStarted raises the count
 * and calls onFrontstage when it goes from 0 to 1. onActivityStopped lowers it and calls
 * onBackstage when it returns to 0. The other lifecycle callbacks call only ANRTrace.
 */
package com.renvozo.library.camera.statistics.stuck;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.res.ANRTrace;

public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

    /**
     * Receives app-wide foreground and background transitions, not per-activity events.
     */
    interface StageCallback {
        void onFrontstage();

        void onBackstage();
    }

    /**
     * Number of activities between onStart and onStop; starts at 0.
     */
    private int startedCount;
    private final StageCallback stageListener;

    public ActivityLifecycleListener(@NonNull StageCallback stageCallback) {
        this.stageListener = stageCallback;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ANRTrace.e(43407);
        ANRTrace.a(43407);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ANRTrace.e(43408);
        startedCount++;
        // Only the 0 to 1 step fires, so starting a second activity (1 to 2) does nothing.
        if (startedCount == 1) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug("ActivityLifecycleCallbacks", "[AppStuck]frontstage");
            }
            stageListener.onFrontstage();
        }
        ANRTrace.a(43408);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ANRTrace.e(43409);
        ANRTrace.a(43409);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ANRTrace.e(43410);
        ANRTrace.a(43410);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ANRTrace.e(43411);
        startedCount--;
        // Fires only when the last started activity stops; while switching activities the new one
        // starts before the old one stops, so the count stays above zero.
        if (startedCount == 0) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug("ActivityLifecycleCallbacks", "[AppStuck]backstage");
            }
            stageListener.onBackstage();
        }
        ANRTrace.a(43411);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        ANRTrace.e(43412);
        ANRTrace.a(43412);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ANRTrace.e(43413);
        ANRTrace.a(43413);
    }
}
