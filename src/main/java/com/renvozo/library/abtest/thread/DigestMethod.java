package com.renvozo.library.abtest.thread;

/**
 * A queue of tasks that can hand its pending tasks on to another executor.
 */
interface DigestMethod {
    void flushTo(TaskExecutor executor);
}
