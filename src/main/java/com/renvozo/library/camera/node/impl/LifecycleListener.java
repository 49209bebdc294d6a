package com.renvozo.library.camera.node.impl;

import android.os.Bundle;
import com.renvozo.library.camera.CameraContainer;

public class LifecycleListener {

    public static Object onDestroy(CameraContainer cameraContainer) {
        return null;
    }

    public static int onSaveInstanceState(CameraContainer cameraContainer, Bundle bundle) {
        return 0;
    }

    public static Object onViewCreated(CameraContainer cameraContainer, Bundle bundle) {
        return null;
    }

    public static Object onPause(CameraContainer cameraContainer) {
        return null;
    }

    public static Object onCreate(CameraContainer cameraContainer, Bundle bundle) {
        return null;
    }

    public static Object onResume(CameraContainer cameraContainer) {
        return null;
    }

    public static Object onStart(CameraContainer cameraContainer) {
        return null;
    }

    public static Object onStop(CameraContainer cameraContainer) {
        return null;
    }
}
