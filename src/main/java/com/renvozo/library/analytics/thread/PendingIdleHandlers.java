/*
 * Collects idle handlers from any thread and registers them on the analytics thread's message
 * queue. The first add while none are pending creates the list and posts one runner to the front
 * of AnalyticsExecutor's queue; later adds append to that list. The runner adds every collected
 * handler to its own thread's queue, then clears the list.
 */
package com.renvozo.library.analytics.thread;

import android.os.Looper;
import android.os.MessageQueue;

import androidx.annotation.GuardedBy;

import com.renvozo.library.analytics.app.util.ListNode;

public class PendingIdleHandlers implements Runnable {
    private static final Object LOCK;
    @GuardedBy("LOCK")
    private static ListNode<MessageQueue.IdleHandler> pendingHandlers;

    static {
        com.res.ANRTrace.e(54698);
        LOCK = new Object();
        com.res.ANRTrace.a(54698);
    }

    private PendingIdleHandlers() {
        // should not be instantiated from outside
    }

    public static void addIdleHandler(MessageQueue.IdleHandler idleHandler) {
        try {
            com.res.ANRTrace.e(54696);
            synchronized (LOCK) {
                if (pendingHandlers == null) {
                    pendingHandlers = ListNode.of(idleHandler);
                    AnalyticsExecutor.getInstance().postAtFrontOfQueue(new PendingIdleHandlers());
                } else {
                    pendingHandlers.append(idleHandler);
                }
            }
        } finally {
            com.res.ANRTrace.a(54696);
        }
    }

    @Override
    public void run() {
        try {
            com.res.ANRTrace.e(54697);
            synchronized (LOCK) {
                if (pendingHandlers == null) {
                    return;
                }
                for (ListNode<MessageQueue.IdleHandler> iter = pendingHandlers; iter != null; iter = iter.next()) {
                    Looper.myQueue().addIdleHandler(iter.value);
                }
                // Clearing under LOCK makes the next addIdleHandler start a new batch and post a
                // new runner.
                pendingHandlers = null;
            }
        } finally {
            com.res.ANRTrace.a(54697);
        }
    }
}
