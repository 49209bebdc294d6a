/*
 * Stand-in for ARCore (com.google.ar.core), which no registry serves: the members the app calls.
 * This device cannot run ARCore: ArCoreApk answers UNSUPPORTED_DEVICE_NOT_CAPABLE and a Session
 * cannot be made, so nothing is ever tracked.
 */
package com.google.ar.core;

public class Plane implements Trackable {
    Plane() {
    }

    @Override
    public TrackingState getTrackingState() {
        // Fixed STOPPED; ARCore reports the plane's state.
        return TrackingState.STOPPED;
    }

    public Type getType() {
        return Type.HORIZONTAL_UPWARD_FACING;
    }

    public Pose getCenterPose() {
        return Pose.IDENTITY;
    }

    public float getExtentX() {
        return 0f;
    }

    public float getExtentZ() {
        return 0f;
    }

    public enum Type {
        HORIZONTAL_UPWARD_FACING, HORIZONTAL_DOWNWARD_FACING, VERTICAL
    }
}
