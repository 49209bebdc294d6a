/*
 * Callback interface with one start and one stop notification.
 */
package com.renvozo.library.appcia.metric;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface MetricObserver {

    void onStart();

    void onStop();
}
