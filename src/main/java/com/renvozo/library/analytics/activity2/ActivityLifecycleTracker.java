/*
 * Turns Android activity lifecycle callbacks into dispatcher actions. Created, started, stopped
 * and destroyed are mapped to codes 1 to 4 and posted through a single ActivityAsyncDispatcher;
 * resumed, paused and save-state do nothing. Each handled callback first resolves the activity to
 * an IntentSignature. Started and stopped can also attach page parameters from activities that
 * implement PageParamsProvider.
 */
package com.renvozo.library.analytics.activity2;

import android.app.Activity;
import android.app.Application.ActivityLifecycleCallbacks;
import android.os.Bundle;

import com.renvozo.library.analytics.intent.IntentSignature;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.res.ANRTrace;

class ActivityLifecycleTracker implements ActivityLifecycleCallbacks {
    /**
     * The dispatcher has no fields, so one instance per tracker is enough.
     */
    private ActivityAsyncDispatcher dispatcher = new ActivityAsyncDispatcher();

    ActivityLifecycleTracker() {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ANRTrace.e(54221);
        this.dispatcher.dispatch(toActivityInfo(activity), 1);
        ANRTrace.a(54221);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ANRTrace.e(54222);
        IntentSignature info = toActivityInfo(activity);
        // Parameters are attached only when the signature has a tag and the activity provides
        // them; start parameters go into includeRules.
        if (info.tag != null && activity instanceof PageParamsProvider) {
            info.includeRules = ((PageParamsProvider) activity).getStartParams();
        }
        this.dispatcher.dispatch(info, 2);
        ANRTrace.a(54222);
    }

    /**
     * Resumed, paused and save-state events are not tracked.
     */
    @Override
    public void onActivityResumed(Activity activity) {
        ANRTrace.e(54223);
        ANRTrace.a(54223);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ANRTrace.e(54224);
        ANRTrace.a(54224);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ANRTrace.e(54225);
        IntentSignature info = toActivityInfo(activity);
        // Stop parameters go into excludeRules, under the same tag and provider conditions as in
        // onActivityStarted.
        if (info.tag != null && activity instanceof PageParamsProvider) {
            info.excludeRules = ((PageParamsProvider) activity).getStopParams();
        }
        this.dispatcher.dispatch(info, 3);
        ANRTrace.a(54225);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        ANRTrace.e(54226);
        ANRTrace.a(54226);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ANRTrace.e(54227);
        this.dispatcher.dispatch(toActivityInfo(activity), 4);
        ANRTrace.a(54227);
    }

    /**
     * With a context, the context's activity cache maps the activity to its signature; without
     * one, a new signature is built from the activity's hash code, a null second argument and its
     * intent.
     */
    private IntentSignature toActivityInfo(Activity activity) {
        IntentSignature intentSignature;
        ANRTrace.e(54220);
        TeemoContext context = TeemoContext.getInstance();
        if (context != null) {
            intentSignature = (IntentSignature) context.getActivityCache().resolve(activity);
        } else {
            intentSignature = new IntentSignature(activity.hashCode(), null, activity.getIntent());
        }
        ANRTrace.a(54220);
        return intentSignature;
    }
}
