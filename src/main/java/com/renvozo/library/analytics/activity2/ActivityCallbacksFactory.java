/*
 * Chooses which lifecycle callbacks to register: a do-nothing implementation when the given
 * context reports the feature disabled, otherwise a tracker that forwards activity events.
 */
package com.renvozo.library.analytics.activity2;

import android.app.Application.ActivityLifecycleCallbacks;

import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.res.ANRTrace;

public class ActivityCallbacksFactory {

    /**
     * Builds a new instance on each call; teemoContext must be non-null because isFeatureDisabled
     * is called on it directly.
     */
    public static ActivityLifecycleCallbacks create(TeemoContext teemoContext) {
        ANRTrace.e(54810);
        if (teemoContext.isFeatureDisabled()) {
            ActivityLifecycleCallbacks obj = new NoopActivityCallbacks();
            ANRTrace.a(54810);
            return obj;
        }
        ActivityLifecycleCallbacks obj = new ActivityLifecycleTracker();
        ANRTrace.a(54810);
        return obj;
    }
}
