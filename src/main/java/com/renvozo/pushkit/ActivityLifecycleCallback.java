package com.renvozo.pushkit;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the app's started activities and tells push when the app comes to the foreground (the
 * first one starts) or goes to the background (the last one stops); light pushes are held back
 * while the app is in front.
 */
class ActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {
    private final PushControl control;
    /**
     * Activities between onStart and onStop, changed only in lifecycle callbacks on the main
     * thread.
     */
    private int startedCount;

    ActivityLifecycleCallback(PushControl control) {
        this.control = control;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only the step from 0 to 1 reports foreground. The next activity starts before the
        // previous one stops, so moving between activities never hits 0.
        if (startedCount++ == 0) {
            control.getLightPushHelper().setAppForeground(true);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard keeps a stop without a seen start from driving the count negative.
        if (startedCount > 0 && --startedCount == 0) {
            control.getLightPushHelper().setAppForeground(false);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
