/*
 * Turns activity lifecycle callbacks into app-level foreground and background events for an
 * optional VisibilityListener. Started activities are tracked by hash code in a set: the listener
 * hears onForeground when a start leaves exactly one entry and onBackground when a stop leaves
 * none. Every pause is forwarded as onActivityPaused. The created, resumed, destroyed and
 * save-state callbacks do nothing beyond tracing.
 */
package com.renvozo.library.appcia.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;

import java.util.HashSet;

public final class ActivityLifecycleMonitor implements Application.ActivityLifecycleCallbacks {

    private final VisibilityListener listener;
    /**
     * Holds the hash codes of activities that were started and not yet stopped. For example, A
     * starts (size 1, onForeground), B starts (size 2), A stops (size 1), B stops (size 0,
     * onBackground). Two activities with equal hash codes count as one entry.
     */
    private HashSet<Integer> activityHashes;

    /**
     * A null listener is allowed; the set is still kept up to date, but no events are sent.
     */
    public ActivityLifecycleMonitor(@Nullable VisibilityListener changeListener) {
        this.listener = changeListener;
        activityHashes = new HashSet<>(16);
    }

    @Override
    public void onActivityCreated(
        @NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        ANRTrace.enter(51969);
        ANRTrace.exit(51969);
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        ANRTrace.enter(51975);
        ANRTrace.exit(51975);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        ANRTrace.enter(51972);
        VisibilityListener currentListener = this.listener;
        if (currentListener != null) {
            currentListener.onActivityPaused();
        }
        ANRTrace.exit(51972);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        ANRTrace.enter(51971);
        ANRTrace.exit(51971);
    }

    @Override
    public void onActivitySaveInstanceState(
        @NonNull Activity activity, @NonNull Bundle outState) {
        ANRTrace.enter(51974);
        ANRTrace.exit(51974);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        ANRTrace.enter(51970);
        activityHashes.add(activity.hashCode());
        // The first started activity brings the app to the foreground
        if (activityHashes.size() == 1) {
            VisibilityListener currentListener = this.listener;
            if (currentListener != null) {
                currentListener.onForeground();
            }
        }
        ANRTrace.exit(51970);
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        ANRTrace.enter(51973);
        // Removing a hash that was never added changes nothing, but an empty set still triggers
        // onBackground again.
        activityHashes.remove(activity.hashCode());
        // No started activity left: the app went to the background
        if (activityHashes.isEmpty()) {
            VisibilityListener currentListener = this.listener;
            if (currentListener != null) {
                currentListener.onBackground();
            }
        }
        ANRTrace.exit(51973);
    }

    public interface VisibilityListener {

        void onForeground();
        void onBackground();
        void onActivityPaused();
    }
}
