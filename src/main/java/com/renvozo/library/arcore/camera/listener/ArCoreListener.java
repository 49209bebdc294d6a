package com.renvozo.library.arcore.camera.listener;

public class ArCoreListener {

    public void onArCoreUnavailable() {
    }

    public void beforeSessionCreate() {
    }

    public void onError(String text) {
    }

    public void beforeSessionPause() {
    }

    public void afterSessionPause() {
    }

    public void beforeSessionResume() {
    }

    public void afterSessionResume() {
    }

    public void beforeSessionClose() {
    }

    public void afterSessionClose() {
    }
}
