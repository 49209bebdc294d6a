/*
 * Batches idle handlers registered from any thread and installs them on the worker thread's
 * message queue. The first registration of a batch posts one dispatcher at the front of
 * GidThreadExecutor; later ones join the chain until that dispatcher runs, adds every handler
 * through Looper.myQueue and clears the chain.
 */
package com.renvozo.library.gid.base.thread;

import android.os.Looper;
import android.os.MessageQueue;

import androidx.annotation.GuardedBy;

import com.renvozo.library.gid.base.ChainNode;

/**
 * 处理闲时任务，在全部队列中的任务结束后，才开始处理等待中的闲时任务
 */
public class IdleHandlerDispatcher implements Runnable {
    private static final Object LOCK = new Object();

    @GuardedBy("LOCK")
    private static ChainNode<MessageQueue.IdleHandler> pendingHandlers;

    public static void register(MessageQueue.IdleHandler idleHandler) {
        synchronized (LOCK) {
            if (pendingHandlers == null) {
                pendingHandlers = ChainNode.of(idleHandler);
                GidThreadExecutor.getInstance()
                        .postAtFrontOfQueue(new IdleHandlerDispatcher());
            } else {
                pendingHandlers.append(idleHandler);
            }
        }
    }

    private IdleHandlerDispatcher() {
    }

    @Override
    public void run() {
        synchronized (LOCK) {
            ChainNode<MessageQueue.IdleHandler> node = pendingHandlers;
            if (node == null) {
                return;
            }
            while (node != null) {
                Looper.myQueue()
                        .addIdleHandler(node.value);
                node = node.getNext();
            }
            // Clearing ends the batch, so the next register starts a new chain and posts a new
            // dispatcher.
            pendingHandlers = null;
        }
    }
}
