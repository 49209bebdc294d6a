/*
 * MutableLiveData that also carries a duration, 800 by default, and a pending flag. Both are plain
 * fields set and read beside the value, and neither changes how values reach observers.
 */
package com.elrovio.camera.xcamera.cover;

import androidx.lifecycle.MutableLiveData;

import com.res.ANRTrace;

public final class PendingDurationLiveData<T> extends MutableLiveData<T> {

    private long duration = 800;
    private boolean pending;

    public PendingDurationLiveData() {
        super();
    }

    public PendingDurationLiveData(T value) {
        super(value);
    }

    /**
     * 时间
     */
    public final long getDuration() {
        ANRTrace.begin(30632);
        long duration = this.duration;
        ANRTrace.end(30632);
        return duration;
    }

    /**
     * 时间
     */
    public final void setDuration(long duration) {
        ANRTrace.begin(30633);
        this.duration = duration;
        ANRTrace.end(30633);
    }

    /**
     * Returns the pending field, the same one written by setPending.
     */
    public final boolean isFromLeft() {
        ANRTrace.begin(30634);
        boolean pending = this.pending;
        ANRTrace.end(30634);
        return pending;
    }

    public final void setPending(boolean pending) {
        ANRTrace.begin(30635);
        this.pending = pending;
        ANRTrace.end(30635);
    }
}
