/*
 * Holds runnables until flush runs them, and after that runs newly enqueued runnables directly on
 * the calling thread. Runnables queued before the flush are wrapped so that, at flush time, they
 * are passed to MainThread2.runOnMainThread. The lock guards the task list, and the flushed flag
 * decides between queuing and running at once.
 */
package com.elrovio.repository;

import androidx.annotation.NonNull;

import com.elrovio.util.MainThread2;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedList;

public final class RunnableQueue {

    /**
     * Holds the wrapping runnables rather than the caller's own, and is touched only while holding
     * lock.
     */
    private final LinkedList<Runnable> tasks = new LinkedList<>();

    @NonNull
    private final Object lock = new Object();
    private boolean flushed;

    /**
     *
     * @param runnable If the queue was flushed, The runnable will run immediately
     */
    public final void enqueue(@NonNull Runnable runnable) {
        ANRTrace.start(39629);
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        // The flag is read outside the lock and is not volatile, so it is read again under the
        // lock; a runnable enqueued while a flush is running then runs directly.
        if (!this.flushed) {
            try {
                boolean queued = false;
                synchronized (this.lock) {
                    if (!this.flushed) {
                    queued = true;
                    this.tasks.add(new Runnable() {
                        @Override
                        public final void run() {
                            ANRTrace.start(36786);
                            MainThread2.runOnMainThread(runnable);
                            ANRTrace.end(36786);
                        }
                    });
                    }
                }
                // This late path runs on the caller's thread and skips MainThread2.
                if (!queued) {
                    runnable.run();
                }
            } finally {
                ANRTrace.end(39629);
            }
        } else {
            runnable.run();
            ANRTrace.end(39629);
        }
    }

    @NonNull
    public final Object getLock() {
        try {
            ANRTrace.start(39626);
            return this.lock;
        } finally {
            ANRTrace.end(39626);
        }
    }

    public final void flush() {
        ANRTrace.start(39630);
        this.flushed = true;
        try {
            synchronized (lock) {
                // Each entry hands its original runnable to MainThread2.runOnMainThread instead of
                // running it inline.
                for (Runnable runnable : tasks) {
                    runnable.run();
                }
                // The list is cleared only after the loop, under the same lock, so a second flush
                // finds nothing left to run.
                tasks.clear();
                Unit unit = Unit.INSTANCE;
            }
        } finally {
            ANRTrace.end(39630);
        }
    }

    public final boolean isFlushed() {
        try {
            ANRTrace.start(39627);
            return this.flushed;
        } finally {
            ANRTrace.end(39627);
        }
    }

    /**
     * Setting the flag to false turns queuing back on, and a later flush runs only what was added
     * after that.
     */
    public final void setFlushed(boolean z) {
        try {
            ANRTrace.start(39628);
            this.flushed = z;
        } finally {
            ANRTrace.end(39628);
        }
    }
}
