/*
 * Forwards each TaskExecutor call unchanged to an Android Handler bound to the looper of the
 * thread that constructed it.
 */
package com.renvozo.library.analytics.thread;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

/**
 * 封装一个 {@link TaskExecutor} 控制所有行为的执行线程环境，所有被封装的非静态方法执行的线程环境均是其指定的线程
 */
class HandlerExecutor implements TaskExecutor {

    private final Handler mainHandler;

    /**
     * On a thread without a looper, Looper.myLooper() returns null and building the Handler fails,
     * so this must be created on a looper thread, as AnalyticsExecutor does.
     */
    HandlerExecutor() {
        // 绑定到创建时所在线程的 Looper
        mainHandler = new Handler(
                Looper.myLooper()
        );
    }

    @Override
    public void postAtFrontOfQueue(@NonNull Runnable runnable) {
        com.res.ANRTrace.e(54288);
        // Runs before anything already queued, including earlier front posts.
        mainHandler.postAtFrontOfQueue(runnable);
        com.res.ANRTrace.a(54288);
    }

    @Override
    public void removeCallbacks(@NonNull Runnable runnable) {
        com.res.ANRTrace.e(54290);
        mainHandler.removeCallbacks(runnable);
        com.res.ANRTrace.a(54290);
    }

    @Override
    public void postDelayed(@NonNull Runnable runnable, long delay) {
        com.res.ANRTrace.e(54289);
        mainHandler.postDelayed(runnable, delay);
        com.res.ANRTrace.a(54289);
    }

    @Override
    public void post(@NonNull Runnable runnable) {
        com.res.ANRTrace.e(54287);
        mainHandler.post(runnable);
        com.res.ANRTrace.a(54287);
    }
}
