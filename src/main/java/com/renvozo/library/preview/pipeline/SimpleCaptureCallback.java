package com.renvozo.library.preview.pipeline;

import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.imagereader.ParallelDetector;

import android.graphics.Bitmap;
import com.renvozo.library.imagereader.ResultHolder;

/**
 * Capture and preview callbacks with no-op defaults, so a subclass overrides only the paths it needs.
 */
public abstract class SimpleCaptureCallback {

    public void onEffectBitmapCaptured(Bitmap bitmap, int value, Object value2) {
    }

    public void onOriginalBitmapCaptured(Bitmap bitmap, int value, Object value2) {
    }

    public void onOriginalDataCaptured(Object value, int value2, Object value3) {
    }

    public void onOriginalBitmapCaptured(Object value, int value2, Object value3) {
    }

    public void onEffectDataCaptured(Object value, int value2, Object value3) {
    }

    public void onEffectBitmapCaptured(Object value, int value2, Object value3) {
    }

    public void onBitmapCaptured(Bitmap bitmap, int value, ResultHolder resultHolder) {
    }

    public void onBitmapPreview(Bitmap bitmap, int value, ResultHolder resultHolder) {
    }

    public void onBitmapPreview(Bitmap bitmap, int rotation, ParallelDetector.ResultHolder result) {
    }

    public void onBitmapCaptured(Bitmap bitmap, int rotation, ParallelDetector.ResultHolder result) {
    }

    public void onEffectDataCaptured(MTCamera.CameraData cameraData, int frameIndex, ParallelDetector.ResultHolder resultHolder) {
    }

    public void onEffectBitmapCaptured(Bitmap bitmap, int frameIndex, ParallelDetector.ResultHolder resultHolder) {
    }

    public void onOriginalDataCaptured(MTCamera.CameraData cameraData, int frameIndex, ParallelDetector.ResultHolder resultHolder) {
    }

    public void onOriginalBitmapCaptured(Bitmap bitmap, int frameIndex, ParallelDetector.ResultHolder resultHolder) {
    }


}
