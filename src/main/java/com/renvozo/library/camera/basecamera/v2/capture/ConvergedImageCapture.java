/*
 * Runs one still-capture sequence on the calling thread. The steps are an optional autofocus
 * trigger, an optional AE precapture trigger, the final capture, and then a reset of the session's
 * repeating request. Each step waits on its waiter, precapture listener or ResultFuture, so run()
 * holds its thread for the whole sequence. The suppliers are read each time a step needs them. The
 * precapture template is derived once from the preview builder in the constructor. Results go to
 * the CaptureResultReceiver and the outcome to the CaptureListener.
 */
package com.renvozo.library.camera.basecamera.v2.capture;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.renvozo.library.camera.basecamera.v2.AePrecaptureListener;
import com.renvozo.library.camera.basecamera.v2.AfResultWaiter;
import com.renvozo.library.camera.basecamera.v2.CropRegionProvider;
import com.renvozo.library.camera.basecamera.v2.CameraConfigHolder.ResultFuture;
import com.renvozo.library.camera.basecamera.v2.capture2.CaptureCommand;
import com.renvozo.library.camera.basecamera.v2.capture2.CaptureRequestBuilder;
import com.renvozo.library.camera.basecamera.v2.capture2.CaptureSessionWrapper;
import com.renvozo.library.camera.util.ThrottledCameraLog;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * 封装了take picture的控制流程
 *
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class ConvergedImageCapture implements CaptureCommand {
    private static final String TAG = "ConvergedImageCapture";
    /**
     * If true, run() ends by cancelling triggers and restoring the preview repeating request;
     * otherwise it stops repeating.
     */
    private CropRegionProvider<Boolean> postCaptureReset;
    private CropRegionProvider<Boolean> afNeeded;
    private CropRegionProvider<Boolean> aeNeeded;
    private CaptureRequestBuilder captureRequest;
    private CaptureRequestBuilder previewRequest;
    private CaptureRequestBuilder precaptureRequest;
    private CaptureSessionWrapper session;
    private CaptureResultReceiver resultReceiver;
    private CaptureListener listener;

    public ConvergedImageCapture(CaptureSessionWrapper session, CaptureRequestBuilder previewRequest, CaptureRequestBuilder captureRequest,
                                 CaptureResultReceiver resultReceiver, CaptureListener listener,
                                 CropRegionProvider<Boolean> aeNeeded,
                                 CropRegionProvider<Boolean> afNeeded, CropRegionProvider<Boolean> postCaptureReset) {
        this.session = session;
        this.resultReceiver = resultReceiver;
        this.listener = listener;
        this.aeNeeded = aeNeeded;
        this.afNeeded = afNeeded;
        this.postCaptureReset = postCaptureReset;
        this.captureRequest = captureRequest;
        this.previewRequest = previewRequest;
        this.precaptureRequest = buildPrecaptureRequest(previewRequest);
    }

    CaptureListener getListener() {
        return listener;
    }

    private static CaptureRequestBuilder buildPrecaptureRequest(CaptureRequestBuilder requestBuilder) {
        CaptureRequestBuilder request = new CaptureRequestBuilder(requestBuilder);
        request.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
        request.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
        // Trigger keys are set to 0 here so the repeating copies made in runAutoFocus and
        // runAePrecapture carry no trigger; only their one-shot copy sets one.
        request.set(CaptureRequest.CONTROL_AF_TRIGGER, 0);
        request.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, 0);
        return request;
    }

    private void runAutoFocus() {
        AfResultWaiter afResultWaiter = new AfResultWaiter();
        CaptureRequestBuilder trigger = new CaptureRequestBuilder(precaptureRequest);
        trigger.set(CaptureRequest.CONTROL_AF_TRIGGER, 1);
        // The same waiter is attached to both the one-shot trigger and the repeating request, so
        // it receives results from the triggered frame and the frames that follow.
        trigger.addCallback(CaptureCallbackAdapter.wrap(afResultWaiter));
        CaptureRequestBuilder focusUnTrigger = new CaptureRequestBuilder(precaptureRequest);
        focusUnTrigger.addCallback(CaptureCallbackAdapter.wrap(afResultWaiter));
        try {
            // The untriggered request repeats while the trigger goes out once as a single capture,
            // so AF is triggered only once.
            session.setRepeatingRequest(1, focusUnTrigger);
            session.capture(1, trigger);
            try {
                afResultWaiter.await(1000, TimeUnit.MILLISECONDS);
            } catch (TimeoutException e) {
                // A timeout after 1000 ms is only logged, and run() goes on to the next step.
                ThrottledCameraLog.debug(TAG, "wait for af time out");
            }
        } catch (CameraAccessException e) {
            // Access, interrupt and state errors are printed and swallowed, so run() still
            // proceeds to AE and the capture.
            e.printStackTrace();
        } catch (InterruptedException | IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private void runAePrecapture() {
        AePrecaptureListener aeCallback = new AePrecaptureListener();

        CaptureRequestBuilder preTrigger = new CaptureRequestBuilder(precaptureRequest);
        preTrigger.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START);
        preTrigger.addCallback(CaptureCallbackAdapter.wrap(aeCallback));
        CaptureRequestBuilder preUnTrigger = new CaptureRequestBuilder(precaptureRequest);
        preUnTrigger.addCallback(CaptureCallbackAdapter.wrap(aeCallback));
        try {
            // Same one-shot-over-repeating pattern as runAutoFocus, here with the AE precapture
            // trigger set to START.
            session.setRepeatingRequest(1, preUnTrigger);
            session.capture(1, preTrigger);
            // Unlike the AF wait, no timeout is passed here.
            aeCallback.awaitPrecapture();
        } catch (CameraAccessException e) {
            e.printStackTrace();
        } catch (InterruptedException | IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private void cancelTriggers() {
        CaptureRequestBuilder cancel = new CaptureRequestBuilder(previewRequest);
        if (afNeeded.get()) {
            cancel.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
        }
        // The AE precapture cancel value exists only from API 23 (M), so on older releases only AF
        // is cancelled.
        if (aeNeeded.get() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            cancel.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_CANCEL);
        }
        try {
            // The cancel request is sent once, then the plain preview request replaces the
            // precapture repeating request left by the AF and AE steps.
            session.capture(1, cancel);
            session.setRepeatingRequest(1, previewRequest);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug(TAG, "start capture command before af " + afNeeded.get());
        }
        if (afNeeded.get()) {
            runAutoFocus();
        }
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug(TAG, "af complete , before ae " + aeNeeded.get());
        }
        if (aeNeeded.get()) {
            runAePrecapture();
        }
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug(TAG, "ae complete , before capture ");
        }
        try {
            ResultFuture<CaptureResult> resultFuture = new ResultFuture<>();
            CaptureRequestBuilder capturefinal = new CaptureRequestBuilder(captureRequest);
            capturefinal.addCallback(new ConvergedCaptureCallback(this, resultFuture));
            session.capture(2, capturefinal);
            // Holds the TotalCaptureResult on success, or null on failure, as set by
            // ConvergedCaptureCallback.
            CaptureResult result = resultFuture.get();
            boolean success = false;
            if (result != null) {
                ThrottledCameraLog.debug(TAG, "Capture Success!");
                success = true;
                // Image retrieval happens here on this thread; any exception it throws skips the
                // success report and lands in the catch below.
                resultReceiver.onCaptureResult(result);
            } else {
                ThrottledCameraLog.debug(TAG, "Capture Failed!");
            }
            listener.onCaptureFinished(success);

        } catch (Exception e) {
            // Covers failures from the session, the future and the result receiver, each reported
            // as onCaptureFinished(false).
            ThrottledCameraLog.error(TAG, "Capture Failed!", e);
            listener.onCaptureFinished(false);
        } finally {
            // Runs whether the capture succeeded, failed or threw, and either restores the preview
            // request or stops repeating.
            if (postCaptureReset.get()) {
                cancelTriggers();
            } else {
                try {
                    session.stopRepeating();
                } catch (CameraAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * onCaptureStarted and onCaptureCompleted come from ConvergedCaptureCallback during the final
     * capture; onCaptureFinished comes from run() with the outcome.
     */
    public interface CaptureListener {
        void onCaptureStarted();

        void onCaptureFinished(boolean success);

        void onCaptureCompleted();
    }
}
