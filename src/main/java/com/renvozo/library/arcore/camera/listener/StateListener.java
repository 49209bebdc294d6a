package com.renvozo.library.arcore.camera.listener;

public class StateListener {

    public void onResumed() {
    }

    public void onPausing() {
    }

    public void onOpening() {
    }

    public void onStopped() {
    }

    public void onIdle(String text) {
    }

    public void onResuming() {
    }

    public void onCameraOpened() {
    }

    public void onReset() {
    }

    public void onClosing() {
    }

    public void onResetCamera() {
    }

    public void onSwitched() {
    }
}
