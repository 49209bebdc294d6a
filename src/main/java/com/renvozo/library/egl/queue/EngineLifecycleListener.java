package com.renvozo.library.egl.queue;

import android.os.Handler;

/**
 * A listener of an engine's EGL thread that also hears how its thread and EGL core come and go
 * (BaseEglThread and its tasks tell it).
 */
public interface EngineLifecycleListener extends GpuInfoListener {

    /** The EGL core is made (or failed) and the engine is attached. */
    default void onReady() {
    }

    /** The engine's thread is gone, or this listener was removed from a running engine. */
    default void onThreadReleased() {
    }

    /** The engine's thread handler is ready (on start, or on being added to a running engine). */
    default void onHandlerReady(Handler handler) {
    }

    /** A release came while the engine was in no state to release. */
    default void onReleaseIgnored() {
    }

    /** The EGL core was released. */
    default void onReleaseCompleted() {
    }

    /** A prepare came while the engine's thread was not running. */
    default void onPrepareIgnored() {
    }
}
