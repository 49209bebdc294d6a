/*
 * Fans capture events out to a group of callbacks. Each of the four overridden events runs the
 * base handler and then calls the same method on every callback in the collection, in iteration
 * order. The collection is held by reference, so it reflects whatever its owner adds later. Events
 * not overridden here stay with the base class and are not forwarded.
 */
package com.renvozo.library.camera.basecamera.v2.capture2;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.res.ANRTrace;

import java.util.Collection;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class CompositeCaptureCallback extends CameraCaptureSession.CaptureCallback {
    /**
     * Not copied; with the HashSet that CaptureRequestBuilder passes, the order among callbacks is
     * unspecified.
     */
    private final Collection<CameraCaptureSession.CaptureCallback> callbacks;

    public CompositeCaptureCallback(Collection<CameraCaptureSession.CaptureCallback> callbackContainer) {
        callbacks = callbackContainer;
    }

    @Override
    public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
        ANRTrace.begin(46020);
        super.onCaptureCompleted(session, request, result);
        // The loop has no try/finally, so an exception from one callback skips the rest and the
        // closing ANRTrace.end call, then propagates.
        for (CameraCaptureSession.CaptureCallback callback : callbacks) {
            // A callback may itself be another dispatcher, such as a parent layer's, which then
            // forwards to its own set.
            callback.onCaptureCompleted(session, request, result);
        }
        ANRTrace.end(46020);
    }

    @Override
    public void onCaptureFailed(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull CaptureFailure failure) {
        ANRTrace.begin(46021);
        super.onCaptureFailed(session, request, failure);
        for (CameraCaptureSession.CaptureCallback callback : callbacks) {
            callback.onCaptureFailed(session, request, failure);
        }
        ANRTrace.end(46021);
    }

    @Override
    public void onCaptureProgressed(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull CaptureResult partialResult) {
        ANRTrace.begin(46019);
        super.onCaptureProgressed(session, request, partialResult);
        for (CameraCaptureSession.CaptureCallback callback : callbacks) {
            callback.onCaptureProgressed(session, request, partialResult);
        }
        ANRTrace.end(46019);
    }

    @Override
    public void onCaptureStarted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, long timestamp, long frameNumber) {
        ANRTrace.begin(46018);
        super.onCaptureStarted(session, request, timestamp, frameNumber);
        for (CameraCaptureSession.CaptureCallback callback : callbacks) {
            callback.onCaptureStarted(session, request, timestamp, frameNumber);
        }
        ANRTrace.end(46018);
    }
}
