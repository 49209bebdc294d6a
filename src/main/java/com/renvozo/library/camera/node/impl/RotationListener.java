package com.renvozo.library.camera.node.impl;

public interface RotationListener {

    void setRotation(int value);
}
