/*
 * Abstract unit of work that SyncManager runs, holding the SyncPoints it polls; subclasses supply
 * onStart and onComplete, and markFinished sets the finished flag when the task is cancelled.
 */
package com.elrovio.repository;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public abstract class SyncTask {

    @NonNull
    private final ArrayList<SyncPoint> syncPoints;

    private boolean finished;

    public final boolean isFinished() {
        return this.finished;
    }

    public final void setFinished(boolean z) {
        this.finished = z;
    }

    public abstract void onComplete();

    public abstract void onStart();

    public SyncTask() {
        // Mask 1 makes the three-argument overload build a new empty list.
        this(null, 1, null);
    }

    public SyncTask(@NonNull ArrayList<SyncPoint> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "syncPoints");
        this.syncPoints = arrayList;
    }

    // Bit 0 of the mask replaces the list with a new empty one.
    public SyncTask(ArrayList<SyncPoint> arrayList, int i2, DefaultConstructorMarker marker) {
        this((i2 & 1) != 0 ? new ArrayList<>() : arrayList);
    }

    @NonNull
    public final ArrayList<SyncPoint> getSyncPoints() {
        return this.syncPoints;
    }

    /**
     * SyncManager.cancel calls this, and subclasses may override it.
     */
    public void markFinished() {
        this.finished = true;
    }
}
