/*
 * Holds one nullable value whose changes are checked by an optional guard and reported to a
 * listener. trySet lets callers skip the guard's accept check, the guard's change callback or the
 * listener separately, and set does all three. A rejected value leaves the stored one unchanged
 * and returns false; with no guard, every value is stored.
 */
package com.elrovio.puzzle.patchedworld.codingUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ValueHolder<T> {
    @NonNull
    private ValueListener listener;

    @Nullable
    private T value;
    @Nullable
    private ValueGuard guard;
    public ValueHolder(@NonNull ValueListener listener) {
        this.listener = listener;
    }

    public ValueHolder(@NonNull ValueListener listener, @Nullable ValueGuard guard) {
        this.listener = listener;
        this.guard = guard;
    }

    public boolean accepts(@Nullable T value) {
        // Returns false when there is no guard, even though trySet stores any value in that case.
        return this.guard != null && this.guard.accepts(value);
    }

    public void notifyListener() {
        if(listener != null) {
            listener.onValueChanged(value);
        }
    }

    public boolean set(@Nullable T value) {
        return trySet(value, true, true, true);
    }

    public boolean trySet(@Nullable T value,
                          boolean ensureAvailable,
                          boolean notifyGuard,
                          boolean notifyListener) {
        if(guard != null) {
            if(ensureAvailable && !guard.accepts(value)) {
                return false;
            }

            // The guard is told before the value is stored, so get() still returns the old value
            // during its callback.
            if(notifyGuard) {
                guard.onValueChanged(value);
            }
        }

        this.value = value;

        if(notifyListener) {
            listener.onValueChanged(value);
        }

        return true;
    }

    @Nullable
    public T get() {
        return value;
    }


    public interface ValueGuard {
        boolean accepts(@Nullable Object value);

        void onValueChanged(@Nullable Object value);
    }

    public interface ValueListener {
        void onValueChanged(@Nullable Object value);
    }
}
