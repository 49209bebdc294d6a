package com.renvozo.library.preview.pipeline;

import android.graphics.Bitmap;

import com.renvozo.library.camera.MTCamera;

/**
 * Receives one capture's result from the consumer (RenderConfig.first / second): a Bitmap, or the
 * native image (texture, pixel buffer and YUV bytes) when the listener asks for pooled data.
 */
public interface CaptureListener {

    boolean isUsePool();

    void onBitmapCaptured(Bitmap bitmap, Object captureHandle);

    void onNativeImageCaptured(MTCamera.CaptureInfo captureInfo, Object captureHandle);

    /**
     * A listener that reads pooled data takes the native image instead of a Bitmap.
     */
    default boolean isNativeImage() {
        return isUsePool();
    }
}
