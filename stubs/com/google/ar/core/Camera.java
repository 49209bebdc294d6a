/*
 * Stand-in for ARCore (com.google.ar.core), which no registry serves: the members the app calls.
 * This device cannot run ARCore: ArCoreApk answers UNSUPPORTED_DEVICE_NOT_CAPABLE and a Session
 * cannot be made, so nothing is ever tracked.
 */
package com.google.ar.core;

import android.opengl.Matrix;

public class Camera {
    Camera() {
    }

    public TrackingState getTrackingState() {
        return TrackingState.STOPPED;
    }

    public Pose getPose() {
        return Pose.IDENTITY;
    }

    public Pose getDisplayOrientedPose() {
        return Pose.IDENTITY;
    }

    public void getViewMatrix(float[] viewMatrix, int offset) {
        Matrix.setIdentityM(viewMatrix, offset);
    }

    public void getProjectionMatrix(float[] projectionMatrix, int offset, float near, float far) {
        // Near, far ignored; ARCore returns a perspective matrix.
        Matrix.setIdentityM(projectionMatrix, offset);
    }
}
