/*
 * Performs one autofocus scan as a runnable command on whatever thread runs it. run submits four
 * requests to the session in a fixed order, blocks on an AfResultWaiter for the outcome and
 * reports it through ScanCallback. cancel may be called from another thread; it works by
 * cancelling whichever waiter is stored in the field while run is in progress. Each request is a
 * fresh CaptureRequestBuilder derived from the same base request, with control mode and AF mode
 * set to auto. Only the AF trigger and the attached waiter callback differ between requests.
 */
package com.renvozo.library.camera.basecamera.v2;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.renvozo.library.camera.basecamera.v2.capture.CaptureCallbackAdapter;
import com.renvozo.library.camera.basecamera.v2.capture2.AfCommand;
import com.renvozo.library.camera.basecamera.v2.capture2.CaptureRequestBuilder;
import com.renvozo.library.camera.basecamera.v2.capture2.CaptureSessionWrapper;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.res.ANRTrace;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * 扫描对焦过程类：依次提交闲置、取消和触发对焦的请求，并等待对焦结果后回调。
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class AfScanCommand implements AfCommand {
    private CaptureSessionWrapper captureSession;
    private CaptureRequestBuilder baseRequest;
    private ScanCallback callback;

    /**
     * Set at the start of run and cleared in its finally block, so cancel has an effect only while
     * a scan is running.
     */
    private AfResultWaiter waiter;

    public interface ScanCallback {
        void onScanComplete(final boolean success);
    }

    public AfScanCommand(CaptureSessionWrapper session, CaptureRequestBuilder request, ScanCallback callback) {
        captureSession = session;
        baseRequest = request;
        this.callback = callback;
    }

    /**
     * With a null waiter the request carries no result callback. This is how run keeps the first
     * idle request and the cancel request from feeding the waiter.
     */
    private CaptureRequestBuilder buildIdleRequest(@Nullable final AfResultWaiter waiter) {
        ANRTrace.begin(46784);
        CaptureRequestBuilder builder = new CaptureRequestBuilder(baseRequest);
        if (waiter != null) {
            builder.addCallback(CaptureCallbackAdapter.wrap(waiter));
        }
        builder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
        builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
        builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);

        ANRTrace.end(46784);
        return builder;
    }

    /**
     * Unlike the other two builders, this one always attaches the waiter and has no null check, so
     * run must pass a real waiter for the START trigger's result to reach it.
     */
    private CaptureRequestBuilder buildTriggerStartRequest(final AfResultWaiter waiter) {
        ANRTrace.begin(46785);
        CaptureRequestBuilder builder = new CaptureRequestBuilder(baseRequest);
        builder.addCallback(CaptureCallbackAdapter.wrap(waiter));
        builder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
        builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
        builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
        ANRTrace.end(46785);
        return builder;
    }

    /**
     * Builds the request carrying the CANCEL trigger. run sends it before the START trigger so
     * that any earlier AF trigger is cleared first.
     */
    private CaptureRequestBuilder buildTriggerRequest(@Nullable final AfResultWaiter waiter) {
        ANRTrace.begin(46786);
        CaptureRequestBuilder builder = new CaptureRequestBuilder(baseRequest);
        if (waiter != null) {
            builder.addCallback(CaptureCallbackAdapter.wrap(waiter));
        }
        builder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
        builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
        builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
        ANRTrace.end(46786);
        return builder;
    }

    public void cancel() {
        ANRTrace.begin(46783);
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug("AFScanCommand", "cancel AFScanCommand");
        }
        try {
            // The field is read once into a local so that a second read cannot see the null that
            // run's finally block may write between the check and the call.
            AfResultWaiter current = waiter;
            if (current != null) {
                current.cancel();
            }
        } catch (Exception e) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.warn("AFScanCommand", e);
            }
        }
        ANRTrace.end(46783);
    }

    @Override
    public void run() {
        ANRTrace.begin(46782);
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug("AFScanCommand", "AFScanCommand start");
        }
        // A new waiter is created for each run, so a future settled or cancelled by a previous
        // scan never affects this one.
        waiter = new AfResultWaiter();
        try {

            boolean result = false;

            // 闲置的轮询请求
            captureSession.setRepeatingRequest(1, buildIdleRequest(null));

            // 单次请求，取消对焦触发
            captureSession.capture(1, buildTriggerRequest(null));

            // 由 waiter 监听的闲置轮询请求
            captureSession.setRepeatingRequest(1, buildIdleRequest(waiter));

            // 由 waiter 监听的单次请求，触发开始对焦
            captureSession.capture(1, buildTriggerStartRequest(waiter));

            // 最多等待 3 秒的对焦结果，超时按成功处理
            try {
                result = waiter.await(3000L, TimeUnit.MILLISECONDS);
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.debug("AFScanCommand", "AFScanCommand complete");
                }
            } catch (TimeoutException e) {
                ThrottledCameraLog.debug("AFScanCommand", "af command time out");
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.debug("AFScanCommand", "AFScanCommand TimeoutException");
                }
                result = true;
            }
            if (callback != null) {
                callback.onScanComplete(result);
            }
        } catch (CameraAccessException | InterruptedException | IllegalStateException e) {
            if (ThrottledCameraLog.isEnabled()) {
                e.printStackTrace();
            }
            if (callback != null) {
                callback.onScanComplete(false);
            }
        } finally {
            // Clearing the field makes a later cancel a no-op until the next run stores a new
            // waiter.
            waiter = null;
            ANRTrace.end(46782);
        }

    }
}
