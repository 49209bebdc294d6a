/*
 * Single-method receiver for Camera2 capture results.
 */
package com.renvozo.library.camera.basecamera.v2.capture;

import android.hardware.camera2.CaptureResult;

public interface CaptureResultReceiver {

    void onCaptureResult(CaptureResult captureResult);
}
