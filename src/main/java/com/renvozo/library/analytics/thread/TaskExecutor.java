package com.renvozo.library.analytics.thread;

import androidx.annotation.NonNull;

/**
 * Where the SDK's work runs: a thread with a queue of tasks.
 */
public interface TaskExecutor {
    void post(@NonNull Runnable runnable);

    void postDelayed(@NonNull Runnable runnable, long delay);

    /**
     * Runs the task before anything already queued.
     */
    void postAtFrontOfQueue(@NonNull Runnable runnable);

    void removeCallbacks(@NonNull Runnable runnable);
}
