/*
 * Bridges camera2 callbacks for the single final capture issued by ConvergedImageCapture.run().
 * Start and completion events are forwarded to the owner's CaptureListener. The outcome goes back
 * through a ResultFuture that run() reads: a completed capture sets it to its TotalCaptureResult,
 * and a failed one sets it to null, which run() treats as failure.
 */
package com.renvozo.library.camera.basecamera.v2.capture;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import androidx.annotation.NonNull;

import com.renvozo.library.camera.basecamera.v2.CameraConfigHolder.ResultFuture;
import com.renvozo.library.camera.util.ThrottledCameraLog;

class ConvergedCaptureCallback extends CameraCaptureSession.CaptureCallback {
    private static final String TAG = "ConvergedImageCapture";
    final ConvergedImageCapture owner;
    final ResultFuture resultFuture;

    ConvergedCaptureCallback(ConvergedImageCapture c, ResultFuture result) {
        owner = c;
        resultFuture = result;
    }

    @Override
    public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest
            request, @NonNull TotalCaptureResult result) {
        super.onCaptureCompleted(session, request, result);
        ThrottledCameraLog.debug(TAG, "onCaptureCompleted " + result);
        // The listener hears of completion before the future is set, so this event comes before
        // run() can read the result.
        owner.getListener().onCaptureCompleted();
        resultFuture.set(result);
    }

    @Override
    public void onCaptureFailed(@NonNull CameraCaptureSession session, @NonNull CaptureRequest
            request, @NonNull CaptureFailure failure) {
        super.onCaptureFailed(session, request, failure);
        ThrottledCameraLog.debug(TAG, "onCaptureFailed " + failure);
        // No completion event is sent on failure; run() reads the null and reports
        // onCaptureFinished(false) itself.
        resultFuture.set(null);
    }

    @Override
    public void onCaptureStarted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest
            request, long timestamp, long frameNumber) {
        super.onCaptureStarted(session, request, timestamp, frameNumber);
        owner.getListener().onCaptureStarted();
        ThrottledCameraLog.debug(TAG, "onCaptureStarted");
    }
}
