/*
 * Chooses the preview render texture size from the render section of a strategy config, keyed by
 * the current theme and scene. checkSupported must succeed first: it keeps that render config and
 * sets up the PreviewSizePicker that the size query relies on. isEnabled and pickPreviewRenderSize
 * then read through the stored config and picker, falling back to disabled or to the caller's
 * size.
 */
package com.renvozo.library.render.preview;

import androidx.annotation.NonNull;

import com.renvozo.library.camera.MTCamera.FrameInfo;
import com.renvozo.library.camera.MTCamera.PictureInfo;
import com.renvozo.library.camera.config.StrategyConfig;
import com.renvozo.library.camera.strategy.render.RenderStrategyConfig;
import com.renvozo.library.camera.util.ThrottledCameraLog;

public class CameraRenderStrategyAdapter extends PreviewRenderStrategy {
    private PreviewSizePicker previewSizePicker;
    private RenderStrategyConfig dataSource;

    public CameraRenderStrategyAdapter(Builder builder) {
        super(builder);
    }

    @Override
    protected boolean checkSupported(StrategyConfig strategyConfig) {
        // Both the config and its render section must exist, otherwise nothing is set up and both
        // fields stay null.
        boolean valid = strategyConfig != null && strategyConfig.getRender() != null;
        if (valid) {
            if (ThrottledCameraLog.isDebugEnabled()) {
                ThrottledCameraLog.info("MTCameraRenderStrategyAdapterImpl", "init");
            }
            dataSource = strategyConfig.getRender();
            previewSizePicker = new PreviewSizePicker();
            previewSizePicker.setDataSource(dataSource);
            addListener(previewSizePicker);
        } else if (ThrottledCameraLog.isDebugEnabled()) {
            ThrottledCameraLog.debug("MTCameraRenderStrategyAdapterImpl", "init failed!");
        }
        return valid;
    }

    @Override
    public boolean isEnabled() {
        if (dataSource != null) {
            // A missing entry for this theme and scene counts as disabled, as does a missing
            // render config.
            Boolean enabled = dataSource.getConfigEnable(getTheme(), getScene());
            return enabled == null ? false : enabled;
        }
        return false;
    }

    @Override
    public PictureInfo pickPreviewRenderSize(@NonNull FrameInfo previewFrame, @NonNull PictureInfo userRenderSize) {
        // The float cast keeps the division fractional, so a 1920x1080 frame gives about 1.778
        // instead of 1, and that ratio is what gets matched.
        final PictureInfo pictureInfo = previewSizePicker.pickPreviewSize(
                ((float) previewFrame.width) * 1.0f / previewFrame.height);
        if (pictureInfo != null) {
            if (ThrottledCameraLog.isDebugEnabled()) {
                ThrottledCameraLog.info("MTCameraRenderStrategyAdapterImpl", "pickPreviewRenderTextureSize:" + pictureInfo);
            }
            return pictureInfo;
        }

        if (ThrottledCameraLog.isDebugEnabled()) {
            ThrottledCameraLog.info("MTCameraRenderStrategyAdapterImpl", "pickPreviewRenderTextureSize: none");
        }
        // With no matching configured size, the caller's width and height come back in a new
        // PictureInfo, so 1280x720 stays 1280x720.
        return new PictureInfo(userRenderSize.width, userRenderSize.height);
    }
}
