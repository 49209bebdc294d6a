package com.renvozo.library.arcore.camera.component;

public class ArComponent {

    public static Object onArStart() {
        return null;
    }

    public static Object onArPause() {
        return null;
    }

    public static Object onArDetach() {
        return null;
    }

    public static Object onArAttach() {
        return null;
    }

    public static Object onArUpdate() {
        return null;
    }

    public static Object onArRelease() {
        return null;
    }

    public static Object onArReset() {
        return null;
    }

    public static Object onArTeardown() {
        return null;
    }

    public static String onArMessage(String text) {
        return null;
    }

    public static Object onFirstFrameAvailable() {
        return null;
    }

    public static Object onAfterCameraStopPreview() {
        return null;
    }

    public static Object onAfterSwitchCamera() {
        return null;
    }

    public static Object onAspectRatioChanged(Object value) {
        return null;
    }

    public static Object onAspectRatioSwitched(Object value, Object value2) {
        return null;
    }
}
