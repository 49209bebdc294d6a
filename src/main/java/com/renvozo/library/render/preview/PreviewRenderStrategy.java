/*
 * Defines the preview render strategy contract: whether the strategy is enabled, and which render
 * size to use given the camera frame size and the size the user asked for.
 */
package com.renvozo.library.render.preview;

import androidx.annotation.NonNull;

import com.renvozo.library.camera.MTCamera.FrameInfo;
import com.renvozo.library.camera.MTCamera.PictureInfo;
import com.renvozo.library.camera.strategy.StrategyAdapter;

/**
 * 预览渲染策略
 */
public abstract class PreviewRenderStrategy extends StrategyAdapter {

    protected PreviewRenderStrategy(Builder builder) {
        super(builder);
    }

    /**
     * @param previewFrame 摄像头预览的尺寸信息
     * @param userTextureSize 由用户自定义的预览渲染尺寸信息
     * @return 预览渲染的实际的尺寸
     */
    public abstract PictureInfo pickPreviewRenderSize(@NonNull FrameInfo previewFrame, @NonNull PictureInfo userTextureSize);

    public abstract boolean isEnabled();

    public static class Builder extends StrategyAdapter.StrategyAdapterBuilder<Builder> {
        /**
         * Every instance built here is a CameraRenderStrategyAdapter.
         */
        public PreviewRenderStrategy build() {
            return new CameraRenderStrategyAdapter(this);
        }
    }
}
