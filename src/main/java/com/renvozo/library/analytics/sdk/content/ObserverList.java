/*
 * Keeps a list of ChangeObserver listeners and notifies them of a change. Each operation locks on
 * the list object itself. Adding null throws NullPointerException and adding a duplicate is
 * ignored. Removing null does nothing, and notifying calls onChanged on every listener in the
 * order they were added.
 */
package com.renvozo.library.analytics.sdk.content;

import androidx.annotation.VisibleForTesting;

import com.res.ANRTrace;

import java.util.ArrayList;

public class ObserverList<T extends ChangeObserver> {
    private ArrayList<T> listeners = new ArrayList<>();

    /**
     * The given list becomes both the storage and the lock object, so the caller shares both with
     * this instance.
     */
    @VisibleForTesting
    ObserverList(ArrayList<T> listeners) {
        this.listeners = listeners;
    }

    public ObserverList() {
    }

    public int size() {
        ANRTrace.e(54641);
        int size;
        synchronized (listeners) {
            size = listeners.size();
        }
        ANRTrace.a(54641);
        return size;
    }

    public void notifyListeners() {
        ANRTrace.e(54640);
        synchronized (listeners) {
            // Iterating a copy lets a listener add or remove listeners inside onChanged without
            // breaking this pass, though the lock stays held while callbacks run.
            for (T t : new ArrayList<>(listeners)) {
                t.onChanged();
            }
        }
        ANRTrace.a(54640);
    }

    public void addListener(T listener) {
        ANRTrace.e(54638);
        synchronized (listeners) {
            if (listener != null) {
                if (!listeners.contains(listener)) {
                    listeners.add(listener);
                }
            } else {
                // The trace section is closed before the throw, matching the other exit paths.
                ANRTrace.a(54638);
                throw new NullPointerException();
            }
        }
        ANRTrace.a(54638);
    }

    public void removeListener(T listener) {
        ANRTrace.e(54639);
        synchronized (listeners) {
            if (listener == null) {
                ANRTrace.a(54639);
                return;
            }
            listeners.remove(listener);
        }
        ANRTrace.a(54639);
    }
}
