package com.renvozo.library.abtest.thread;

import androidx.annotation.NonNull;

/**
 * Where the A/B SDK's work runs: a thread with a queue of tasks.
 */
public interface TaskExecutor {
    void post(@NonNull Runnable runnable);

    void postDelayed(@NonNull Runnable runnable, long delayMillis);

    /**
     * The runnable runs ahead of the tasks already queued.
     */
    void postAtFrontOfQueue(@NonNull Runnable runnable);

    /**
     * Also drops delayed runs of the runnable that have not started.
     */
    void removeCallbacks(@NonNull Runnable runnable);
}
