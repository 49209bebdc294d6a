package com.renvozo.library.camera.focus;

import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.basecamera.CameraController;
import com.renvozo.library.camera.basecamera.LifecycleCallback;
import java.util.List;

public interface AutoFocusCallbacks {

    private CameraController.LifecycleCallback getLifecycleCallback();

    void stop();

    void setAutoExposureLock(boolean enabled);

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

    boolean setFocusParameters(boolean updateFocusAreas, boolean focusAreas, List<MTCamera.Area> focusAreaList, boolean updateMeteringAreas, List<MTCamera.Area> meteringAreaList, boolean updateFocusModes, String focusModes);

    void lockExposure(boolean lock);

    CameraController.LifecycleCallback getCamera();

    void autoFocus(AutoFocusCallbacks.Callback2 callback);

    void lockAe(boolean lock);

    boolean applyFocusAndMetering(boolean maintainFocus, boolean triggerAf, List<MTCamera.Area> afAreas, boolean triggerAe, List<MTCamera.Area> aeAreas, boolean ignoreFocusMode, String focusMode);

    void onFocusCancel();

    CameraController.LifecycleCallback getCameraController();

    boolean applyParameters(boolean enabled, boolean enabled2, List<FocusArea> list, boolean enabled3, List<FocusArea> list2, boolean enabled4, String text);

    void addCallback(Object value);
}
