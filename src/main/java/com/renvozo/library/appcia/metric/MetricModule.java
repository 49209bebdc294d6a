/*
 * Lifecycle contract for a metric: a name, attachment to an Android Context, a readiness check,
 * and start, resume, pause and stop transitions.
 */
package com.renvozo.library.appcia.metric;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface MetricModule {

    @NonNull
    String getName();

    void attach(@NonNull Context context);

    boolean isReady();

    void start();

    void resume();

    void pause();

    void stop();
}
