/*
 * Holds the BrightnessCalculator callback type. It turns a frame's bytes, size, rotation and face
 * rectangle into a single brightness value.
 */
package com.renvozo.library.camera.focus;

import android.graphics.RectF;

public interface UVCCameraReporter {

    public interface BrightnessCalculator {

        int computeBrightness(byte[] result, int width, int height, int rotation, RectF faceRect);
    }
}
