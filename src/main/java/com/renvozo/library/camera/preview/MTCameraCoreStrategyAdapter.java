/*
 * Builds size strategies from the strategy config and uses them to choose camera sizes. init pulls
 * the Camera1, Camera2 and common configs, creates a picture-size and a preview-size strategy,
 * gives them the common size settings and registers both. selectPreviewSize actually returns a
 * picture size, using a preview probe to check whether the wide ratio can be kept, and resolveSize
 * then picks the preview size that matches that picture's ratio. The size methods rely on a
 * successful init, because they dereference both strategies.
 */
package com.renvozo.library.camera.preview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.config.PictureRatio;
import com.renvozo.library.camera.config.StrategyConfig;
import com.renvozo.library.camera.config.simple.Camera1Config;
import com.renvozo.library.camera.config.simple.Camera2Config;
import com.renvozo.library.camera.config.simple.CameraCommonConfig;
import com.renvozo.library.camera.util2.StrategyLog;
import com.renvozo.library.camera.util.ThrottledCameraLog;

/**
 * 引擎策略参数适配器
 *
 */
public class MTCameraCoreStrategyAdapter extends CameraStrategy {

    private static final String TAG = "MTCameraCoreStrategyAdapter";

    private PictureSizeStrategy pictureSizeStrategy;

    private CameraPreviewSizeStrategy previewSizeStrategy;

    private CameraCommonConfig commonConfig;

    private Camera1Config camera1Config;

    private Camera2Config camera2Config;

    public MTCameraCoreStrategyAdapter(Builder builder) {
        super(builder);
    }

    /**
     * 应用参数配置
     */
    private void applySizeConfig() {
        // Without common config both strategies are left without size config.
        if (commonConfig == null) {
            return;
        }
        previewSizeStrategy.setConfig(commonConfig.getPreviewSize());
        pictureSizeStrategy.setSizeConfig(commonConfig.getPictureSize());
    }

    @Override
    protected boolean init(StrategyConfig strategyConfig) {
        // Being inactive is only logged, and init carries on.
        if (!isActive()) {
            StrategyLog.debug(TAG, "it's not active");
        }
        if (strategyConfig == null || strategyConfig.getCamera() == null) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.error(TAG, "init failed!");
            }
            return false;
        }
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug(TAG, "init");
        }
        camera1Config = strategyConfig.getCamera().getCamera1();
        camera2Config = strategyConfig.getCamera().getCamera2();
        commonConfig = strategyConfig.getCamera().getCameraCommon();
        pictureSizeStrategy = new PictureSizeStrategy();
        previewSizeStrategy = new CameraPreviewSizeStrategy();
        applySizeConfig();

        addStrategy(pictureSizeStrategy);
        addStrategy(previewSizeStrategy);
        return true;
    }

    @Override
    public Boolean isSupported() {
        // Returns null rather than false when no Camera2 config exists, so callers can tell
        // "unconfigured" apart from "off".
        if (camera2Config == null) {
            return null;
        }
        // The second key is passed as the live type and getKey as the config type.
        String liveType = getSecondKey();
        String configType = getKey();
        Boolean isOpenCamera2 = camera2Config.getNeedOpen(liveType, configType);
        if (StrategyLog.isDebugEnabled()) {
            StrategyLog.debug(TAG, "StrategyKey  isOpenCamera2:" + isOpenCamera2);
        }
        return isOpenCamera2;
    }

    @Override
    public boolean isEnabled() {
        if (commonConfig == null) {
            return false;
        }
        Boolean isEnabled = commonConfig.getConfigEnable(getSecondKey(), getKey());
        // A missing flag is treated as disabled.
        return isEnabled != null && isEnabled;
    }

    @Override
    public MTCamera.FrameInfo selectPreviewSize(@NonNull MTCamera.CameraInfo camera) {
        MTCamera.AspectRatio sizeRatio = camera.getAspectRatio();
        if (StrategyLog.isDebugEnabled()) {
            StrategyLog.debug(TAG, "pickPictureSize:" + sizeRatio);
        }
        float targetRadio;
        // Only 16:9 starts on the default path with 16/9. Every other ratio starts at 4/3 and
        // consults the picture config.
        boolean useDefault = sizeRatio == MTCamera.AspectRatios.RATIO_16_9;
        if (useDefault) {
            targetRadio = 16f / 9;
        } else {
            targetRadio = 4f / 3;
        }
        if (!useDefault) {
            // A configured positive ratio replaces the target, and its enabled flag decides
            // whether the preview probe below runs.
            PictureRatio pictureRatio = pictureSizeStrategy.getPictureConfig(sizeRatio);
            if (pictureRatio != null && pictureRatio.getRatio() > 0) {
                targetRadio = pictureRatio.getRatio();
                useDefault = pictureRatio.getEnabled();
            }
        }
        if (useDefault) {
            // The probe result is used only to check the ratio. For example, a target of 1.778
            // that gets the 640x480 fallback (1.333) differs by 0.444, which is above 0.05, so the
            // picture size is picked at 4/3.
            MTCamera.Area previewSize = previewSizeStrategy.pickPreviewSize(camera.getSupportedPreviewSizes(), targetRadio);
            if (previewSize != null && Math.abs(targetRadio - previewSize.width * 1.0f / previewSize.height) > 0.05f) {
                targetRadio = 4f / 3;
            }
        }
        if (StrategyLog.isDebugEnabled()) {
            StrategyLog.debug(TAG, "pickPictureSize targetRadio:" + targetRadio);
        }
        MTCamera.FrameInfo pictureSize = pictureSizeStrategy.pickPictureSize(camera.getSupportedPictureSizes(), targetRadio);
        // A missing picture size becomes a new FrameInfo copied from DEFAULT_SIZE.
        if (pictureSize == null) {
            return new MTCamera.FrameInfo(MTCamera.FrameInfo.DEFAULT_SIZE.width, MTCamera.FrameInfo.DEFAULT_SIZE.height);
        }
        return pictureSize;
    }

    @Override
    public MTCamera.PictureInfo resolveSize(@NonNull MTCamera.CameraInfo camera, @Nullable MTCamera.FrameInfo pictureSize) {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug(TAG, "pickPreviewSize");
        }
        // With no picture size, the configured or built-in default preview size is returned.
        if (pictureSize == null) {
            MTCamera.PictureInfo previewSize = previewSizeStrategy.getDefaultPreviewSize();
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug(TAG, "pickPreviewSize not found:" + previewSize);
            }
            return previewSize;
        }
        // The preview ratio follows the picture: for example, 4000x3000 gives 1.333.
        float sizeRatio = pictureSize.width * 1.0f / pictureSize.height;
        MTCamera.PictureInfo previewSize = previewSizeStrategy.pickPreviewSize(camera.getSupportedPreviewSizes(), sizeRatio);
        if (StrategyLog.isDebugEnabled()) {
            StrategyLog.debug(TAG, "StrategyKey  pickPreviewSize picture:" + pictureSize + " preview:" + previewSize);
        }
        return previewSize;
    }
}
