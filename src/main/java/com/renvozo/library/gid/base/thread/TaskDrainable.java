package com.renvozo.library.gid.base.thread;

/**
 * A queue of tasks that can hand its pending tasks on to another executor.
 */
interface TaskDrainable {
    /**
     * Moves the pending tasks to executor, so they run there instead.
     */
    void drainTo(TaskExecutor executor);
}
