/*
 * Builds non-daemon, normal-priority threads with numbered names, in a thread group taken from the
 * security manager when one is installed and from the creating thread otherwise.
 */
package com.renvozo.global.billing.net;

import com.res.ANRTrace;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class HttpThreadFactory implements ThreadFactory {

    private final ThreadGroup group;
    private final String namePrefix;
    private final AtomicInteger poolNumber = new AtomicInteger(1);
    private final AtomicInteger threadNumber = new AtomicInteger(1);

    HttpThreadFactory() {
        SecurityManager s = System.getSecurityManager();
        group = (s != null) ? s.getThreadGroup() :
                Thread.currentThread().getThreadGroup();
        // The pool counter is per-instance, so it restarts for each new factory.
        namePrefix = "HttpThreadFactory" + poolNumber.getAndIncrement() + "-thread-";
    }

    @Override
    public Thread newThread(Runnable runnable) {
        ANRTrace.enter(50872);
        // A stack size of 0 leaves the size to the platform default. Names count up per factory,
        // so the prefix ends in "-thread-1", then "-thread-2".
        Thread t = new Thread(group, runnable,
                namePrefix + threadNumber.getAndIncrement(),
                0);
        // A new thread inherits daemon status and priority from its creator, so both are reset
        // here.
        if (t.isDaemon()) {
            t.setDaemon(false);
        }
        if (t.getPriority() != Thread.NORM_PRIORITY) {
            t.setPriority(Thread.NORM_PRIORITY);
        }
        ANRTrace.exit(50872);
        return t;
    }
}
