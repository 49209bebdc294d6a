/*
 * Stand-in for ARCore (com.google.ar.core), which no registry serves: the members the app calls.
 * This device cannot run ARCore: ArCoreApk answers UNSUPPORTED_DEVICE_NOT_CAPABLE and a Session
 * cannot be made, so nothing is ever tracked.
 */
package com.google.ar.core;

/**
 * Holds no point data, unlike ARCore's PointCloud, whose release frees native memory.
 */
public class PointCloud {
    PointCloud() {
    }

    /** Nothing native is held here, so there is nothing to free. */
    public void release() {
    }
}
