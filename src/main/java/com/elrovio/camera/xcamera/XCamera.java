/*
 * Configures the camera: facing, flash mode, picture size and preview size. chooseOptimalSize
 * picks a 16:9 or 4:3 picture size and keeps it in pictureSize. selectPreviewSize matches the
 * preview to the ratio of the frame it is given, caps the preview's long side by device tier,
 * records the sizes for crash reports and sets the scale on the render input. cameraParams and
 * cameraInput must be set through their setters before getFlashMode, applyCameraParams or
 * selectPreviewSize, which use them without null checks.
 */
package com.elrovio.camera.xcamera;

import android.hardware.Camera;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.CrashInfoCollector;
import com.elrovio.camera.sizing.CameraSizeSelector;
import com.elrovio.util.DeviceLevel;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.library.renderarch.arch.input.camerainput.DisplayCameraRenderManager;
import com.res.ANRTrace;

import app.settings.CameraConfig2;
import app.settings.PictureQualityPrefs;
import app.core.context.AppContext;

public class XCamera extends MTCamera.CameraConfigurator {
    private DisplayCameraRenderManager cameraInput;
    private CameraParams cameraParams;
    private MTCamera.PictureInfo previewSize;
    /** The picture size last chosen by chooseOptimalSize; null before the camera opened. */
    private MTCamera.FrameInfo pictureSize;

    @Override
    protected String getFacingDirection(boolean frontRequested, boolean reopened) {
        ANRTrace.begin(36597);
        // Front-facing only when front is requested and the configured id is the front camera; a
        // configured front camera with back requested still gives "BACK_FACING".
        if (CameraConfig2.getCameraId(AppContext.getContext(), frontRequested) == Camera.CameraInfo.CAMERA_FACING_FRONT && frontRequested) {
            ANRTrace.end(36597);
            return "FRONT_FACING";
        }
        ANRTrace.end(36597);
        return "BACK_FACING";
    }

    @Override
    public String getFlashMode(MTCamera.CameraInfo cameraInfo) {
        ANRTrace.begin(36607);
        // Only the back camera takes the flash mode from cameraParams; the front camera always
        // gets FLASH_MODE_OFF.
        if ("BACK_FACING".equals(cameraInfo.getFacing())) {
            String flashMode = cameraParams.getFlashMode();
            ANRTrace.end(36607);
            return flashMode;
        }
        ANRTrace.end(36607);
        return Camera.Parameters.FLASH_MODE_OFF;
    }


    private int getMaxPreviewSide(boolean isFrontCamera) {
        ANRTrace.begin(36599);
        // Devices scoring above 3700 get the larger of the tier-2 preference and the screen's long
        // side; for example, a preference of 1280 and a long side of 2400 give 2400.
        boolean isHighEndDevice = DeviceUtils.getDeviceScore() > 3700;
        if (isHighEndDevice) {
            int side = Math.max(PictureQualityPrefs.getPreviewSide(2), DeviceUtils.getScreenLongSide());
            ANRTrace.end(36599);
            return side;
        }
        // The model lists are checked in order 720, 1280, 960, and the first match wins.
        if (isLowEndPhone720()) {
            ANRTrace.end(36599);
            return 720;
        }
        if (isLowEndPhone1280()) {
            ANRTrace.end(36599);
            return 1280;
        }
        if (isLowEndPhone960()) {
            ANRTrace.end(36599);
            return 960;
        }

        int side = PictureQualityPrefs.getPreviewSide(2);
        ANRTrace.end(36599);
        return side;
    }

    @Override
    public MTCamera.FrameInfo chooseOptimalSize(@NonNull MTCamera.CameraInfo info) {
        ANRTrace.begin(36598);
        boolean isOfRatio_16_9 = (info.getAspectRatio() == MTCamera.AspectRatios.RATIO_16_9);


        float aspectRatio = 4f / 3f;
        float finalAspectRatio = isOfRatio_16_9 ? 1.7777778f : aspectRatio;
        // Asks for the best 16:9 preview; for example, 1280x720 gives 1.7778 and stays 16:9, while
        // 1440x1080 gives 1.333, more than 0.05 away, so 4:3 is used.
        if (isOfRatio_16_9) {
            // Fall back to 4:3 when the best preview size is not close enough to 16:9.
            final MTCamera.Area area = CameraSizeSelector.pickPreviewSize(info.getSupportedPreviewSizes(), finalAspectRatio, getMaxPreviewSide(true));
            if (area != null) {
                final float previewAspectRatio1_1 = area.width * 1.0f / area.height;
                if (Math.abs((finalAspectRatio - previewAspectRatio1_1)) > 0.05f) {
                    finalAspectRatio = aspectRatio;
                }
            }
        }

        final MTCamera.FrameInfo frameInfo = CameraSizeSelector.pickPictureSize(info.getSupportedPictureSizes(), finalAspectRatio);
        // With no picture size chosen, 640x480 is used, and that value is also what pictureSize
        // keeps.
        MTCamera.FrameInfo result = frameInfo == null ? new MTCamera.FrameInfo(640, 480) : frameInfo;
        pictureSize = result;
        ANRTrace.end(36598);
        return result;
    }


    @Override
    protected MTCamera.PreviewParams applyCameraParams(@NonNull MTCamera.PreviewParams previewParams) {
        ANRTrace.begin(36605);
        CameraParams params = cameraParams;
        params.applyCaptureMode(previewParams, params.getPictureRatio());
        ANRTrace.end(36605);
        return previewParams;
    }

