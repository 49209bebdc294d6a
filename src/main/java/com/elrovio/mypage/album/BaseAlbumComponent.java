/*
 * Serves as the base for album screen components: it keeps the owning BpAlbumActivity and, as a
 * LifecycleObserver, offers empty create, resume, pause, stop and destroy hooks that subclasses
 * override. The hooks run only after the component is added as an observer of a Lifecycle.
 * isBackHandled lets a component claim the back event and declines by default.
 */
package com.elrovio.mypage.album;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

public class BaseAlbumComponent implements LifecycleObserver {

    @NonNull
    private final BpAlbumActivity activity;

    /**
     * The owner is fixed at construction; getActivity and getOwner both return this same instance.
     */
    public BaseAlbumComponent(@NonNull BpAlbumActivity owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        activity = owner;
    }

    @NonNull
    public final BpAlbumActivity getActivity() {
        ANRTrace.begin(11937);
        BpAlbumActivity activity = this.activity;
        ANRTrace.end(11937);
        return activity;
    }

    /**
     * The owning album activity, under the name the Kotlin components read it by.
     */
    @NonNull
    public final BpAlbumActivity getOwner() {
        return activity;
    }

    /**
     * @return true if the back event is handled by this component;
     *      otherwise, false.
     */
    public boolean isBackHandled() {
        // Returning false reports the back event as not handled by a component that does not
        // override this.
        ANRTrace.begin(11936);
        ANRTrace.end(11936);
        return false;
    }

    /**
     * Does nothing here; subclasses override it to act when the observed lifecycle reaches
     * ON_CREATE, and the other hooks below follow the same pattern.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        ANRTrace.begin(11931);
        ANRTrace.end(11931);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        ANRTrace.begin(11932);
        ANRTrace.end(11932);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        ANRTrace.begin(11933);
        ANRTrace.end(11933);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        ANRTrace.begin(11934);
        ANRTrace.end(11934);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        ANRTrace.begin(11935);
        ANRTrace.end(11935);
    }
}
