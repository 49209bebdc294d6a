/*
 * Exposes the package-private observer as public lifecycle callbacks, a new instance per call.
 */
package com.renvozo.library.gid.base;

import android.app.Application;

public class LifecycleCallbacksFactory {
  public static Application.ActivityLifecycleCallbacks createCallbacks() {
    return new ActivityLifecycleObserver();
  }
}
