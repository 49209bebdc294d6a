package com.renvozo.library.camera.preview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.strategy.adapter.BaseStrategyAdapter;
import com.renvozo.library.camera.strategy.StrategyAdapter;
import com.res.ANRTrace;

/**
 * Base for camera strategies: decides whether the strategy applies, then picks the input preview
 * frame and the output picture size derived from it.
 */
public abstract class CameraStrategy extends BaseStrategyAdapter {

    protected CameraStrategy(StrategyAdapter.StrategyAdapterBuilder builder) {
        super(builder);
    }

    public abstract Boolean isSupported();

    public abstract boolean isEnabled();

    /**
     * 选取用于渲染画面的 输入 的帧信息
     *
     * @param cameraInfo 相机信息
     *
     * @return 渲染分辨率
     */
    public abstract MTCamera.FrameInfo selectPreviewSize(@NonNull MTCamera.CameraInfo cameraInfo);

    /**
     * 选取输出帧的大小
     *
     * @param cameraInfo 相机配置
     * @param previewSize 渲染帧信息
     *
     * @return 输出画面的分辨率
     */
    public abstract MTCamera.PictureInfo resolveSize(@NonNull MTCamera.CameraInfo cameraInfo, @Nullable MTCamera.FrameInfo previewSize);

    public static class Builder extends StrategyAdapter.StrategyAdapterBuilder<Builder> {
        public CameraStrategy build() {
            ANRTrace.begin(47032);
            // Builder always produces the core adapter; callers get it typed as the abstract
            // strategy.
            MTCameraCoreStrategyAdapter adapter = new MTCameraCoreStrategyAdapter(this);
            ANRTrace.end(47032);
            return adapter;
        }
    }

    // ---- The picture and preview sizes as the camera sets them ----

    /** The picture size this strategy picks for the camera. */
    public MTCamera.PictureSize resolvePictureSize(@NonNull MTCamera.CameraInfo cameraInfo) {
        MTCamera.FrameInfo size = selectPreviewSize(cameraInfo);
        return size == null ? null : new MTCamera.PictureSize(size.width, size.height);
    }

    /** The preview size this strategy picks for the picture size. */
    public MTCamera.PreviewSize resolvePreviewSize(@NonNull MTCamera.CameraInfo cameraInfo, @Nullable MTCamera.FrameInfo pictureSize) {
        MTCamera.PictureInfo size = resolveSize(cameraInfo, pictureSize);
        return size == null ? null : new MTCamera.PreviewSize(size.width, size.height);
    }
}
