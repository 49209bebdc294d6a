package com.renvozo.library.camera.node.impl;

public interface RotationListener extends com.renvozo.library.camera.node.Node2 {

    /**
     * One override also satisfies OrientationListener's identical setRotation.
     */
    void setRotation(int value);
}
