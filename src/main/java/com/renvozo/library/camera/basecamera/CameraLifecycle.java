package com.renvozo.library.camera.basecamera;

public interface CameraLifecycle {

    public static Object onFeatureChanged(String text, String text2) {
        return null;
    }
}
