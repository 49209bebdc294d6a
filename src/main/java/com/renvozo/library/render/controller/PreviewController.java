/*
 * Wraps the EGL engine queue for preview. An engine callback tracks whether rendering has
 * attached, and shared-context errors are handled only while it has. The base methods
 * prepareRenderThread, releaseRender and stopPipelines are overridden as no-ops, so their base
 * behaviour is reached only through setWorkingFlag, stopEngine and startEngine, which call the
 * superclass directly. setCallback runs a callback once on an engine that is already ready rather
 * than storing it.
 */
package com.renvozo.library.render.controller;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.util.executor.ExecutorTask;
import com.renvozo.library.render.core.annotation.ThreadGuard;
import com.renvozo.library.consumer.mtcamera.CameraFrameConsumer;
import com.renvozo.library.egl.queue.BaseEglThread;
import com.renvozo.library.egl.queue.EglEngineQueue;
import com.renvozo.library.egl.queue.PreviewEngine;
import com.renvozo.library.egl.queue.EngineHandle;
import com.renvozo.library.render.core.error.ErrorListener;
import com.renvozo.library.preview.pipeline.PreviewPipeline;
import com.renvozo.library.imagereader.CameraProducer;

public class PreviewController extends EglEngineQueue {

    /**
     * Set when the engine reports attached or ready and cleared by stopEngine; it gates error
     * handling.
     */
    private boolean rendering = false;
    @NonNull
    private final Handler mainHandler;

    public PreviewController() {
        mainHandler = new Handler(Looper.getMainLooper());
        // onReady reuses onAttached, so either event marks rendering as started.
        onRequestAttached(new BaseEglThread.EngineCallback() {
            @ThreadGuard
            @Override
            public void onAttached() {
                rendering = true;
            }

            @Override
            public void onReady() {
                onAttached();
            }
        });
    }

    public void handleShareContextError(@Nullable final MTCamera mtCamera, PreviewPipeline pipeline, CameraProducer ip, CameraFrameConsumer cameraFrameConsumer, ErrorListener errorListener) {
        // Errors arriving before attachment or after stopEngine are ignored.
        if (rendering) {
            // The producer restart is requested on the calling thread, while the camera's error
            // hook is posted to the main looper.
            ip.requestRestart();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mtCamera != null) {
                        mtCamera.onRenderError();
                    }
                }
            });
            if (errorListener != null) {
                errorListener.onError(18, "Share context error");
            }
        }
    }

    @Override
    protected void tryCompleteStop(boolean renderNeedStop, boolean hasImageWaiting) {
        // With renderNeedStop the state is forced ready, so the reset always follows; otherwise it
        // resets only if the base already reports ready.
        synchronized (this) {
            if (renderNeedStop) {
                setReady(true);
            }
            if (isReady()) {
                resetState();
            }
        }
    }

    public void clearPrepareCallback() {
        // Goes to the base setter because the override here ignores null.
        super.setCallback(null);
    }

    public void setWorkingFlag(boolean prepareRenderThread) {
        super.prepareRenderThread(prepareRenderThread);
    }

    public void stopEngine() {
        super.releaseRender();
        rendering = false;
    }

    public void startEngine() {
        super.stopPipelines();
    }

    @Override
    public EngineHandle getResourceEngine() {
        return super.getResourceEngine();
    }

    @Override
    public EngineHandle getRenderEngine() {
        return super.getRenderEngine();
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @Override
    public void setCallback(PreviewEngine.ThreadCallback callback) {
        // A threaded setup posts to the resource engine and an unthreaded one to the render
        // engine, each only when that engine is ready. Otherwise the callback is dropped without
        // being stored or run.
        if (callback != null) {
            if (isThreaded() && getResourceEngine().isReady()) {
                getResourceEngine().post(new ExecutorTask("resource-prepareEglCore") {
                    @Override
                    public void run() {
                        callback.execute();
                    }
                });
            } else if (!isThreaded() && getRenderEngine().isReady()) {
                getRenderEngine().post(new ExecutorTask("render-prepareEglCore") {
                    @Override
                    public void run() {
                        callback.execute();
                    }
                });
            }
        }
    }

    @Override
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void prepareRenderThread(boolean threaded) {
        /*nothing*/
    }

    @Override
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void releaseRender() {
        /*nothing*/
    }

    @Override
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void stopPipelines() {
        /*nothing*/
    }
}
