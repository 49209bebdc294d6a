package com.renvozo.library.camera;

import android.graphics.Rect;
import java.util.List;

public interface AdsorbentScrollListener {

    void onPrepare();

    void onRelease();

    String getFacing();

    int getSensorOrientation();

    List<MTCamera.FrameInfo> getPictureSizes();

    List<MTCamera.PictureInfo> getPreviewSizes();

    String getCameraId();

    String getLogicalId();

    boolean isFlashAvailable();

    boolean isAutoFocusAvailable();

    boolean isAeRegionAvailable();

    int getMaxAfRegions();

    int getMaxAeRegions();

    List<String> getAfModes();

    List<String> getFlashModes();

    List<int[]> getFpsRanges();

    boolean isZoomAvailable();

    float getMaxZoomRatio();

    boolean isExposureCompensationAvailable();

    int getMaxExposureCompensation();

    int getMinExposureCompensation();

    boolean isAeLockAvailable();

    float getCurrentZoom();

    int getFlashMode();

    int getMinZoom();

    int getMaxZoom();

    int getFocusDistance();

    MTCamera.FrameInfo getCurrentPictureSize();

    MTCamera.PictureInfo getCurrentPreviewSize();

    String getPhysicalId();

    boolean isVideoStabilizationAvailable();

    int[] getCropRegion();

    float getZoomRatio();

    MTCamera.AspectRatio getMeteringArea();

    void setMeteringArea(MTCamera.AspectRatio region);

    List<MTCamera.FocusArea> getFocusAreas(int width, int height, Rect rect, int mode, int afRegion, int aeRegion);

    byte[] buildOnceData();

    void deleteSentEvents();

    public static boolean isPictureSizeSupported(Object value) {
        return false;
    }

}
