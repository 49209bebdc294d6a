/*
 * Collects idle handlers from any thread and registers them in batches on the AnalyticsDispatcher
 * thread's queue. The first add of a batch posts one dispatcher runnable at the front; later adds
 * only append to the pending chain until that runnable drains it.
 */
package com.renvozo.library.abtest.thread;

import android.os.Looper;
import android.os.MessageQueue;

import androidx.annotation.GuardedBy;
import androidx.annotation.RestrictTo;

import com.renvozo.library.abtest.util.ChainNode;
import com.res.ANRTrace;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class IdleHandlerDispatcher implements Runnable {
    private static final Object lock;
    @GuardedBy("LOCK")
    private static ChainNode<MessageQueue.IdleHandler> pendingHandlers;

    static {
        ANRTrace.enter(50575);
        lock = new Object();
        ANRTrace.exit(50575);
    }

    private IdleHandlerDispatcher() {
    }

    public static void addIdleHandler(MessageQueue.IdleHandler idleHandler) {
        ANRTrace.enter(50573);
        synchronized (lock) {
            if (pendingHandlers == null) {
                pendingHandlers = ChainNode.of(idleHandler);

                // Only the call that starts a new chain schedules a run, so one posted runnable
                // serves every handler added before it executes.
                AnalyticsDispatcher.getInstance().postAtFrontOfQueue(new IdleHandlerDispatcher());
            } else {
                pendingHandlers.append(idleHandler);
            }
        }
        ANRTrace.exit(50573);
    }

    @Override
    public void run() {
        ANRTrace.enter(50574);
        synchronized (lock) {
            if (pendingHandlers == null) {
                ANRTrace.exit(50574);
                return;
            }

            ChainNode<MessageQueue.IdleHandler> chainNode = pendingHandlers;

            while (chainNode != null) {
                // Looper.myQueue() is the queue of the thread running this task, which is the
                // dispatcher thread, not the caller of addIdleHandler.
                Looper.myQueue().addIdleHandler(chainNode.value);

                chainNode = chainNode.getNext();
            }

            // Clearing the chain makes the next add start a new batch with a fresh runnable.
            pendingHandlers = null;
        }
        ANRTrace.exit(50574);
    }
}
