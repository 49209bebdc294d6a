/*
 * Stand-in for ARCore (com.google.ar.core), which no registry serves: the members the app calls.
 * This device cannot run ARCore: ArCoreApk answers UNSUPPORTED_DEVICE_NOT_CAPABLE and a Session
 * cannot be made, so nothing is ever tracked.
 */
package com.google.ar.core;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class AugmentedFace implements Trackable {
    AugmentedFace() {
    }

    @Override
    public TrackingState getTrackingState() {
        // Fixed STOPPED; ARCore reports the face's actual state.
        return TrackingState.STOPPED;
    }

    public Pose getCenterPose() {
        return Pose.IDENTITY;
    }

    public FloatBuffer getMeshVertices() {
        return FloatBuffer.allocate(0);
    }

    public FloatBuffer getMeshNormals() {
        return FloatBuffer.allocate(0);
    }

    public FloatBuffer getMeshTextureCoordinates() {
        return FloatBuffer.allocate(0);
    }

    public ShortBuffer getMeshTriangleIndices() {
        return ShortBuffer.allocate(0);
    }
}
