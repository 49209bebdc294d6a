package com.elrovio.widget;

import androidx.lifecycle.MutableLiveData;

/**
 * LiveData that tells its subclass when it gets its first active observer (onActivated, a good time
 * to load) and when it loses its last one (onReleased, a good time to free what it holds).
 */
public class ObservableLiveData<T> extends MutableLiveData<T> {

    @Override
    protected void onActive() {
        super.onActive();
        // LiveData calls onActive only on going from no active observers to one.
        onActivated();
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        // LiveData calls onInactive only when the last active observer goes.
        onReleased();
    }

    /** Called when the first observer becomes active; subclasses load here. */
    protected void onActivated() {
    }

    /** Called when no observer is active any more; subclasses release here. */
    protected void onReleased() {
    }
}
