/*
 * A camera node's base state: a name, two flags for whether it needs detection and detected data,
 * and an int of required features, each read through a getter. Here the per-frame hooks process,
 * sendDetectedData and onRenderFinished do nothing, and getDataKey returns null.
 */
package com.renvozo.library.camera.node;

import com.renvozo.library.camera.engine.FrameInfo;
import com.renvozo.library.renderarch.arch.data.snapshot.FrameState;
import com.renvozo.library.renderarch.arch.data.snapshot.SessionState;

public class CameraNode {
    private String name;
    private boolean detectedDataRequired;
    private boolean detectionRequired;
    private int requiredFeatures;

    /** The key of this node's result in a frame's detection results. */
    public String getDataKey() {
        // Returns null unless a subclass overrides it.
        return null;
    }

    public String getName() {
        return name;
    }

    public void onRenderFinished(Object value) {
    }

    public boolean isDetectedDataRequired() {
        return detectedDataRequired;
    }

    public void sendDetectedData(Object value, SessionState sessionState) {
    }

    public void process(FrameState frameState, FrameInfo frameInfo) {
    }

    public boolean isDetectionRequired() {
        return detectionRequired;
    }

    public int getRequiredFeatures() {
        return requiredFeatures;
    }
}