    @Override
    public MTCamera.PictureInfo selectPreviewSize(@NonNull MTCamera.CameraInfo cameraInfo, @Nullable final MTCamera.FrameInfo frameInfo) {
        ANRTrace.begin(36603);
        // A null frame is treated as 640x480, so the preview is matched to a 4:3 ratio.
        MTCamera.FrameInfo realFrameInfo = frameInfo == null ? new MTCamera.FrameInfo(640, 480) : frameInfo;
        boolean isOfRatio_16_9 = cameraInfo.getAspectRatio() == MTCamera.AspectRatios.RATIO_16_9;
        MTCamera.PictureInfo previewSize = CameraSizeSelector.pickPreviewSize(cameraInfo.getSupportedPreviewSizes(), realFrameInfo.width * 1.0f / realFrameInfo.height, getMaxPreviewSide(isOfRatio_16_9));
        CrashInfoCollector.getInstance().setCameraPreviewSize(previewSize);
        final MTCamera.PictureInfo targetSize;
        // A preview whose long side is 640 or less is used as the target; a larger one is replaced
        // by a default size for the frame's ratio.
        if (Math.max(previewSize.width, previewSize.height) <= 640) {
            targetSize = previewSize;
        } else {
            targetSize = CameraSizeSelector.pickDefaultSize(realFrameInfo.width * 1.0f / realFrameInfo.height);
        }
        CrashInfoCollector.getInstance().setCameraTargetSize(targetSize);
        // The scale is the target height over the preview height, capped at 1; a 1920x1080 preview
        // with a target height of 720 gives 0.667.
        float scaleSize = Math.min((float) targetSize.height / previewSize.height, 1.0f);
        cameraInput.setPreviewSizeScale(scaleSize);
        this.previewSize = previewSize;
        // Called after previewSize is stored; its body here only brackets trace calls, so it
        // changes nothing by itself.
        onPreviewSizeChanged(targetSize, this.previewSize);
        MTCamera.PictureInfo result = this.previewSize;
        ANRTrace.end(36603);
        return result;
    }

    public void onPreviewSizeChanged(MTCamera.PictureInfo newTargetSize, MTCamera.PictureInfo sourceSize){
        ANRTrace.begin(36604);
        ANRTrace.end(36604);
    }

    private boolean isLowEndPhone720() {
        ANRTrace.begin(36600);
        final String model = Build.MODEL;
        if (TextUtils.isEmpty(model)) {
            ANRTrace.end(36600);
            return false;
        }
        // The model is lower-cased before each substring check, so case does not matter here; the
        // 1280 list mixes exact-case "SM-" checks with lower-case ones.
        boolean result = model.toLowerCase().contains("j250") ||
                model.toLowerCase().contains("j260") ||
                model.toLowerCase().contains("sm-j200") ||
                model.toLowerCase().contains("sm-g532") ||
                model.toLowerCase().contains("sm-j210") ||
                model.toLowerCase().contains("sm-g530") ||
                model.toLowerCase().contains("tecno");
        ANRTrace.end(36600);
        return result;
    }

    private boolean isLowEndPhone1280() {
        ANRTrace.begin(36602);
        final String model = Build.MODEL;
        if (TextUtils.isEmpty(model)) {
            ANRTrace.end(36602);
            return false;
        }
        boolean result = model.contains("SM-J530") || model.contains("SM-J510") || model.contains("SM-J701") || model.contains("SM-J330") ||
                model.toLowerCase().contains("redmi 6") || model.toLowerCase().contains("infinix");
        ANRTrace.end(36602);
        return result;
    }

    private boolean isLowEndPhone960() {
        ANRTrace.begin(36601);
        final String model = Build.MODEL;
        if (TextUtils.isEmpty(model)) {
            ANRTrace.end(36601);
            return false;
        }
        boolean result = model.contains("SM-G610");
        ANRTrace.end(36601);
        return result;
    }

    @Override
    protected Boolean isFeatureEnabled() {
        ANRTrace.begin(36596);
        // Enabled only on devices classed as neither low end nor mid end.
        Boolean enabled = !(DeviceLevel.isLowEnd() || DeviceLevel.isMidEnd());
        ANRTrace.end(36596);
        return enabled;
    }

    public CameraParams getCameraParams() {
        ANRTrace.begin(36594);
        CameraParams params = cameraParams;
        ANRTrace.end(36594);
        return params;
    }

    public DisplayCameraRenderManager getCameraInput() {
        ANRTrace.begin(36592);
        DisplayCameraRenderManager input = cameraInput;
        ANRTrace.end(36592);
        return input;
    }

    public MTCamera.PictureInfo getPreviewSize() {
        ANRTrace.begin(36606);
        MTCamera.PictureInfo size = previewSize;
        ANRTrace.end(36606);
        return size;
    }

    public void setCameraParams(CameraParams params) {
        ANRTrace.begin(36595);
        this.cameraParams = params;
        ANRTrace.end(36595);
    }

    public void setCameraInput(DisplayCameraRenderManager cameraInput) {
        ANRTrace.begin(36593);
        this.cameraInput = cameraInput;
        ANRTrace.end(36593);
    }

    public MTCamera.FrameInfo getPictureSize() {
        return pictureSize;
    }
}
