/*
 * Watches capture results after an autofocus trigger and turns the first accepted one into a
 * yes/no focus outcome. Results arrive through onCaptureResult and are checked by a
 * FrameResultFilter, which is given the frame number, the request's AF trigger and the AF state.
 * An accepted result settles a ResultFuture. await blocks the scanning thread on that future with
 * a time limit, and cancel lets another thread end the wait early.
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
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Waits for autofocus to complete, using the result of a preceding trigger request.
 * 作用：
 * 该类主要信号量类，在扫描对焦当中，主要负责监听是否对焦成功，作为判断是否结束对焦标识当中的关键一环。
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public final class AfResultWaiter implements CameraConfigHolder.CaptureResultListener {

    /**
     * AF states passed to the filter; they are shared by all instances and built once.
     */
    private static final Set<Integer> targetStates;

    static {
        ANRTrace.begin(44607);
        targetStates = new HashSet<>();
        targetStates.add(CaptureResult.CONTROL_AF_STATE_INACTIVE);
        targetStates.add(CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED);
        targetStates.add(CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED);
        ANRTrace.end(44607);
    }

    private final FrameResultFilter resultFilter;
    private final CameraConfigHolder.ResultFuture<Boolean> completion;

    public AfResultWaiter() {

        resultFilter = new FrameResultFilter(1, targetStates);
        completion = new CameraConfigHolder.ResultFuture<>();

    }

    @Override
    public void onCaptureResult(Object result) {
        ANRTrace.begin(44606);
        handleResult((CaptureResult) result);
        ANRTrace.end(44606);
    }

    public void cancel() {
        ANRTrace.begin(44605);
        // Cancels the future with interruption allowed. AfScanCommand.cancel calls this from
        // another thread while run is blocked in await.
        completion.cancel(true);
        ANRTrace.end(44605);
    }

    public void handleResult(CaptureResult result) {
        ANRTrace.begin(44603);
        Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
        boolean accepted = resultFilter.accept(
                result.getFrameNumber(),
                result.getRequest().get(CaptureRequest.CONTROL_AF_TRIGGER),
                afState
        );
        if (accepted) {
            // The outcome is success for PASSIVE_FOCUSED or FOCUSED_LOCKED. NOT_FOCUSED_LOCKED,
            // INACTIVE or a null state give false.
            boolean completed = Objects.equals(afState, CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED)
                    || Objects.equals(afState, CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED);
            completion.set(completed);
        }
        ANRTrace.end(44603);
    }

    public boolean await(final long timeout, final TimeUnit unit) throws InterruptedException, TimeoutException {
        ANRTrace.begin(44604);
        try {
            // A timeout reaches the caller as TimeoutException, which AfScanCommand treats as
            // success.
            boolean completed = completion.get(timeout, unit);
            ANRTrace.end(44604);
            return completed;
        } catch (ExecutionException e) {
            ANRTrace.end(44604);
            throw new RuntimeException(e);
        }
    }
}
