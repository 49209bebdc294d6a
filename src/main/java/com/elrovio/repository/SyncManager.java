/*
 * Tracks at most one SyncTask at a time. start installs the task and checks its sync points at
 * once; onStart is called only if the task did not complete in that check. tryComplete calls
 * onComplete and drops the task once every point reports complete. cancel marks the task finished
 * and drops it. The manager has no locking and is shared as the single instance that XRepository
 * creates.
 */
package com.elrovio.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

public final class SyncManager {

    @Nullable
    private SyncTask current;

    public final void tryComplete() {
        ANRTrace.start(1903);
        SyncTask syncTask = current;

        if (syncTask != null) {
            // An empty point list counts as complete, so starting a task with no points calls
            // onComplete and never onStart.
            boolean allCompleted = true;
            for (SyncPoint syncPoint : syncTask.getSyncPoints()) {
                // Using &= calls isComplete on every point, even after one has already returned
                // false.
                allCompleted &= syncPoint.isComplete();
            }
            if (allCompleted) {
                syncTask.onComplete();
                current = null;
            }
        }
        ANRTrace.end(1903);
    }

    /**
     * Drops the task without calling markFinished or onComplete, unlike cancel.
     */
    public final void clearCurrent() {
        try {
            ANRTrace.start(1905);
            current = null;
        } finally {
            ANRTrace.end(1905);
        }
    }

    @Nullable
    public final SyncTask getCurrent() {
        try {
            ANRTrace.start(1900);
            return current;
        } finally {
            ANRTrace.end(1900);
        }
    }

    public final void cancel() {
        ANRTrace.start(1904);
        SyncTask syncTask = current;

        if (syncTask != null) {
            syncTask.markFinished();
        }
        current = null;
        ANRTrace.end(1904);
    }

    public final void start(@NonNull SyncTask syncList) {
        ANRTrace.start(1902);
        Intrinsics.checkNotNullParameter(syncList, "syncList");
        current = syncList;
        tryComplete();

        // The field is read again because tryComplete may have just finished the task and cleared
        // it.
        SyncTask syncListTask = current;
        if (syncListTask != null) {
            syncListTask.onStart();
        }
        ANRTrace.end(1902);
    }

    public final void setCurrent(@Nullable SyncTask syncTask) {
        try {
            ANRTrace.start(1901);
            current = syncTask;
        } finally {
            ANRTrace.end(1901);
        }
    }
}
