package com.renvozo.library.preview.pipeline;

import android.graphics.Bitmap;

public class CaptureListener {
    private boolean nativeImage;

    public boolean isNativeImage() {
        return nativeImage;
    }

    public void onBitmapCaptured(Bitmap bitmap, Object value) {
    }

    public boolean isUsePool() {
        return false;
    }

    public void onNativeImageCaptured(Object value, Object value2) {
    }
}
