package com.renvozo.library.preview.pipeline;

import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.imagereader.ParallelDetector;

import android.graphics.Bitmap;
import com.renvozo.library.imagereader.ResultHolder;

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

    public abstract void onBitmapPreview(Bitmap bitmap, int rotation, ParallelDetector.ResultHolder result);

    public abstract void onBitmapCaptured(Bitmap bitmap, int rotation, ParallelDetector.ResultHolder result);

    public abstract void onEffectDataCaptured(MTCamera.CameraData cameraData, int frameIndex, ParallelDetector.ResultHolder resultHolder);

    public abstract void onEffectBitmapCaptured(Bitmap bitmap, int frameIndex, ParallelDetector.ResultHolder resultHolder);

    public abstract void onOriginalDataCaptured(MTCamera.CameraData cameraData, int frameIndex, ParallelDetector.ResultHolder resultHolder);

    public abstract void onOriginalBitmapCaptured(Bitmap bitmap, int frameIndex, ParallelDetector.ResultHolder resultHolder);


}
