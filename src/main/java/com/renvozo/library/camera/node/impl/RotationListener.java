package com.renvozo.library.camera.node.impl;

public interface RotationListener {

    public static int setRotation(int value) {
        return 0;
    }
}
