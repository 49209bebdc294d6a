/*
 * Runs Task bodies with at most maxConcurrent in flight. Tasks move from a ready list to a running
 * list, in FIFO order unless insert puts one at the front. A task holds its slot from start until
 * it calls handleNext, which goes through run and finish to free the slot and then dispatch again.
 * Every public method that changes the lists synchronizes on the queue, and dispatch starts task
 * bodies while holding that lock.
 */
package com.elrovio.util.taskqueue;

import androidx.annotation.NonNull;

import com.elrovio.util.MainThread2;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.LinkedList;

public final class TaskQueue {
    private final @NonNull
    LinkedList<Task> readyTasks;
    private final @NonNull
    LinkedList<Task> runningTasks;
    private final int maxConcurrent;

    public TaskQueue(int maxConcurrent) {
        this.maxConcurrent = maxConcurrent;
        this.readyTasks = new LinkedList<>();
        this.runningTasks = new LinkedList<>();
    }


    public final void enqueue(@NonNull Task task) {
        synchronized (this) {
            ANRTrace.begin(8967);
            Intrinsics.checkParameterIsNotNull(task, "task");
            insert(task, false);
            ANRTrace.end(8967);
        }
    }

    public final void insert(@NonNull Task task, boolean toFront) {
        synchronized (this) {
            ANRTrace.begin(8968);
            Intrinsics.checkParameterIsNotNull(task, "task");
            // Putting a task at the front of an empty list is the same as appending it.
            if (!toFront || this.readyTasks.isEmpty()) {
                this.readyTasks.add(task);
            } else {
                this.readyTasks.add(0, task);
            }
            // The task is bound before dispatch, so a body that starts right away can already call
            // handleNext or cancel.
            task.bindRunQueue(this);
            dispatch();
            ANRTrace.end(8968);
        }
    }

    public final int getMaxConcurrent() {
        ANRTrace.begin(8974);
        int maxConcurrent = this.maxConcurrent;
        ANRTrace.end(8974);
        return maxConcurrent;
    }

    public final void run(@NonNull Task runTask) {
        synchronized (this) {
            ANRTrace.begin(8971);
            Intrinsics.checkParameterIsNotNull(runTask, "runTask");
            finish(runTask, true);
            ANRTrace.end(8971);
        }
    }

    public final void finish(@NonNull Task runTask, boolean dispatch) {
        synchronized (this) {
            ANRTrace.begin(8972);
            Intrinsics.checkParameterIsNotNull(runTask, "runTask");
            this.runningTasks.remove(runTask);
            // Freeing the slot always happens right away. The follow-up dispatch is handed to
            // MainThread2.runOnMainThread instead of being called here, and finish(task, false)
            // only frees the slot.
            if (dispatch) {
                MainThread2.runOnMainThread(new Runnable() {
                    @Override
                    public final void run() {
                        ANRTrace.begin(36588);
                        dispatch();
                        ANRTrace.end(36588);
                    }
                });
            }
            ANRTrace.end(8972);
        }
    }

    public final void cancelByTag(@NonNull String tag) {
        synchronized (this) {
            ANRTrace.begin(8969);
            Intrinsics.checkParameterIsNotNull(tag, "tag");
            removeByTag(tag, true);
            ANRTrace.end(8969);
        }
    }

    public final void removeByTag(@NonNull String tag, boolean dispatch) {
        synchronized (this) {
            ANRTrace.begin(8970);
            Intrinsics.checkParameterIsNotNull(tag, "tag");
            Iterator<Task> readyIterator = this.readyTasks.iterator();
            Intrinsics.checkExpressionValueIsNotNull(readyIterator, "readyTasks.iterator()");
            while (readyIterator.hasNext()) {
                if (Intrinsics.areEqual(readyIterator.next().getTag(), tag)) {
                    readyIterator.remove();
                }
            }

            Iterator<Task> runIterator = this.runningTasks.iterator();
            Intrinsics.checkExpressionValueIsNotNull(runIterator, "runningTasks.iterator()");
            while (runIterator.hasNext()) {
                Task runTask = runIterator.next();
                if (Intrinsics.areEqual(runTask.getTag(), tag)) {
                    // Running tasks that match are unbound, so their later handleNext does nothing
                    // instead of freeing a slot a second time.
                    runTask.clearRunQueue();
                    runIterator.remove();
                }
            }

            // Removing running tasks frees slots, so dispatching here lets ready tasks fill them
            // at once.
            if (dispatch) {
                dispatch();
            }
            ANRTrace.end(8970);
        }
    }

    public final void dispatch() {
        synchronized (this) {
            ANRTrace.begin(8973);
            // A maxConcurrent of zero or less means no task ever starts.
            if (this.runningTasks.size() >= this.maxConcurrent) {
                ANRTrace.end(8973);
                return;
            }
            if (this.readyTasks.isEmpty()) {
                ANRTrace.end(8973);
                return;
            }
            Iterator<Task> readyIterator = this.readyTasks.iterator();
            Intrinsics.checkExpressionValueIsNotNull(readyIterator, "readyTasks.iterator()");
            // For example, with max 2, one task running and A, B, C ready: A starts, which fills
            // the queue. The scan then walks B and C without starting them, and they wait for the
            // next dispatch.
            while (readyIterator.hasNext()) {
                Task nextTask = readyIterator.next();
                if (this.runningTasks.size() < this.maxConcurrent) {
                    readyIterator.remove();
                    this.runningTasks.add(nextTask);
                    // start runs the task body synchronously while the lock is held, and the body
                    // may change the ready list, so scanning resumes from a fresh iterator.
                    nextTask.start();
                    readyIterator = this.readyTasks.iterator();
                }
            }
            ANRTrace.end(8973);
        }
    }
}
