package com.renvozo.library.camera.focus;

public interface AutoFocusCallbacks {

    private CameraController.LifecycleCallback getLifecycleCallback();

    void stop();

    void setAutoExposureLock(boolean enabled);

    void cancelAutoFocus();
}
