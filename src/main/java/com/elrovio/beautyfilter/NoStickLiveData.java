/*
 * MutableLiveData that keeps observers registered through observeWithVersion or observeFunction
 * from receiving a value set before they subscribed. A version counter starts at Integer.MIN_VALUE
 * and rises on every setValue or postValue. Each such observer is wrapped in a LifeCycleBound kept
 * in bounds, and dispatchVersion stamps every bound observer with the new version so onChanged
 * accepts it. Observers added with plain observe are not tracked and get ordinary LiveData
 * delivery. Bounds for an owner are dropped by removeObservers, and LifeCycleBound calls that when
 * its owner reaches DESTROYED.
 */
package com.elrovio.beautyfilter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.res.ANRTrace;

import kotlin.Deprecated;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class NoStickLiveData<T> extends MutableLiveData<T> {
    private int version;
    /**
     * Holds one entry per observeWithVersion call. The copy-on-write set lets removeObservers
     * delete entries while it iterates over a snapshot.
     */
    private final CopyOnWriteArraySet<NoStickLiveData<T>.LifeCycleBound> bounds;

    public NoStickLiveData() {
        super();
        // Matches VersionedObserver's initial observedVersion, so an observer that joins before
        // any value is set still accepts later values.
        this.version = Integer.MIN_VALUE;
        this.bounds = new CopyOnWriteArraySet();
    }

    // Bumps the version and marks every bound observer as up to date with it before a new value goes out.
    private final void dispatchVersion() {
        synchronized (this) {
            ANRTrace.e(576);
            // Bumping inside the lock keeps concurrent setValue and postValue calls from producing
            // the same version.
            ++this.version;

            for (LifeCycleBound bound : this.bounds) {
                bound.getObserver().setLatestVersion(this.version);
                bound.getObserver().setObservedVersion(this.version);
            }
            ANRTrace.a(576);
        }
    }

    @Deprecated(message = "")
    public final void observeWithVersion(@NonNull LifecycleOwner owner, @NonNull NoStickLiveData.VersionedObserver<T> observer) {
        ANRTrace.e(571);
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // latestVersion is set to the current version while observedVersion stays MIN_VALUE. If a
        // value was already set (version MIN_VALUE+1), the replayed value fails MIN_VALUE >=
        // MIN_VALUE+1 and is skipped.
        observer.setLatestVersion(this.version);
        LifeCycleBound bound = new LifeCycleBound(owner, observer);
        this.bounds.add(bound);
        owner.getLifecycle().addObserver(bound);
        // Registration with LiveData comes last, because it may replay the current value at once;
        // latestVersion and the bound must already be in place for that replay to be filtered.
        super.observe(owner, observer);
        ANRTrace.a(571);
    }

    public final void observeFunction(@NonNull LifecycleOwner owner, @NonNull Function1<? super T, Unit> t) {
        ANRTrace.e(570);
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(t, "t");
        // The function is wrapped in a ValueCallbackObserver, so it inherits the same skip of
        // earlier values.
        this.observeWithVersion(owner, new ValueCallbackObserver(t));
        ANRTrace.a(570);
    }

    @Nullable
    @Override
    public T getValue() {
        ANRTrace.e(575);
        Object obj = super.getValue();
        ANRTrace.a(575);
        return (T) obj;
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        ANRTrace.e(572);
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        super.observe(owner, observer);
        ANRTrace.a(572);
    }

    @Override
    public void postValue(@Nullable T value) {
        ANRTrace.e(573);
        // The version is bumped on the calling thread when the post is made, before LiveData
        // delivers the value on the main thread.
        this.dispatchVersion();
        super.postValue(value);
        ANRTrace.a(573);
    }

    @Override
    public void removeObservers(@NonNull LifecycleOwner owner) {
        ANRTrace.e(577);
        Intrinsics.checkNotNullParameter(owner, "owner");
        Iterator iterator = this.bounds.iterator();
        while (iterator.hasNext()) {
            LifeCycleBound bound = (LifeCycleBound) iterator.next();
            // Removes every bound of this owner, so an owner that subscribed several times loses
            // all its entries.
            if (bound.isOwner(owner)) {
                this.bounds.remove(bound);
            }
        }
        super.removeObservers(owner);
        ANRTrace.a(577);
    }

    @Override
    public void setValue(@Nullable T value) {
        ANRTrace.e(574);
        this.dispatchVersion();
        // The version bump must come before super.setValue, which delivers synchronously;
        // otherwise onChanged would still see observedVersion below latestVersion and drop the
        // value.
        super.setValue(value);
        ANRTrace.a(574);
    }

    /**
     * Observer that forwards a value to onValue only when observedVersion has reached
     * latestVersion. Both fields are driven by NoStickLiveData. Registered only through plain
     * observe, it keeps latestVersion 0 and observedVersion MIN_VALUE and never forwards.
     */
    public static class VersionedObserver<T> implements Observer<T> {
        private int observedVersion = Integer.MIN_VALUE;
        private int latestVersion;

        public VersionedObserver() {
            super();
        }

        public final int getObservedVersion() {
            ANRTrace.e(23551);
            int observed = this.observedVersion;
            ANRTrace.a(23551);
            return observed;
        }

        /**
         * Empty hook; subclasses override it to receive accepted values.
         */
        public void onValue(@Nullable T value) {
            ANRTrace.e(23555);
            ANRTrace.a(23555);
        }

        public final void setObservedVersion(int observedVersion) {
            ANRTrace.e(23552);
            this.observedVersion = observedVersion;
            ANRTrace.a(23552);
        }

        public final void setLatestVersion(int latestVersion) {
            ANRTrace.e(23553);
            this.latestVersion = latestVersion;
            ANRTrace.a(23553);
        }

        // Skips values that were already set before this observer was registered.
        public void onChanged(@Nullable T value) {
            ANRTrace.e(23554);
            if (this.observedVersion >= this.latestVersion) {
                // Keeps both counters equal after delivery, so the next value passes only once
                // dispatchVersion stamps a higher version.
                this.observedVersion = this.latestVersion;
                this.onValue(value);
            }
            ANRTrace.a(23554);
        }
    }

    /**
     * Links one versioned observer to its owner's lifecycle so the observer can be found by owner
     * and removed.
     */
    public final class LifeCycleBound implements LifecycleEventObserver {
        @NonNull
        private final LifecycleOwner owner;
        @NonNull
        private final NoStickLiveData.VersionedObserver<T> observer;

        public LifeCycleBound(@NonNull LifecycleOwner lifecycleOwner, VersionedObserver<T> observer) {
            Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
            Intrinsics.checkNotNullParameter(observer, "observer");
            this.owner = lifecycleOwner;
            this.observer = observer;
        }

        @NonNull
        public final LifecycleOwner getOwner() {
            ANRTrace.e(15139);
            LifecycleOwner lifecycleOwner = this.owner;
            ANRTrace.a(15139);
            return lifecycleOwner;
        }

        @NonNull
        public final VersionedObserver<T> getObserver() {
            ANRTrace.e(15140);
            VersionedObserver versionedObserver = this.observer;
            ANRTrace.a(15140);
            return versionedObserver;
        }

        public final boolean isOwner(@NonNull LifecycleOwner owner) {
            ANRTrace.e(15137);
            boolean same = false;
            Intrinsics.checkNotNullParameter(owner, "owner");
            // Identity comparison, not equals, decides which bounds belong to an owner.
            if (this.owner == owner) {
                same = true;
            }
            ANRTrace.a(15137);
            return same;
        }

        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            ANRTrace.e(15138);
            Intrinsics.checkNotNullParameter(source, "source");
            Intrinsics.checkNotNullParameter(event, "event");
            Lifecycle lifecycle = this.owner.getLifecycle();
            Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycleOwner.lifecycle");
            // Checks the owner's own state rather than the event, and clears all observers of that
            // owner from both bounds and LiveData once it is DESTROYED.
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                NoStickLiveData.this.removeObservers(this.owner);
            }
            ANRTrace.a(15138);
        }
    }
}
