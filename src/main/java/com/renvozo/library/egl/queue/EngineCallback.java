/*
 * Maps the engine's lifecycle and GPU-info events onto the preview engines' named hooks. Each
 * overridden event calls one or more hooks in a fixed order, and every hook is an empty default,
 * so an implementer overrides only the hooks it needs. Because onEglContextReady and onRelease are
 * overridden here, GpuInfoListener's defaults that pass them on to onGpuInfoFrame and
 * onGpuInfoRelease are not reached through them.
 */
package com.renvozo.library.egl.queue;

import android.os.Handler;
import com.renvozo.library.render.egl.EngineFrame;

/**
 * An engine listener told of its thread and EGL core under the names the preview engines use;
 * the engine's own lifecycle events reach them through the defaults below.
 */
public interface EngineCallback extends EngineLifecycleListener {

    /**
     * The same handler goes to both handler hooks, and then onThreadStarted runs with no argument,
     * so setup done in onThreadCreated is in place before either start hook.
     */
    @Override
    default void onHandlerReady(Handler handler) {
        onThreadCreated(handler);
        onRenderThreadStarted(handler);
        onThreadStarted();
    }

    @Override
    default void onPrepare() {
        onEngineStarting();
    }

    @Override
    default void onReady() {
        onEglCorePrepared();
        onEngineReady();
    }

    /**
     * This calls the one-argument onEngineReady, while onReady calls the no-argument overload, so
     * a listener that wants both events overrides both.
     */
    @Override
    default void onEglContextReady(EngineFrame engineFrame) {
        onEglCoreChanged(engineFrame);
        onEngineReady(engineFrame);
    }

    @Override
    default void onRelease() {
        onBeforeRelease();
        onEngineStopping();
    }

    /**
     * onAfterRelease runs last, after both release-completed hooks.
     */
    @Override
    default void onReleaseCompleted() {
        onEglCoreReleased();
        onEngineReleased();
        onAfterRelease();
    }

    @Override
    default void onReleaseIgnored() {
        onEglCoreDetached();
    }

    @Override
    default void onThreadReleased() {
        onThreadStopped();
        onRenderThreadStopped();
    }


    default void onEngineReady() {
    }

    default void onAttached() {
    }

    default void onRenderThreadStarted(Handler renderHandler) {
    }

    default void onEngineStarting() {
    }

    default void onEngineReady(EngineFrame imageFrame) {
    }

    default void onEngineReleased() {
    }

    default void onFrameUpdateStarted() {
    }

    default void onFrameUpdateStopped() {
    }

    default void onPreviewSizeChanged() {
    }

    default void onEngineStopping() {
    }

    default void onRenderThreadStopped() {
    }

    default void onThreadCreated(Handler handler) {
    }

    default void onThreadStarted() {
    }

    default void onEglCorePrepared() {
    }

    default void onEglCoreReleased() {
    }

    default void onEglCoreDetached() {
    }

    default void onThreadStopped() {
    }

    default void onEglCoreChanged(EngineFrame engineFrame) {
    }

    default void onBeforeRelease() {
    }

    default void onAfterRelease() {
    }

}
