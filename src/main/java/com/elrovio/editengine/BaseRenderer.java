/*
 * Base for render passes driven by an EditEngine: subclasses override the hooks onInit,
 * onUpdateParameter, onRender, applyEffect and onDestroy, which do nothing here beyond trace
 * calls. The engine given at construction stays reachable through getContext. The enabled flag is
 * plain state that callers set and read, and nothing in this class checks it.
 */
package com.elrovio.editengine;

import androidx.annotation.NonNull;

import com.elrovio.easyeditor.utils.opengl.FboEntity;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

public class BaseRenderer {
    @NonNull
    private final EditEngine context;
    /**
     * Starts false, so a new renderer reports disabled until setEnabled(true) is called.
     */
    private boolean enabled;

    public BaseRenderer(@NonNull EditEngine context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public void onInit() {
        ANRTrace.e(41655);
        ANRTrace.a(41655);
    }

    public void onUpdateParameter(boolean fromInit) {
        ANRTrace.e(41656);
        ANRTrace.a(41656);
    }

    @NonNull
    public final EditEngine getContext() {
        ANRTrace.e(41661);
        EditEngine engine = this.context;
        ANRTrace.a(41661);
        return engine;
    }

    /**
     * Stands in for a call to onUpdateParameter with the argument left out. Bit 1 of mask replaces
     * fromInit with false, so mask 1 always passes false whatever value was given. A non-null
     * marker throws UnsupportedOperationException instead of dispatching.
     */
    public static void onUpdateParameter$default(BaseRenderer renderer, boolean fromInit, int mask, Object marker) {
        ANRTrace.e(41657);
        if (marker == null) {
            if ((mask & 1) != 0) {
                fromInit = false;
            }

            renderer.onUpdateParameter(fromInit);
            ANRTrace.a(41657);
        } else {
            UnsupportedOperationException exception = new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onUpdateParameter");
            ANRTrace.a(41657);
            throw exception;
        }
    }

    public void onRender(int width, int height, @NonNull RenderInfoMap renderInfo) {
        ANRTrace.e(41658);
        Intrinsics.checkNotNullParameter(renderInfo, "renderInfo");
        ANRTrace.a(41658);
    }

    public void onDestroy() {
        ANRTrace.e(41660);
        ANRTrace.a(41660);
    }

    @NonNull
    public FboEntity applyEffect(@NonNull FboEntity fboA, @NonNull FboEntity fboB) {
        ANRTrace.e(41659);
        Intrinsics.checkNotNullParameter(fboA, "fboA");
        Intrinsics.checkNotNullParameter(fboB, "fboB");
        ANRTrace.a(41659);
        return fboA;
    }

    /** Re-reads the layer's parameters after its info changed; runs on the GL thread. */
    public void refresh() {
        onUpdateParameter(false);
    }

    public final boolean isEnabled() {
        ANRTrace.e(41653);
        boolean currentEnabled = this.enabled;
        ANRTrace.a(41653);
        return currentEnabled;
    }

    public final void setEnabled(boolean enabled) {
        ANRTrace.e(41654);
        this.enabled = enabled;
        ANRTrace.a(41654);
    }
}
