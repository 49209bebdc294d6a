/*
 * Forwards each operation to an Android Handler on the looper of the thread that constructed it.
 */
package com.renvozo.library.gid.base.thread;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

class HandlerExecutor implements TaskExecutor {
    private final Handler handler;

    public HandlerExecutor() {
        // Must be built on a thread with a prepared looper; GidThreadExecutor does this from the
        // worker thread's ready callback.
        handler = new Handler(Looper.myLooper());
    }

    @Override
    public void postAtFrontOfQueue(@NonNull Runnable task) {
        handler.postAtFrontOfQueue(task);
    }

    @Override
    public void post(@NonNull Runnable task) {
        handler.post(task);
    }

    @Override
    public void postDelayed(@NonNull Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }

    @Override
    public void removeCallbacks(@NonNull Runnable runnable) {
        handler.removeCallbacks(runnable);
    }
}
