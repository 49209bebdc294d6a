/*
 * Stand-in for ARCore (com.google.ar.core), which no registry serves: the members the app calls.
 * This device cannot run ARCore: ArCoreApk answers UNSUPPORTED_DEVICE_NOT_CAPABLE and a Session
 * cannot be made, so nothing is ever tracked.
 */
package com.google.ar.core;

import java.nio.FloatBuffer;
import java.util.Collections;
import java.util.List;

public class Frame {
    Frame() {
    }

    public Camera getCamera() {
        return new Camera();
    }

    public long getTimestamp() {
        return 0L;
    }

    public boolean hasDisplayGeometryChanged() {
        return false;
    }

    public void transformCoordinates2d(Coordinates2d inputCoordinates, FloatBuffer inputVertices2d,
                                       Coordinates2d outputCoordinates, FloatBuffer outputVertices2d) {
        // Copies unchanged, ignoring both coordinate kinds; ARCore converts between them.
        outputVertices2d.put(inputVertices2d.duplicate());
    }

    public List<HitResult> hitTest(float xPx, float yPx, float approximateDistanceMeters) {
        return Collections.emptyList();
    }

    public PointCloud acquirePointCloud() {
        return new PointCloud();
    }
}
