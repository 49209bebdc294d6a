package com.renvozo.library.preview.pipeline;

import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.imagereader.ParallelDetector;

import android.graphics.Bitmap;

/**
 * Capture and preview callbacks with no-op defaults, so a subclass overrides only the paths it needs.
 */
public abstract class SimpleCaptureCallback {

    /**
     * In the Object overloads, a call with a literal null last argument picks the ResultHolder
     * overload, because it is the most specific.
     */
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

    /**
     * The two hooks the view models override; the effect and original bitmap captures end up here.
     */
    public void onBitmapPreview(Bitmap bitmap, int rotation, ParallelDetector.ResultHolder result) {
    }

    public void onBitmapCaptured(Bitmap bitmap, int rotation, ParallelDetector.ResultHolder result) {
    }

    public void onEffectDataCaptured(MTCamera.CameraData cameraData, int frameIndex, ParallelDetector.ResultHolder resultHolder) {
    }

    /** The capture with the effects: the view models hear it as onBitmapCaptured. */
    public void onEffectBitmapCaptured(Bitmap bitmap, int frameIndex, ParallelDetector.ResultHolder resultHolder) {
        // A subclass that overrides onBitmapCaptured also receives effect captures, unless it
        // overrides this method too without calling super.
        onBitmapCaptured(bitmap, frameIndex, resultHolder);
    }

    public void onOriginalDataCaptured(MTCamera.CameraData cameraData, int frameIndex, ParallelDetector.ResultHolder resultHolder) {
    }

    /** The capture before the effects: the view models hear it as onBitmapPreview. */
    public void onOriginalBitmapCaptured(Bitmap bitmap, int frameIndex, ParallelDetector.ResultHolder resultHolder) {
        // A subclass that overrides this stops the forward to onBitmapPreview unless it calls
        // super.
        onBitmapPreview(bitmap, frameIndex, resultHolder);
    }


}
