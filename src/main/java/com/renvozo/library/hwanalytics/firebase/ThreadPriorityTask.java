/*
 * Sets the running thread's priority to 10. The property store's open queues it first, so it
 * applies to every later task on that worker.
 */
package com.renvozo.library.hwanalytics.firebase;

import com.res.ANRTrace;

final class ThreadPriorityTask implements Runnable {

    public static final ThreadPriorityTask INSTANCE;

    static {
        ANRTrace.begin(49561);
        INSTANCE = new ThreadPriorityTask();
        ANRTrace.end(49561);
    }

    @Override
    public final void run() {
        ANRTrace.begin(49560);
        android.os.Process.setThreadPriority(10);
        ANRTrace.end(49560);
    }
}
