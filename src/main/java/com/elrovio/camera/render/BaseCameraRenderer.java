/*
 * Base class for camera render nodes, driven by lifecycle, camera and texture callbacks. Texture
 * preparation and release call attachContext and detachContext, which set the ready flag. The
 * container's resume and pause call onResume and onRunningStopped, which set and clear the running
 * flag. runWhenReady posts GL work to the preview engine's primary engine only while running.
 * Camera start loads the native filter library once per process. Most other callbacks are empty
 * hooks for subclasses.
 */
package com.elrovio.camera.render;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvozo.core.MTFilterLibrary;
import com.renvozo.library.camera.CameraContainer;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.node.impl.FocusEventListener;
import com.renvozo.library.camera.node.impl.ParamsListener;
import com.renvozo.library.consumer.mtcamera.RendererManager;
import com.renvozo.library.egl.queue.PreviewEngine;
import com.renvozo.library.renderarch.arch.data.snapshot.RenderDataResult;
import com.renvozo.library.segment.SegmentNode;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFaceResult;

/**
 * Base for camera render nodes. A subclass supplies getRenderer(); this class tracks running,
 * facing, ready and pause state and gates queued GL work on the running state.
 */
public abstract class BaseCameraRenderer implements SegmentNode, FocusEventListener, ParamsListener, RenderStateListener,
        com.renvozo.library.camera.node.Node {

    /**
     * Only stored and returned through isEnabled2 and setEnabled; nothing in this class checks it
     * before running work.
     */
    protected boolean enabled;
    protected Context context;
    /**
     * Starts at 90 until setRotation changes it; no code here reads it, so any meaning belongs to
     * subclasses.
     */
    protected int rotation = 90;
    protected boolean flipped;
    /**
     * Set to the info of the camera most recently opened; it is null until onCameraOpened runs.
     */
    protected MTCamera.CameraInfo cameraListener;
    private boolean isFrontFacing = false;
    protected PreviewEngine taskDispatcher;
    private boolean ready;
    /**
     * Volatile because runWhenReady may be called on any thread, while onResume and
     * onRunningStopped write it from lifecycle callbacks.
     */
    private volatile boolean isRunning;
    private boolean paused;
    /**
     * Static, so it is shared by every renderer instance: the first onCameraStart of any subclass
     * does the native init, and all later ones skip it.
     */
    private static boolean ndkInitialized = false;

    @Override
    public void onResume() {
        isRunning = true;
    }

    protected BaseCameraRenderer(Context context, PreviewEngine taskDispatcher, boolean enabled) {
        this.enabled = enabled;
        this.context = context;
        this.taskDispatcher = taskDispatcher;
    }

    @Override
    public void onCameraStart(@NonNull CameraContainer container, @Nullable Bundle savedInstance) {
        // Checks and sets the flag without a lock, so this is correct only if camera starts do not
        // overlap on different threads.
        if (!ndkInitialized) {
            ndkInitialized = true;
            MTFilterLibrary.ndkInit(context);
        }
    }

    @Override
    public void onCreate(CameraContainer container, Bundle bundle) {

    }

    @Override
    public void onCameraOpened(MTCamera mtCamera, MTCamera.CameraInfo cameraInfo) {
        // Stored so that subclasses can read the opened camera's details later.
        cameraListener = cameraInfo;
    }

    @Override
    public void onCameraClose(MTCamera.CameraInfo info) {

    }

    @Override
    public void onTag(String s) {

    }

    @Override
    public void onProgress(int i, int i1, int i2) {

    }


    @Override
    public void onEvent(String s) {

    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFacingChanged(int i) {
        // A facing value of 1 sets the front flag; any other value, such as 0, clears it.
        isFrontFacing = (i == 1);
    }

    @Override
    public void onAspectRatio(@NonNull MTCamera.AspectRatio aspectRatio) {

    }


    /**
     * Called only through attachContext and detachContext here, so ready follows the GL context
     * that the texture callbacks report.
     */
    protected void setReady(boolean ready) {
        this.ready = ready;
    }


    @Override
    public void onFlip(boolean b) {

    }

    @Override
    public void onOrientation(int i) {

    }

    @Override
    public void onPreviewReady() {

    }

    @Override
    public void onPreviewStopped() {

    }

    @Override
    public void onPreviewDetached(CameraContainer cameraContainer) {
    }

    @Override
    public void onPreviewAttached(CameraContainer cameraContainer) {
    }

    @Override
    public void onContainerAttached(CameraContainer cameraContainer) {
    }

    @Override
    public void onContainerInit(CameraContainer cameraContainer) {

    }

    @AnyThread
    protected void runWhenReady(Runnable run) {
        // Despite its name, this checks only the running flag, not ready. Work offered while
        // paused is dropped rather than kept for later, so a caller that needs it after resume
        // must post it again.
        if (!isRunning) {
            return;
        }
        // The runnable runs later on the primary engine's thread, not on the calling thread.
        taskDispatcher.getPrimaryEngine().post(run);
    }

    @Override
    public void onSaveState(CameraContainer cameraContainer, Bundle bundle) {

    }

    @Override
    public void onDestroy(CameraContainer cameraContainer) {

    }

    @Override
    public void onAspectChanged(@NonNull MTCamera.AspectRatio previous, @NonNull MTCamera.AspectRatio now) {

    }

    @Override
    public void onPreviewFrame() {
    }

    @Override
    public void onCaptureStart() {
    }

    @Override
    public void onCaptureEnd() {
    }

    @Override
    public void onRunningStopped() {
        // After this, runWhenReady drops every runnable until onResume sets the flag again.
        isRunning = false;
    }

    @Override
    public boolean isFlipped() {
        return flipped;
    }

    @Override
    public boolean shouldSkipFrame() {
        // Never asks to skip frames; a subclass can override this to drop frames.
        return false;
    }

    @Override
    public void onFrameSize(int w, int h, int type) {
    }

    @Override
    public void onBounds(RectF vRectF, boolean vMirror, Rect bufferSize, boolean needFlip, Rect previewRect) {
    }

    public void setPaused(boolean b) {
        this.paused = b;
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    /**
     * Reports the enabled field set in the constructor or by setEnabled.
     */
    public boolean isEnabled2() {
        return enabled;
    }

    @Override
    public NodeServer getNodesServer() {

        // No node server is offered by default.
        return null;
    }

    @Override
    public void onDataResult(RenderDataResult renderDataResult) {
    }

    @Override
    public void onNodeServer(NodeServer server) {
    }


    @Override
    public void onFaceResult(@Nullable MTFaceResult mtFaceResult) {

    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Each subclass supplies the renderer that the renderer manager drives.
     */
    @Override
    public abstract RendererManager.Renderer getRenderer();

    @Override
    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setFlipped(boolean flipped) {
        this.flipped = flipped;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onFrameData(int frame, int width, int height) {
    }

    @Override
    public void onDestroyView() {
    }

    /** The render thread's GL context came up: the renderer is ready for GL work. */
    public void attachContext() {
        // Ready goes true as soon as the GL context exists, whatever the running state.
        setReady(true);
    }

    /** The render thread's GL context goes away; a subclass frees its GL objects here. */
    public void detachContext() {
        setReady(false);
    }

    /** The size of the view the preview is shown in changed. */
    public void onDisplaySizeChanged(int size) {
    }

    @Override
    public void prepareTextureCallback() {
        // The texture callbacks go through attachContext and detachContext, so a subclass that
        // overrides those two methods also receives these events.
        attachContext();
    }

    @Override
    public void releaseTextureCallback() {
        // A subclass that overrides detachContext and frees GL objects should still call super so
        // that ready goes false.
        detachContext();
    }

    /** As a lifecycle node the camera's resume starts the running state, its pause stops it. */
    @Override
    public void onResume(CameraContainer cameraContainer) {
        onResume();
    }

    @Override
    public void onPause(CameraContainer cameraContainer) {
        // Pause clears the running flag, so GL work posted after a pause is dropped.
        onRunningStopped();
    }
}
