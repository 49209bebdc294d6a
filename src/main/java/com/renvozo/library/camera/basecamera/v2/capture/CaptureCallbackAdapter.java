/*
 * Adapts a result listener to Camera2's CaptureCallback. Only onCaptureCompleted is overridden,
 * and it passes each TotalCaptureResult to the listener; the other callbacks keep the framework's
 * empty defaults.
 */
package com.renvozo.library.camera.basecamera.v2.capture;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import androidx.annotation.NonNull;

import com.renvozo.library.camera.basecamera.v2.CameraConfigHolder;

/**
 * Hands each completed capture result of a request to a result listener (the AF and AE waiters).
 */
public final class CaptureCallbackAdapter extends CameraCaptureSession.CaptureCallback {
    private final CameraConfigHolder.CaptureResultListener listener;

    /**
     * Private, so instances come only from wrap.
     */
    private CaptureCallbackAdapter(CameraConfigHolder.CaptureResultListener listener) {
        this.listener = listener;
    }

    public static CameraCaptureSession.CaptureCallback wrap(CameraConfigHolder.CaptureResultListener listener) {
        return new CaptureCallbackAdapter(listener);
    }

    @Override
    public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request,
                                   @NonNull TotalCaptureResult result) {
        // Partial results and failed captures never reach the listener, since only completion is
        // overridden.
        listener.onCaptureResult(result);
    }
}
