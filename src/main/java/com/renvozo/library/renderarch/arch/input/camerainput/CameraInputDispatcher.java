package com.renvozo.library.renderarch.arch.input.camerainput;

public class CameraInputDispatcher {

    public static void setPaused(boolean enabled) {
    }

    public static int getOrientationState() {
        return 0;
    }
}
