/*
 * Adapts TaskExecutor onto an Android Handler, forwarding each call unchanged.
 */
package com.renvozo.library.abtest.thread;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.res.ANRTrace;

@RestrictTo(RestrictTo.Scope.LIBRARY)
class MainHandlerExecutor implements TaskExecutor {
    /**
     * Bound to the looper of the constructing thread, so it must be built on a thread that has a
     * looper, such as the thread running AnalyticsDispatcher's ready callback; elsewhere Handler
     * receives null.
     */
    private final Handler handler = new Handler(Looper.myLooper());

    @Override
    public void postAtFrontOfQueue(@NonNull Runnable runnable) {
        ANRTrace.enter(50660);
        handler.postAtFrontOfQueue(runnable);
        ANRTrace.exit(50660);
    }

    @Override
    public void removeCallbacks(@NonNull Runnable runnable) {
        ANRTrace.enter(50662);
        handler.removeCallbacks(runnable);
        ANRTrace.exit(50662);
    }

    @Override
    public void postDelayed(@NonNull Runnable runnable, long delayMillis) {
        ANRTrace.enter(50661);
        handler.postDelayed(runnable, delayMillis);
        ANRTrace.exit(50661);
    }

    @Override
    public void post(@NonNull Runnable runnable) {
        ANRTrace.enter(50659);
        handler.post(runnable);
        ANRTrace.exit(50659);
    }
}
