package com.renvozo.library.gid.base.thread;

import androidx.annotation.NonNull;

/**
 * Where the gid SDK's work runs: a thread with a queue of tasks.
 */
public interface TaskExecutor {
    /**
     * Queues the task on the executor's thread behind what is already queued.
     */
    void post(@NonNull Runnable task);

    void postDelayed(@NonNull Runnable task, long delayMillis);

    void postAtFrontOfQueue(@NonNull Runnable task);

    void removeCallbacks(@NonNull Runnable runnable);
}
