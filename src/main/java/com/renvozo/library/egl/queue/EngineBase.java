package com.renvozo.library.egl.queue;

import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.statistics2.EventReporter;

/**
 * The engines of a preview: the primary, render, resource and record engines, and the task
 * (camera session) currently attached. An engine set that lacks one gives null.
 */
public interface EngineBase {

    /**
     * Every getter defaults to null, so callers must check for a missing engine; the aliases below
     * pass that null on.
     */
    default EngineHandle getPrimaryEngine() {
        return null;
    }

    default EngineHandle getRenderEngine() {
        return null;
    }

    default EngineHandle getResourceEngine() {
        return null;
    }

    default EngineHandle getRecordEngine() {
        return null;
    }

    default boolean isSessionEnabled() {
        return false;
    }

    default void setEventReporter(EventReporter reporter) {
    }

    default void setCurrentTask(BaseEglThread.EngineCallback task) {
    }

    default void setCameraNodeGroup(NodeServer nodeServer) {
    }


    /** The engine the preview renders on: its primary engine. */
    default EngineHandle getMainEngine() {
        return getPrimaryEngine();
    }

    /** The engine thread's work queue: the engine handle itself. */
    default EngineHandle getPrimaryQueue() {
        return getPrimaryEngine();
    }

    /** The engine thread's work queue: the engine handle itself. */
    default EngineHandle getRenderQueue() {
        return getRenderEngine();
    }

    /** The engine thread's work queue: the engine handle itself. */
    default EngineHandle getResourceQueue() {
        return getResourceEngine();
    }

    /**
     * The engine that does the preview's work: its primary engine.
     */
    default EngineHandle getEngine() {
        return getPrimaryEngine();
    }

    // The engines under the pipeline names the default preview engine gives them.
    default EngineHandle getCapturePipeline() {
        return getPrimaryEngine();
    }

    /**
     * The record pipeline is the render engine, not getRecordEngine(); the two names give
     * different engines.
     */
    default EngineHandle getRecordPipeline() {
        return getRenderEngine();
    }

    /**
     * Render and preview pipelines both give the resource engine.
     */
    default EngineHandle getRenderPipeline() {
        return getResourceEngine();
    }

    default EngineHandle getPreviewPipeline() {
        return getResourceEngine();
    }

    default boolean isEnabled() {
        // Follows isSessionEnabled(), so overriding that one changes both unless this is
        // overridden too.
        return isSessionEnabled();
    }

    /** A task that waits for the engine's start; the queue engine keeps it and tells it. */
    default void onRequestAttached(BaseEglThread.EngineCallback callback) {
    }

    default void onRequestDetached(BaseEglThread.EngineCallback callback) {
    }

    // What the video encoder and the camera statistics ask of the engine set.

    /** Recording may run on an engine of its own: the record engine, when the set has one. */
    default boolean isAsyncSupported() {
        // False by default, since getRecordEngine() defaults to null; a set enables async
        // recording by giving a record engine.
        return getRecordEngine() != null;
    }

    default EngineHandle getAsyncEngine() {
        return getRecordEngine();
    }

    /** The engine whose GPU info listeners are told of the GPU: the main engine. */
    default EngineHandle getGpuInfoObservable() {
        return getMainEngine();
    }
}
