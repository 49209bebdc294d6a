package com.renvozo.library.camera.audio;

public class MessageListener {

    public void onMessage(String message) {
    }
}
