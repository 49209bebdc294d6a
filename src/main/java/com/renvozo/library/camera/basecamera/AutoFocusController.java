/*
 * Drives focus, metering and exposure on the android.hardware.Camera held by a BaseCameraImpl.
 * autoFocus posts a delayed fallback on the owner's camera handler and then asks the hardware to
 * focus. The fallback reports success if it runs first, and the hardware answer cancels it through
 * the wrapper. Parameter changes read the owner's parameters, edit them and apply them back while
 * holding the owner's parameter lock.
 */
package com.renvozo.library.camera.basecamera;

import android.hardware.Camera;
import android.text.TextUtils;

import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.focus.AutoFocusCallbacks;
import com.renvozo.library.camera.util.CameraLog;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

class AutoFocusController implements AutoFocusCallbacks {

    final BaseCameraImpl owner;
    /**
     * This is the timeout runnable posted on the owner's camera handler, or null when none is
     * pending. Only one is kept at a time.
     */
    private Runnable fallbackCallback;

    AutoFocusController(BaseCameraImpl owner) {
        this.owner = owner;
    }

    /**
     * Each area's rect and weight become a Camera.Area, in order. Null or empty input yields null,
     * so an empty focus list reaches the parameters as null rather than as an empty list.
     */
    private List<Camera.Area> toCameraAreas(List<MTCamera.Area> src) {
        ANRTrace.begin(46421);
        if (src != null && !src.isEmpty()) {
            List<Camera.Area> area = new ArrayList<>();
            for (MTCamera.Area element : src) {
                area.add(new Camera.Area(element.rect, element.weight));
            }
            ANRTrace.end(46421);
            return area;
        }
        ANRTrace.end(46421);
        return null;
    }

    private void removeFallbackCallback() {
        ANRTrace.begin(46415);
        if (this.fallbackCallback != null) {
            this.owner.getCameraHandler().removeCallbacks(this.fallbackCallback);
        }
        // The field is cleared even when nothing was posted, so afterwards it never refers to a
        // runnable that is no longer queued.
        this.fallbackCallback = null;
        ANRTrace.end(46415);
    }

    /**
     * AutoFocusCallbackWrapper calls this static entry when the hardware reports a focus result.
     */
    static void cancelFallback(AutoFocusController controller) {
        ANRTrace.begin(46422);
        controller.removeFallbackCallback();
        ANRTrace.end(46422);
    }

    @Override
    public void reset() {
        // Nothing is reset here; the body only brackets the trace calls.
        ANRTrace.begin(46417);
        ANRTrace.end(46417);
    }

    @Override
    public void autoFocus(AutoFocusCallbacks.FocusCallback callback) {
        ANRTrace.begin(46414);
        // Any fallback from an earlier request is dropped first, so an old timer cannot report
        // success for this request.
        removeFallbackCallback();
        // Reports success if the camera has not answered within 3 seconds.
        this.fallbackCallback = new Runnable() {
            @Override
            public void run() {
                ANRTrace.begin(46111);
                if (CameraLog.isEnabled()) {
                    CameraLog.debug("BaseCameraImpl", "Execute custom autoFocus callback.");
                }
                callback.onFocus(true);
                ANRTrace.end(46111);
            }
        };
        // The fallback is posted before the hardware call, so it already exists when the wrapper
        // tries to cancel it. The delay of 3000L is in milliseconds.
        this.owner.getCameraHandler().postDelayed(this.fallbackCallback, 3000L);
        BaseCameraImpl.getHardwareCamera(this.owner).autoFocus(new AutoFocusCallbackWrapper(this, callback));
        ANRTrace.end(46414);
    }

    @Override
    public void cancelAutoFocus() {
        ANRTrace.begin(46416);
        BaseCameraImpl.getHardwareCamera(this.owner).cancelAutoFocus();
        ANRTrace.end(46416);
    }

    @Override
    public boolean setFocusParameters(boolean updateFocusAreas, boolean focusAreas, List<MTCamera.Area> focusAreaList, boolean updateMeteringAreas, List<MTCamera.Area> meteringAreaList, boolean updateFocusModes, String focusModes) {
        ANRTrace.begin(46419);
        try {
            // Holding the owner's parameter lock across the read, edit and apply makes the
            // sequence atomic with respect to other code that synchronizes on the same lock.
            synchronized (BaseCameraImpl.getParamLock(this.owner)) {
                Camera.Parameters parameters = this.owner.getCameraParameters();
                // With no parameters available, the method returns false and does not touch the
                // camera.
                if (parameters == null) {
                    if (CameraLog.isEnabled()) {
                        CameraLog.error("BaseCameraImpl", "Failed to trigger auto focus for camera parameters is null.");
                    }
                    return false;
                }
                if (focusAreas) {
                    parameters.setFocusAreas(toCameraAreas(focusAreaList));
                }
                if (updateMeteringAreas) {
                    parameters.setMeteringAreas(toCameraAreas(meteringAreaList));
                }
                // A null or empty mode string is ignored even when an update is requested, so the
                // current focus mode stays in place.
                if (updateFocusModes && !TextUtils.isEmpty(focusModes)) {
                    parameters.setFocusMode(focusModes);
                }
                // The returned value is whatever BaseCameraImpl.applyParameters reports for
                // applying the edited parameters.
                return BaseCameraImpl.applyParameters(this.owner, parameters);
            }
        } finally {
            ANRTrace.end(46419);
        }
    }

    @Override
    public void lockExposure(boolean lock) {
        ANRTrace.begin(46418);
        try {
            synchronized (BaseCameraImpl.getParamLock(this.owner)) {
                Camera.Parameters parameters = this.owner.getCameraParameters();
                if (parameters == null) {
                    if (CameraLog.isEnabled()) {
                        CameraLog.error("BaseCameraImpl", "Failed to trigger auto focus for camera parameters is null.");
                    }
                } else {
                    parameters.setAutoExposureLock(lock);
                    // Because lockExposure returns nothing, the outcome of applying the parameters
                    // is not passed on.
                    BaseCameraImpl.applyParameters(this.owner, parameters);
                }
            }
        } finally {
            ANRTrace.end(46418);
        }
    }

    @Override
    public CameraController.LifecycleCallback getCamera() {
        ANRTrace.begin(46420);
        // The owning BaseCameraImpl is what is handed back as the
        // CameraController.LifecycleCallback.
        BaseCameraImpl camera = this.owner;
        ANRTrace.end(46420);
        return camera;
    }
}
