package com.elrovio.util;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A value that arrives later. Work that needs it is passed to {@link #whenReady}: it runs at once
 * when the value is there, otherwise when {@link #set} delivers it. Later sets replace the value
 * and do not rerun earlier work. Meant for the main thread.
 */
public final class DeferredValue<T> {

    /** Work waiting for the value. */
    public interface Callback<T> {
        void onReady(T value);
    }

    @Nullable
    private T value;
    private boolean ready;
    private final List<Callback<T>> pending = new ArrayList<>();

    @MainThread
    public void whenReady(Callback<T> callback) {
        if (ready) {
            callback.onReady(value);
        } else {
            pending.add(callback);
        }
    }

    @MainThread
    public void set(@Nullable T value) {
        // A null value still counts as ready; use isReady, not get() == null, to tell the cases
        // apart.
        this.value = value;
        this.ready = true;
        // Runs a copy because a callback may call clear and whenReady, which would change pending
        // during the loop.
        List<Callback<T>> waiting = new ArrayList<>(pending);
        pending.clear();
        for (Callback<T> callback : waiting) {
            callback.onReady(value);
        }
    }

    @Nullable
    public T get() {
        return value;
    }

    public boolean isReady() {
        return ready;
    }

    /** Forgets the value; later whenReady calls wait for the next set. */
    @MainThread
    public void clear() {
        // Callbacks still pending before the first set stay queued and run on the next set.
        value = null;
        ready = false;
    }
}
