package com.elrovio.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import android.util.Log;

/**
 * A named unit of background work for {@link TaskExecutor}. The name shows in the worker thread's
 * name while the task runs and in the log line that reports how long the task waited and ran.
 * Subclasses implement {@link #onDoingInBackground}.
 */
public abstract class SimpleTask implements Runnable {

    private static final String TAG = "SimpleTask";

    private final String name;
    /** Submission order within its pool, set by TaskExecutor. */
    private long order;
    /** Time it was queued, in ms, set by TaskExecutor. */
    private long enqueueTime;
    private int priority;
    /**
     * volatile, so a cancel from another thread is seen when run begins.
     */
    private volatile boolean cancelled;

    public SimpleTask(String name) {
        this.name = name;
    }

    /**
     * Queues the task on the fast pool.
     */
    public static void post(@NonNull SimpleTask task) {
        TaskExecutor.executeFast(task);
    }

    public abstract void onDoingInBackground();

    @Override
    public void run() {
        // Cancelling only works before start; a task already running finishes.
        if (cancelled) {
            return;
        }
        Thread thread = Thread.currentThread();
        String threadName = thread.getName();
        boolean named = !TextUtils.isEmpty(name);
        // A null or empty name leaves the thread name alone. Example: worker "pool-1" running
        // "DrawFrame" is named "pool-1-DrawFrame".
        if (named) {
            thread.setName(threadName + "-" + name);
        }
        long start = System.currentTimeMillis();
        try {
            onDoingInBackground();
        } finally {
            if (named) {
                thread.setName(threadName);
            }
            long end = System.currentTimeMillis();
            // The wait reads 0 when enqueueTime was never set. Example: queued at 1000, started at
            // 1040, ended at 1100 logs "waited 40ms, ran 60ms".
            Log.d(TAG, name + " waited " + (enqueueTime > 0 ? start - enqueueTime : 0) + "ms, ran " + (end - start) + "ms");
        }
    }

    /** Keeps the task from running if it has not started yet. */
    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public String getName() {
        return name;
    }

    public long getOrder() {
        return order;
    }

    public void setOrder(long order) {
        this.order = order;
    }

    public long getEnqueueTime() {
        return enqueueTime;
    }

    public void setEnqueueTime(long enqueueTime) {
        this.enqueueTime = enqueueTime;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
