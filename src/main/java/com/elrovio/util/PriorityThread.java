/*
 * A pool thread that lowers its own OS scheduling priority to background when run starts, before
 * executing its target; it keeps a reference to the factory that created it.
 */
package com.elrovio.util;

import android.os.Process;

class PriorityThread extends Thread {
    final TaskExecutor.NamedThreadFactory factory;

    PriorityThread(TaskExecutor.NamedThreadFactory factory, ThreadGroup group, Runnable target, String name, long stackSize) {
        super(group, target, name, stackSize);
        this.factory = factory;
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        super.run();
    }
}
