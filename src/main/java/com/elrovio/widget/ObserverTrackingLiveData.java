/*
 * LiveData that calls one hook when it gains its first observer and another when its last observer
 * goes away. It detects both moments by checking hasObservers around each registration change.
 * Subclasses override the two empty hooks to start and stop work.
 */
package com.elrovio.widget;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.res.ANRTrace;

public class ObserverTrackingLiveData<T> extends LiveData<T> {

    /**
     * 在第一个 Observer 加入时调用
     */
    protected void onFirstObserver () {
        ANRTrace.enter(11450);
        ANRTrace.exit(11450);
    }

    /**
     * 在最后一个 Observer 被移除时调用
     */
    protected void onLastObserverRemoved () {
        ANRTrace.enter(11449);
        ANRTrace.exit(11449);
    }

    @Override
    public void observe (@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        ANRTrace.enter(11446);
        // Sampled before super.observe because afterwards the new observer is already counted.
        // Re-adding an observer while others exist never fires the hook, since hasObservers is
        // already true.
        boolean isFirstObserver = !hasObservers ();
        super.observe (owner, observer);
        if (isFirstObserver) {
            onFirstObserver ();
        }
        ANRTrace.exit(11446);
    }

    @Override
    public void observeForever (@NonNull Observer<? super T> observer) {
        ANRTrace.enter(11447);
        boolean isFirstObserver = !hasObservers ();
        super.observeForever (observer);
        if (isFirstObserver) {
            onFirstObserver ();
        }
        ANRTrace.exit(11447);
    }

    @Override
    public void removeObserver (@NonNull Observer<? super T> observer) {
        ANRTrace.enter(11448);
        // LiveData.removeObservers(owner) removes each observer through this method, so clearing
        // by owner also reaches the last-observer hook.
        super.removeObserver (observer);
        if (!hasObservers ()) {
            onLastObserverRemoved ();
        }
        ANRTrace.exit(11448);
    }

}
