/*
 * Supplies empty bodies for the seven activity callbacks declared below. A tracker registered with
 * the Application can then override only the steps it reacts to, and every other step stays a
 * no-op.
 */
package com.renvozo.library.analytics.extend;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * An activity lifecycle listener that reacts to nothing; trackers override the steps they need.
 */
abstract class BaseTracker implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    /**
     * Called when the activity saves its state; this empty body adds nothing to outState.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
