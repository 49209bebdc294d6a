/*
 * Camera1-style camera info: abstract getters for sizes, rotations, flash, focus, zoom, exposure
 * and preview format, and defaults that map shared names onto them. createAreas, the
 * CameraInfoImpl entry point, passes its six arguments in order to calculateFocusAreas. The touch
 * point becomes touchX and touchY, the rect becomes the view viewport, width and height become
 * touch major and minor, and weight becomes the focus weight.
 */
package com.renvozo.library.camera;

import android.graphics.Rect;
import java.util.List;

public interface MTCameraInfo extends CameraInfoImpl {

    String getCameraId();

    List<MTCamera.PictureInfo> getPreviewSizes();

    List<MTCamera.FrameInfo> getPictureSizes();

    List<MTCamera.FocusArea> calculateFocusAreas(int touchX, int touchY, Rect viewViewport, int touchMajor, int touchMinor, int focusWeight);

    int getDisplayRotation();

    int getPreviewRotation();

    int getOrientation();

    String getFacing();

    boolean isVideoStabilizationSupported();

    float getZoom();

    boolean isZoomSupported();

    MTCamera.AspectRatio getListener();

    boolean isFlashSupported();

    List<String> getSupportedFlashModes();

    String getFlashMode();

    List<String> getSupportedFocusModes();

    String getFocusMode();

    MTCamera.FrameInfo getPictureSize();

    boolean isMeteringSupported();

    MTCamera.PictureInfo getPreviewSize();

    boolean isFocusSupported();

    float getMaxZoom();

    float getMinZoom();

    List<int[]> getPreviewFpsRanges();

    int[] getPreviewFpsRange();

    int getMaxFocusAreas();

    int getMaxMeteringAreas();

    boolean isExposureSupported();

    int getExposureCompensation();

    int getMaxExposureCompensation();

    int getMinExposureCompensation();

    boolean isAutoExposureLockSupported();

    int getPreviewFormat();

    void setListener(MTCamera.AspectRatio listener);

    /** The Camera1 info keeps the aspect ratio under its listener's name. */
    default MTCamera.AspectRatio getAspectRatio() {
        return getListener();
    }

    default void setAspectRatio(MTCamera.AspectRatio aspectRatio) {
        // Writes through setListener, so getAspectRatio reads back the value set here.
        setListener(aspectRatio);
    }

    /**
     * Only an alias of getZoom; it keeps no separate zoom state.
     */
    default float getCurrentZoom() {
        return getZoom();
    }

    @Override
    default List<MTCamera.FocusArea> createAreas(int x, int y, Rect rect, int width, int height, int weight) {
        return calculateFocusAreas(x, y, rect, width, height, weight);
    }
}
