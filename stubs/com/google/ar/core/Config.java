/*
 * Stand-in for ARCore (com.google.ar.core), which no registry serves: the members the app calls.
 * This device cannot run ARCore: ArCoreApk answers UNSUPPORTED_DEVICE_NOT_CAPABLE and a Session
 * cannot be made, so nothing is ever tracked.
 */
package com.google.ar.core;

public class Config {
    public Config(Session session) {
    }

    /**
     * Mode ignored here, unlike ARCore's config.
     */
    public Config setAugmentedFaceMode(AugmentedFaceMode mode) {
        return this;
    }

    public Config setFocusMode(FocusMode mode) {
        return this;
    }

    public Config setInstantPlacementMode(InstantPlacementMode mode) {
        return this;
    }

    public enum AugmentedFaceMode {
        DISABLED, MESH3D
    }

    public enum FocusMode {
        FIXED, AUTO
    }

    public enum InstantPlacementMode {
        DISABLED, ENABLED
    }
}
