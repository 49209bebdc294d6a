package com.renvozo.library.analytics.thread;

/**
 * A queue of tasks that can hand its pending tasks on to another executor.
 */
interface TaskTransferable {
    /**
     * After this call, the pending tasks run on executor instead.
     */
    void flushTo(TaskExecutor executor);
}
