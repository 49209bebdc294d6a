/*
 * Lifecycle callbacks that track nothing: each method only makes its trace calls and returns, so
 * activity events are ignored. ActivityCallbacksFactory returns this class when the context
 * reports the feature disabled.
 */
package com.renvozo.library.analytics.activity2;

import android.app.Activity;
import android.app.Application.ActivityLifecycleCallbacks;
import android.os.Bundle;

import com.res.ANRTrace;

/**
 * All seven callbacks have empty bodies, so no IntentSignature is resolved and nothing is posted
 * to the executor.
 */
class NoopActivityCallbacks implements ActivityLifecycleCallbacks {
    NoopActivityCallbacks() {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ANRTrace.e(54566);
        ANRTrace.a(54566);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ANRTrace.e(54567);
        ANRTrace.a(54567);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ANRTrace.e(54568);
        ANRTrace.a(54568);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ANRTrace.e(54569);
        ANRTrace.a(54569);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ANRTrace.e(54570);
        ANRTrace.a(54570);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        ANRTrace.e(54571);
        ANRTrace.a(54571);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ANRTrace.e(54572);
        ANRTrace.a(54572);
    }
}
