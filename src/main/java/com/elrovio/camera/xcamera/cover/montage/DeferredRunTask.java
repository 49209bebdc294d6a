/*
 * Runs a stored Runnable only when the ProLaunchDelegate callback reports true, and drops it
 * otherwise. The Runnable sits in a Ref.ObjectRef, so a caller that passes its own holder can set
 * the runnable after construction.
 */
package com.elrovio.camera.xcamera.cover.montage;

import com.elrovio.util.delegate.process.ProLaunchDelegate;
import com.res.ANRTrace;

import kotlin.jvm.internal.Ref;

public final class DeferredRunTask extends ProLaunchDelegate {
    final Ref.ObjectRef runnableRef;

    DeferredRunTask(Ref.ObjectRef objectRef, String str) {
        super(str);
        this.runnableRef = objectRef;
    }

    @Override
    public void onProResult(boolean result) {
        ANRTrace.enter(6773);
        // The holder's element must be a Runnable by the time true arrives, because it is cast and
        // run without a check.
        if (result) {
            ((Runnable) this.runnableRef.element).run();
        }
        ANRTrace.exit(6773);
    }

    /** Holds the runnable directly, for callers that have it at hand. */
    DeferredRunTask(Runnable runnable, String str) {
        super(str);
        this.runnableRef = new Ref.ObjectRef();
        this.runnableRef.element = runnable;
    }
}
