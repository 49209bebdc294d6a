package com.renvozo.library.arcore.core.callback;

public interface ArComponent {

    public static Object onArPreviewStopped() {
        return null;
    }

    public static Object onArPreviewStarted() {
        return null;
    }
}
