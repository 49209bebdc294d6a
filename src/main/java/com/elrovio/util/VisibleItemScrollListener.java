/*
 * Tracks which RecyclerView items have already been reported as visible, in a map from item key to
 * a marker value. After attachTo, every scroll step and scroll-state change first asks the
 * subclass through canReport. If allowed, it passes the list, the reportEnabled flag and this
 * listener to ViewUtils.dispatchVisibleItems. markVisible lets each key through once, until the
 * map is cleared or replaced.
 */
package com.elrovio.util;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.util.common.ExposureListener;

import java.util.HashMap;

/**
 * no thread safe, please only used in main thread
 */
public abstract class VisibleItemScrollListener<T> extends RecyclerView.OnScrollListener
        implements ExposureListener<Integer, RecyclerView.ViewHolder> {

    @NonNull
    private HashMap<T, Integer> visibleItems;

    private boolean reportEnabled;

    public VisibleItemScrollListener() {
        // Starts with an empty map of initial capacity 32 and reporting disabled.
        this(new HashMap<>(32), false);
    }

    /** Shares the caller's map of reported items; reporting starts disabled, as with no map. */
    public VisibleItemScrollListener(@NonNull HashMap<T, Integer> visibleArray) {
        this(visibleArray, false);
    }

    public VisibleItemScrollListener(@NonNull HashMap<T, Integer> visibleArray, boolean enable) {
        this.visibleItems = visibleArray;
        this.reportEnabled = enable;
    }

    public final void attachTo(@NonNull RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(this);
    }

    /**
     * Dispatches at once without consulting canReport, unlike the scroll callbacks.
     */
    public final void reportVisible(@NonNull RecyclerView recyclerView) {
        ViewUtils.dispatchVisibleItems(recyclerView, reportEnabled, this);
    }

    /**
     * After clearing, every key can pass markVisible again.
     */
    public final void clearVisible() {
        visibleItems.clear();
    }

    public abstract boolean canReport();

    @NonNull
    public final HashMap<T, Integer> getVisibleItems() {
        return visibleItems;
    }

    public final boolean isReportEnabled() {
        return reportEnabled;
    }

    public final void setReportEnabled(boolean reportEnabled) {
        this.reportEnabled = reportEnabled;
    }

    /**
     * Returns true only for a key that is absent or mapped to -1, and stores 1 so the next call
     * returns false. Example: markVisible("a") gives true, then false until clearVisible or a
     * reset to -1.
     */
    public final boolean markVisible(T key) {
        Integer visible = visibleItems.get(key);
        if (visible == null) {
            visible = -1;
        }

        if (visible.intValue() == -1) {
            visibleItems.put(key, 1);
            return true;
        }
        return false;
    }

    /**
     * Replacing the map forgets the old marks unless the new map is the same shared instance.
     */
    public final void setVisibleItems(@NonNull HashMap<T, Integer> visibleItems) {
        this.visibleItems = visibleItems;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        if (!canReport()) {
            return;
        }
        ViewUtils.dispatchVisibleItems(recyclerView, reportEnabled, this);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // onScrolled fires on each scroll step, so dispatch runs many times during one fling
        // whenever canReport allows.
        super.onScrolled(recyclerView, dx, dy);

        if (!canReport()) {
            return;
        }

        ViewUtils.dispatchVisibleItems(recyclerView, reportEnabled, this);
    }
}
