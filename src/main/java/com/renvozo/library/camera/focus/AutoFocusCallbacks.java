/*
 * Declares a camera controller's focus and exposure operations, almost all with do-nothing
 * defaults, and the two callback forms through which a focus run reports. The Camera1 form
 * FocusCallback extends FocusResultCallback, and both fan one answer out to three listener
 * methods. The two autoFocus overloads forward to each other, and applyParameters and addCallback
 * feed into applyFocusAndMetering and autoFocus.
 */
package com.renvozo.library.camera.focus;

import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.basecamera.CameraController;
import java.util.List;

public interface AutoFocusCallbacks {

    /**
     * The three controller getters return null unless an implementation overrides them.
     */
    default CameraController.LifecycleCallback getLifecycleCallback() {
        return null;
    }

    default void stop() {
    }

    default void setAutoExposureLock(boolean enabled) {
    }

    void cancelAutoFocus();

    /** Told once whether an auto focus run focused; the focus features listen under one of its names. */
    public class FocusResultCallback {

        public void onResult(boolean success) {
        }

        public void onFocusFinished(boolean focused) {
        }

        public void onFocusResult(boolean isSuccess) {
        }

        /** The camera's answer, handed on under each of the names above. */
        public void onAutoFocus(boolean success) {
            // The three methods are called in this order with the same value, so a subclass
            // overriding any one of them hears the result.
            onResult(success);
            onFocusFinished(success);
            onFocusResult(success);
        }
    }

    /** The Camera1 form of the focus callback. */
    public class FocusCallback extends FocusResultCallback {

        public void onFocus(boolean success) {
            onAutoFocus(success);
        }
    }

    default void reset() {
    }

    /** Each controller runs one of the two forms; the other hands on to it. */
    default void autoFocus(AutoFocusCallbacks.FocusCallback callback) {
        // The cast picks the other overload; without it this call would resolve to itself.
        autoFocus((AutoFocusCallbacks.FocusResultCallback) callback);
    }

    default boolean setFocusParameters(boolean updateFocusAreas, boolean focusAreas, List<MTCamera.Area> focusAreaList, boolean updateMeteringAreas, List<MTCamera.Area> meteringAreaList, boolean updateFocusModes, String focusModes) {
        // The default applies nothing and returns false; applyParameters goes through
        // applyFocusAndMetering, not this method.
        return false;
    }

    default void lockExposure(boolean lock) {
    }

    default CameraController.LifecycleCallback getCamera() {
        return null;
    }

    default void autoFocus(final AutoFocusCallbacks.FocusResultCallback callback) {
        autoFocus(new FocusCallback() {
            @Override
            public void onFocus(boolean success) {
                // Calls the original callback's onAutoFocus directly: a controller calling
                // onFocus(true) on the wrapper leads to onResult(true), onFocusFinished(true) and
                // onFocusResult(true) on the callback, each once.
                callback.onAutoFocus(success);
            }
        });
    }

    default void lockAe(boolean lock) {
    }

    default boolean applyFocusAndMetering(boolean maintainFocus, boolean triggerAf, List<MTCamera.Area> afAreas, boolean triggerAe, List<MTCamera.Area> aeAreas, boolean ignoreFocusMode, String focusMode) {
        return false;
    }

    default void onFocusCancel() {
    }

    default CameraController.LifecycleCallback getCameraController() {
        return null;
    }

    /** The focus features' areas applied through the controller's focus and metering step. */
    default boolean applyParameters(boolean maintainFocus, boolean triggerAf, List<MTCamera.FocusArea> afAreas, boolean triggerAe, List<MTCamera.FocusArea> aeAreas, boolean ignoreFocusMode, String focusMode) {
        // Each area list is copied into a new ArrayList typed as Area; a null list stays null
        // rather than becoming empty.
        return applyFocusAndMetering(maintainFocus, triggerAf, afAreas == null ? null : new java.util.ArrayList<MTCamera.Area>(afAreas),
                triggerAe, aeAreas == null ? null : new java.util.ArrayList<MTCamera.Area>(aeAreas), ignoreFocusMode, focusMode);
    }

    /** A focus callback added by a focus feature: an auto focus run reports to it. */
    default void addCallback(Object value) {
        // Any other object is ignored; a FocusCallback passes the check as a subclass, and adding
        // a callback starts an auto focus run at once.
        if (value instanceof AutoFocusCallbacks.FocusResultCallback) {
            autoFocus((AutoFocusCallbacks.FocusResultCallback) value);
        }
    }
}
