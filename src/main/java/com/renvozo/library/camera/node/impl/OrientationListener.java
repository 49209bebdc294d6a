package com.renvozo.library.camera.node.impl;

/**
 * A camera data node given the activity's orientation, in degrees, each time it changes.
 */
public interface OrientationListener {

    /**
     * This has the same signature as RotationListener.setRotation, so one method serves a class
     * implementing both.
     */
    void setRotation(int orientation);
}
