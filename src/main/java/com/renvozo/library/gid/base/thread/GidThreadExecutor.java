/*
 * Provides one shared background thread that accepts tasks before its looper exists. Until the
 * LooperThread is ready, tasks collect in a PendingTaskQueue; the ready callback, running on that
 * thread, drains the queue into a new HandlerExecutor and swaps it in. Every public operation
 * holds this object's monitor, so no post lands in the queue after it was drained.
 */
package com.renvozo.library.gid.base.thread;

import android.os.HandlerThread;
import android.os.MessageQueue;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

/**
 * 调度SDK使用的工作线程
 */
public class GidThreadExecutor implements TaskExecutor {

    private static final String THREAD_NAME = "MTGid-Thread";

    private static GidThreadExecutor INSTANCE = new GidThreadExecutor();

    private TaskExecutor executor = new PendingTaskQueue();

    private final LooperThread thread;

    public static void addIdleHandler(MessageQueue.IdleHandler idleHandler) {
        IdleHandlerDispatcher.register(idleHandler);
    }

    private GidThreadExecutor() {
        thread = new LooperThread(THREAD_NAME);
        // Registered before start, so the callback is queued and later runs on the new thread
        // inside onLooperPrepared.
        thread.whenReady(new LooperThread.ReadyCallback() {
            @Override
            public void onReady(HandlerThread thread) {
                onThreadStarted(GidThreadExecutor.this);
            }
        });
        thread.start();
    }

    @WorkerThread
    private void switchToHandlerExecutor() {
        synchronized (this) {
            // Built here, on the worker thread, because HandlerExecutor binds to the calling
            // thread's looper.
            HandlerExecutor handlerExecutor = new HandlerExecutor();
            // Delays restart at the drain: a task posted with 3000 ms before the looper started
            // runs 3000 ms after this point, not after its post.
            if (executor instanceof TaskDrainable) {
                ((TaskDrainable) executor).drainTo(handlerExecutor);
            }
            executor = handlerExecutor;
        }
    }

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    static void onThreadStarted(GidThreadExecutor executor) {
        executor.switchToHandlerExecutor();
    }

    @Override
    public void postAtFrontOfQueue(@NonNull Runnable task) {
        synchronized (this) {
            executor.postAtFrontOfQueue(task);
        }
    }

    @Override
    public void post(@NonNull Runnable task) {
        synchronized (this) {
            executor.post(task);
        }
    }

    @Override
    public void postDelayed(@NonNull Runnable task, long delayMillis) {
        synchronized (this) {
            executor.postDelayed(task, delayMillis);
        }
    }

    @Override
    public void removeCallbacks(@NonNull Runnable runnable) {
        synchronized (this) {
            executor.removeCallbacks(runnable);
        }
    }
}
