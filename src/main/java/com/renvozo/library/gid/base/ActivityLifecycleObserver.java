/*
 * Turns application-wide activity callbacks into dispatcher state codes: created 1, started 2,
 * stopped 3, destroyed 4. Each is keyed by ActivityKeys.keyOf. Resumed, paused and save-state
 * callbacks are ignored.
 */
package com.renvozo.library.gid.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.renvozo.library.gid.base.proxy.activity.ActivityKey;

class ActivityLifecycleObserver implements Application.ActivityLifecycleCallbacks {

  /**
   * Each observer owns its own dispatcher, but all dispatchers post to the same GidThreadExecutor
   * singleton.
   */
  private ActivityAsyncDispatcher dispatcher = new ActivityAsyncDispatcher();

  @Override
  public void onActivityCreated(Activity activity, Bundle bundle) {
    ActivityKey key = ActivityKeys.keyOf(activity);
    dispatcher.enqueueState(key, 1);
  }

  @Override
  public void onActivityStarted(Activity activity) {
    ActivityKey key = ActivityKeys.keyOf(activity);
    dispatcher.enqueueState(key, 2);
  }

  @Override
  public void onActivityResumed(Activity activity) {

  }

  @Override
  public void onActivityPaused(Activity activity) {

  }

  @Override
  public void onActivityStopped(Activity activity) {
    ActivityKey key = ActivityKeys.keyOf(activity);
    dispatcher.enqueueState(key, 3);
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    ActivityKey key = ActivityKeys.keyOf(activity);
    dispatcher.enqueueState(key, 4);
  }
}
