package com.renvozo.library.camera.node.impl;

public class FirstFrameListener {

    public static Object onFirstFrameAvailable() {
        return null;
    }
}
