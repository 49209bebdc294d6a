/*
 * Holds a tagged unit of work for a TaskQueue. The queue binds itself when the task is inserted
 * and calls start to run the body. When the work is done, handleNext tells the queue to free the
 * slot and schedule more. cancel removes every task with the same tag from the bound queue and
 * unbinds this task. clearRunQueue only unbinds; the queue uses it on running tasks that it
 * cancels.
 */
package com.elrovio.util.taskqueue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.util.ViewUtils;
import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class Task {
    private @NonNull
    final Function0<Unit> runnable;
    private @NonNull
    final String tag;
    private @Nullable
    TaskQueue runQueue;

    public Task(@NonNull Function0<Unit> runnable, @NonNull String tag) {
        Intrinsics.checkParameterIsNotNull(runnable, "runnable");
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        this.runnable = runnable;
        this.tag = tag;
    }

    public final void bindRunQueue(@NonNull TaskQueue runQueue) {
        ANRTrace.begin(24245);
        Intrinsics.checkParameterIsNotNull(runQueue, "runQueue");
        this.runQueue = runQueue;
        ANRTrace.end(24245);
    }

    public final @Nullable
    TaskQueue getRunQueue() {
        ANRTrace.begin(24243);
        TaskQueue runQueue = this.runQueue;
        ANRTrace.end(24243);
        return runQueue;
    }

    public final @NonNull
    Function0<Unit> getRunnable() {
        ANRTrace.begin(24250);
        Function0<Unit> runnable = this.runnable;
        ANRTrace.end(24250);
        return runnable;
    }

    public final @NonNull
    String getTag() {
        ANRTrace.begin(24251);
        String tag = this.tag;
        ANRTrace.end(24251);
        return tag;
    }

    public final void handleNext() {
        ANRTrace.begin(24247);
        ViewUtils.log("handle Next -> " + this.tag, "csx", Debug.DebugLevel.ERROR);
        TaskQueue taskQueue = this.runQueue;
        if (taskQueue != null) {
            // A task that is no longer bound, after cancel or a cancel by tag, makes this call do
            // nothing, so finishing late neither frees a slot nor starts another task.
            taskQueue.run(this);
        }
        ANRTrace.end(24247);
    }

    public final void replaceRunQueue(@Nullable TaskQueue runQueue) {
        ANRTrace.begin(24244);
        this.runQueue = runQueue;
        ANRTrace.end(24244);
    }

    public final void start() {
        ANRTrace.begin(24246);
        ViewUtils.log("start task -> " + this.tag, "csx");
        // TaskQueue.dispatch calls start while it holds the queue's lock, so the body runs on the
        // dispatching thread inside that lock.
        this.runnable.invoke();
        ANRTrace.end(24246);
    }

    public final void cancel() {
        ANRTrace.begin(24248);
        TaskQueue taskQueue = this.runQueue;
        if (taskQueue != null) {
            // Cancelling works by tag, so other ready or running tasks with the same tag are
            // removed along with this one.
            taskQueue.cancelByTag(this.tag);
        }

        this.runQueue = null;
        ANRTrace.end(24248);
    }

    public final void clearRunQueue() {
        ANRTrace.begin(24249);
        this.runQueue = null;
        ANRTrace.end(24249);
    }
}
