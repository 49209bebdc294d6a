package com.renvozo.library.camera.focus;

import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.basecamera.CameraController;
import com.renvozo.library.camera.basecamera.LifecycleCallback;
import java.util.List;

public interface AutoFocusCallbacks {

    default CameraController.LifecycleCallback getLifecycleCallback() {
        return null;
    }

    default void stop() {
    }

    default void setAutoExposureLock(boolean enabled) {
    }

    void cancelAutoFocus();

    public class Callback2 {

        public void onResult(boolean success) {
        }

        public void onFocusFinished(boolean focused) {
        }

        public void onFocusResult(boolean isSuccess) {
        }
    }

    public class FocusCallback {
    }

    void reset();

    void autoFocus(AutoFocusCallbacks.FocusCallback callback);

    default boolean setFocusParameters(boolean updateFocusAreas, boolean focusAreas, List<MTCamera.Area> focusAreaList, boolean updateMeteringAreas, List<MTCamera.Area> meteringAreaList, boolean updateFocusModes, String focusModes) {
        return false;
    }

    default void lockExposure(boolean lock) {
    }

    default CameraController.LifecycleCallback getCamera() {
        return null;
    }

    void autoFocus(AutoFocusCallbacks.Callback2 callback);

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

    default boolean applyParameters(boolean enabled, boolean enabled2, List<FocusArea> list, boolean enabled3, List<FocusArea> list2, boolean enabled4, String text) {
        return false;
    }

    default void addCallback(Object value) {
    }
}
