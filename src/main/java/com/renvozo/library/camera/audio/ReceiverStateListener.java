package com.renvozo.library.camera.audio;

public class ReceiverStateListener {

    public void onAttached() {
    }

    public void onDetached() {
    }
}
