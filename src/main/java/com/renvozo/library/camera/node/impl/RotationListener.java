package com.renvozo.library.camera.node.impl;

public interface RotationListener {

    int setRotation(int value);
}
