package com.renvozo.library.camera.basecamera;

public class ActionListener {

    public static void onActionReady() {
    }

    public static void onActionStarted() {
    }

    public static void onActionStopped() {
    }

    public static void onActionPreviewSize(Object value) {
    }
}
