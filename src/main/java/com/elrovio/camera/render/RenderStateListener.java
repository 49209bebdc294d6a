package com.elrovio.camera.render;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvozo.library.camera.CameraContainer;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.node.NodeServerBinder;
import com.renvozo.library.consumer.mtcamera.RendererManager;
import com.renvozo.library.renderarch.arch.data.snapshot.RenderDataResult;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFaceResult;

/**
 * The camera render node's own callbacks: container and preview lifecycle, camera facing,
 * ratio and orientation, capture, frame data and face results, and the running, ready and
 * paused state that gates its GL work. {@link BaseCameraRenderer} implements them all.
 */
public interface RenderStateListener extends NodeServerBinder {

    void onResume();

    /**
     * savedInstance is null when there is no saved state to restore.
     */
    void onCameraStart(@NonNull CameraContainer container, @Nullable Bundle savedInstance);

    void onCameraClose(MTCamera.CameraInfo info);

    void onTag(String tag);

    void onProgress(int progress, int current, int total);

    void onEvent(String event);

    void onPrepare();

    void onStart();

    void onFacingChanged(int facing);

    void onAspectRatio(@NonNull MTCamera.AspectRatio aspectRatio);

    void onFlip(boolean flip);

    void onOrientation(int orientation);

    void onPreviewDetached(CameraContainer cameraContainer);

    void onPreviewAttached(CameraContainer cameraContainer);

    void onContainerAttached(CameraContainer cameraContainer);

    void onContainerInit(CameraContainer cameraContainer);

    void onSaveState(CameraContainer cameraContainer, Bundle bundle);

    /**
     * Gets both the previous and the new ratio, unlike onAspectRatio, which gets only the ratio
     * now set.
     */
    void onAspectChanged(@NonNull MTCamera.AspectRatio previous, @NonNull MTCamera.AspectRatio now);

    void onPreviewFrame();

    void onCaptureStart();

    void onCaptureEnd();

    void onRunningStopped();

    boolean isFlipped();

    boolean shouldSkipFrame();

    void onFrameSize(int width, int height, int type);

    void onBounds(RectF viewRect, boolean mirror, Rect bufferSize, boolean needFlip, Rect previewRect);

    boolean isPaused();

    void onDataResult(RenderDataResult renderDataResult);

    /**
     * Reached through the default bindServer below, so an implementation takes the server here and
     * leaves bindServer as it is.
     */
    void onNodeServer(NodeServer server);

    /** The node server's binding call: the render node takes the server as onNodeServer. */
    @Override
    default void bindServer(NodeServer server) {
        onNodeServer(server);
    }

    /**
     * Takes null, so an implementation has to handle a frame that comes without a face result.
     */
    void onFaceResult(@Nullable MTFaceResult faceResult);

    RendererManager.Renderer getRenderer();

    void setRotation(int rotation);

    boolean isReady();

    void onRelease();

    void onFrameData(int frame, int width, int height);

    void onDestroyView();
}
