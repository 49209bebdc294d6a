package com.renvozo.library.camera.basecamera;

public class LifecycleCallback {

    public static void onLifecycleInit() {
    }

    public static void onLifecycleResume() {
    }

    public static void onLifecyclePause() {
    }

    public static void onLifecycleDestroy() {
    }
}
