package com.renvozo.library.camera.basecamera;

public interface CameraLifecycle {

    default void onFeatureChanged(String text, String text2) {
    }
}
