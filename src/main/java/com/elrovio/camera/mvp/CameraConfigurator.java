/*
 * Supplies the camera library's configuration callbacks: picture aspect and size, preview size,
 * default facing, device support and preview layout. configFrameInfo settles on a 16:9 or 4:3
 * picture frame. configPictureInfo takes that frame's ratio and the getPreferredWidth cap, which
 * comes from total memory and model-name lists, to pick the preview size. It then chooses a
 * smaller target when the preview's long side exceeds 640, passes the downscale ratio to the
 * renderer given through setRenderer, and stores the preview size for getSelectedSize. Both sizes
 * are reported through the onPreviewSizeSelected hook.
 */
package com.elrovio.camera.mvp;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.CrashInfoCollector;
import com.elrovio.camera.sizing.CameraSizeSelector;
import com.elrovio.util.DeviceLevel;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.library.app.util.ResUtils;
import com.renvozo.library.renderarch.arch.input.camerainput.DisplayCameraRenderManager;
import com.res.provider.ResDIMEN;

import app.settings.CameraConfig2;
import app.settings.PictureQualityPrefs;
import app.core.context.AppContext;

public class CameraConfigurator extends MTCamera.CameraConfig {
    private MTCamera.PictureInfo selectedSize;
    private DisplayCameraRenderManager renderer;
    private Runnable pendingTask;
    private Context context;
    private MTCamera.FrameInfo previewSize;
    @Override
    public MTCamera.FrameInfo configFrameInfo(@NonNull MTCamera.CameraInfo cameraInfo) {
        MTCamera.AspectRatio expectedRatio = cameraInfo.getAspectRatio();
        // Full screen prefers 16:9; every other aspect ratio, including 1:1, asks for 4:3 picture
        // sizes.
        boolean isFullScreen = expectedRatio == MTCamera.AspectRatio.FULL_SCREEN;
        float standardRatio = 1.3333334f;
        float aspectRatio = isFullScreen ? 1.7777778f : 1.3333334f;
        if (isFullScreen) {
            // 全屏时若最接近的尺寸比例偏离16:9过多，则退回4:3
            MTCamera.Area currentSize = CameraSizeSelector.pickPreviewSize(cameraInfo.getSupportedPreviewSizes(), aspectRatio, CameraConfigurator.getPreferredWidth(true));
            // If no preview size comes back, the 16:9 request stands unchanged.
            if (currentSize != null) {
                float currentRatio = 1.0f * currentSize.width / currentSize.height;
                // For example, a pick of 1280x960 gives 1.333, which is 0.444 away from 1.778 and
                // fails the 0.05 tolerance; 1920x1080 gives 1.778 and keeps 16:9.
                if (Math.abs(aspectRatio - currentRatio) > 0.05f) {
                    aspectRatio = standardRatio;
                }
            }
        }
        MTCamera.FrameInfo frameInfo = CameraSizeSelector.pickPictureSize(cameraInfo.getSupportedPictureSizes(), aspectRatio);
        // Falls back to 640x480 when no supported picture size fits, so the caller never receives
        // null.
        if (frameInfo == null) {
            frameInfo = new MTCamera.FrameInfo(640, 480);
        }
        return frameInfo;
    }
    /**
     * Returns the width cap used when picking preview sizes. Devices whose total memory exceeds
     * 3700 get the larger of the stored quality size and the screen width, and the model lists are
     * never consulted. Below that, the lists are checked in the order two, one, three, so a model
     * matching several lists gets the first match's width. Otherwise
     * PictureQualityPrefs.getPreferredSize(2) is used.
     */
    public static int getPreferredWidth(boolean isBackCamera) {
        if (DeviceUtils.getTotalMemory() > 3700L) {
            return Math.max(PictureQualityPrefs.getPreferredSize(2), DeviceUtils.getScreenWidth());
        }
        if (CameraConfigurator.isSpecialModelTwo()) {
            return 720;
        }
        if (CameraConfigurator.isSpecialModelOne()) {
            return 1280;
        }
        if (CameraConfigurator.isSpecialModelThree()) {
            return 960;
        }
        return PictureQualityPrefs.getPreferredSize(2);
    }
    /**
     * Matches substrings of Build.MODEL; the first four checks are case-sensitive, while the last
     * two compare against the lower-cased name. An empty or null model never matches.
     */
    private static boolean isSpecialModelOne() {
        String model = Build.MODEL;
        if (TextUtils.isEmpty(model)) {
            return false;
        }
        return model.contains("SM-J530") || model.contains("SM-J510") || model.contains("SM-J701") || model.contains("SM-J330") || model.toLowerCase().contains("redmi 6") || model.toLowerCase().contains("infinix");
    }
    /**
     * Every check here runs on the lower-cased model name, so any casing of the listed substrings
     * matches.
     */
    private static boolean isSpecialModelTwo() {
        String model = Build.MODEL;
        if (TextUtils.isEmpty(model)) {
            return false;
        }
        return model.toLowerCase().contains("j250") || model.toLowerCase().contains("j260") || model.toLowerCase().contains("sm-j200") || model.toLowerCase().contains("sm-g532") || model.toLowerCase().contains("sm-j210") || model.toLowerCase().contains("sm-g530") || model.toLowerCase().contains("tecno");
    }
    private static boolean isSpecialModelThree() {
        String model = Build.MODEL;
        if (TextUtils.isEmpty(model)) {
            return false;
        }
        return model.contains("SM-G610");
    }
    @Override
    protected String configDefaultFacing(boolean isMain, boolean isDraft) {
        int requestedCameraId = CameraConfig2.getCameraId(AppContext.getContext(), isMain);
        return (requestedCameraId == 1 && isMain) ? "FRONT_FACING" : "BACK_FACING";
    }
    @Override
    protected MTCamera.PictureInfo configPictureInfo(@NonNull MTCamera.CameraInfo cameraInfo, @Nullable MTCamera.FrameInfo frameInfo) {
        // A missing frame is treated as 640x480, which gives a 4:3 expected ratio.
        if (frameInfo == null) {
            frameInfo = new MTCamera.FrameInfo(640, 480);
        }
        boolean isFullScreen = cameraInfo.getAspectRatio() == MTCamera.AspectRatio.FULL_SCREEN;
        float expectedRatio = 1.0f * frameInfo.width / frameInfo.height;
        // The preview size is matched to the frame's ratio within the width cap and recorded for
        // crash reports.
        MTCamera.PictureInfo standardSize = CameraSizeSelector.pickPreviewSize(cameraInfo.getSupportedPreviewSizes(), expectedRatio, CameraConfigurator.getPreferredWidth(isFullScreen));
        CrashInfoCollector.getInstance().setCameraPreviewSize(standardSize);
        MTCamera.PictureInfo area;
        // A preview whose long side is at most 640 is used directly as the target; larger previews
        // get a default target size for the same ratio.
        if (Math.max(standardSize.width, standardSize.height) <= 640) {
            area = standardSize;
        } else {
            area = CameraSizeSelector.pickDefaultSize(1.0f * frameInfo.width / frameInfo.height);
        }
        CrashInfoCollector.getInstance().setCameraTargetSize(area);
        // Target height over preview height, capped at 1, so the renderer never upscales. For
        // example, a 720-high preview with a 480-high target gives 0.667, and a preview used as
        // its own target gives exactly 1. setRenderer must have been called before this runs,
        // because the renderer is dereferenced here.
        float scale = Math.min((float)area.height / (float)standardSize.height, 1.0f);
        this.renderer.setPreviewSizeScale(scale);
        // The preview size is stored before the hook runs, so an override can already read it
        // through getSelectedSize.
        this.onPreviewSizeSelected(area, this.selectedSize = standardSize);
        return this.selectedSize;
    }
    public void setRenderer(DisplayCameraRenderManager renderer) {
        this.renderer = renderer;
    }
    public void setPendingTask(Runnable runnable) {
        this.pendingTask = runnable;
    }
    @Override
    protected Boolean configDeviceSupported() {
        return !DeviceLevel.isLowEnd() && !DeviceLevel.isMidEnd();
    }
    /**
     * Empty hook for subclasses; it is called with the target size first and the chosen preview
     * size second.
     */
    public void onPreviewSizeSelected(MTCamera.PictureInfo targetSize, MTCamera.PictureInfo standardSize) {
    }
    public MTCamera.PictureInfo getSelectedSize() {
        return this.selectedSize;
    }
    /**
     * Writes ratio, top margin and alignment into previewParams in place; a null argument, or any
     * mode other than 1, 2 or 3, leaves everything unchanged.
     */
    public void applyPreviewParams(MTCamera.PreviewParams previewParams, int mode) {
        int topMargin;
        if (previewParams == null) {
            return;
        }
        switch (mode) {
            case 1: {
                topMargin = 0;
                // Only tall screens get the 1:1 top padding; on other screens the square sits at
                // the top with no margin.
                if (DeviceUtils.isTallScreen()) {
                    topMargin = (int)ResUtils.getDimension(ResDIMEN.camera_top_1_1_padding);
                }
                previewParams.aspectRatio = MTCamera.AspectRatio.RATIO_1_1;
                previewParams.previewMarginTop = topMargin;
                previewParams.alignMode = 1;
                return;
            }
            case 2: {
                // 4:3 reuses the screen-class margin from CameraConstants.
                topMargin = CameraConstants.getPreviewTopMargin();
                previewParams.aspectRatio = MTCamera.AspectRatio.RATIO_4_3;
                previewParams.previewMarginTop = topMargin;
                previewParams.alignMode = 1;
                return;
            }
            case 3: {
                // Full screen fills the view, so there is no top margin and alignment is 0.
                previewParams.aspectRatio = MTCamera.AspectRatio.FULL_SCREEN;
                previewParams.previewMarginTop = 0;
                previewParams.alignMode = 0;
                return;
            }
        }
    }
    @Override
    protected MTCamera.PreviewParams configPreviewParams(@NonNull MTCamera.PreviewParams previewParams) {
        this.applyPreviewParams(previewParams, 1);
        return previewParams;
    }
}
