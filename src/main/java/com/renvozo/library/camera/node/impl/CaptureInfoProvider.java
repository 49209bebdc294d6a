/*
 * A size-change listener that also offers engine, render and preview hooks, every one with a
 * default. Most defaults are empty or return null or false. The one with behaviour forwards the
 * PictureInfo overload of onPreviewSizeChanged to setPreviewSize, so an implementer that overrides
 * setPreviewSize receives each new preview size.
 */
package com.renvozo.library.camera.node.impl;
import com.renvozo.library.renderer.engine.CameraEngine;
import com.renvozo.library.egl.queue.PreviewEngine;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.CameraContainer;
import android.os.Bundle;

public interface CaptureInfoProvider extends SizeChangeListener {

    /** The camera's new preview size: the provider takes it as its preview size. */
    @Override
    default void onPreviewSizeChanged(MTCamera.PictureInfo previewSize) {
        setPreviewSize(previewSize);
    }

    @Override
    default void onPictureSizeChanged(MTCamera.FrameInfo pictureSize) {
    }

    default void applyPreviewParams(MTCamera camera, long flags) {
    }

    /**
     * This is a separate overload taking FrameInfo, not the listener method above. Which one runs
     * depends on the argument's static type.
     */
    default void onPreviewSizeChanged(MTCamera.FrameInfo previewModifyInfo) {
    }

    default void onPictureSizeChanged(MTCamera.Area picSize) {
    }

    default void setPreviewSize(MTCamera.PictureInfo size) {
    }

    default CameraEngine getEngine() {
        return null;
    }

    /**
     * Returns null unless overridden, so by default a caller gets no engine.
     */
    default CameraEngine createEngine(PreviewEngine proxy, boolean isPlaybackModeEnabled) {
        return null;
    }

    default String getLogTag() {
        return null;
    }

    default void onEngineError() {
    }

    default void onPipelineError() {
    }

    /**
     * Reports false until an implementer overrides it.
     */
    default boolean isRenderReady() {
        return false;
    }

    default void onPreviewCreate(CameraContainer view, Bundle savedInstanceState) {
    }

    default void onPreviewStop(CameraContainer view) {
    }
}
