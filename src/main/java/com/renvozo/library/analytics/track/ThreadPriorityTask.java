/*
 * Lowers the priority of whichever thread runs it to Android's background level; one shared
 * instance serves every use.
 */
package com.renvozo.library.analytics.track;

import android.os.Process;

final class ThreadPriorityTask implements Runnable {

    public static final ThreadPriorityTask INSTANCE = new ThreadPriorityTask();

    @Override
    public final void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
    }
}
