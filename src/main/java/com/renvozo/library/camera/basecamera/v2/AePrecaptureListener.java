/*
 * Waits for the auto-exposure precapture sequence on one capture to settle and reports whether
 * flash is needed. Each capture result delivered through onCaptureResult goes to handleResult.
 * handleResult passes the frame number, the request's precapture trigger and the AE state to a
 * FrameResultFilter. An accepted result settles a ResultFuture, and awaitPrecapture blocks on that
 * future for the caller.
 */
package com.renvozo.library.camera.basecamera.v2;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.renvozo.library.camera.basecamera.v2.filter.FrameResultFilter;
import com.res.ANRTrace;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;

/**
 * 作用：
 * 主要同步拍照 Ae 预曝光
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public final class AePrecaptureListener implements CameraConfigHolder.CaptureResultListener {

    /**
     * AE states the filter is built with; they are shared by every instance and filled once in the
     * static block.
     */
    private static final Set<Integer> aeStates;

    static {
        ANRTrace.begin(46237);
        aeStates = new HashSet<>();
        aeStates.add(CaptureResult.CONTROL_AE_STATE_INACTIVE);
        aeStates.add(CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED);
        aeStates.add(CaptureResult.CONTROL_AE_STATE_CONVERGED);
        aeStates.add(CaptureResult.CONTROL_AE_STATE_LOCKED);
        ANRTrace.end(46237);
    }

    private final FrameResultFilter resultFilter;
    private final CameraConfigHolder.ResultFuture<Boolean> precaptureFuture;

    public AePrecaptureListener() {
        resultFilter = new FrameResultFilter(1, aeStates);
        precaptureFuture = new CameraConfigHolder.ResultFuture<>();
    }

    @Override
    public void onCaptureResult(Object result) {
        ANRTrace.begin(46236);
        handleResult((CaptureResult) result);
        ANRTrace.end(46236);
    }

    public void handleResult(CaptureResult result) {
        ANRTrace.begin(46234);
        Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
        boolean accepted = resultFilter.accept(
                result.getFrameNumber(),
                result.getRequest().get(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER),
                aeState
        );
        if (accepted) {
            // The outcome is true only for FLASH_REQUIRED. An accepted INACTIVE, CONVERGED or
            // LOCKED state gives false, and so does a missing (null) AE state, which
            // Objects.equals treats as unequal.
            boolean completed = Objects.equals(aeState, CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED);
            precaptureFuture.set(completed);
        }
        ANRTrace.end(46234);
    }

    public boolean awaitPrecapture() throws InterruptedException {
        ANRTrace.begin(46235);
        try {
            // The wait has no time limit, so the caller blocks until handleResult accepts a
            // result.
            boolean completed = precaptureFuture.get();
            ANRTrace.end(46235);
            return completed;
        } catch (ExecutionException e) {
            ANRTrace.end(46235);
            throw new RuntimeException(e);
        }
    }
}
