package com.renvozo.library.preview.pipeline;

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
}
