package com.renvozo.library.egl.queue;

import android.os.Handler;
import com.renvozo.library.render.egl.EngineFrame;

public interface EngineCallback {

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
