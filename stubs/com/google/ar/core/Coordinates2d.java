/*
 * Stand-in for ARCore (com.google.ar.core), which no registry serves: the members the app calls.
 * This device cannot run ARCore: ArCoreApk answers UNSUPPORTED_DEVICE_NOT_CAPABLE and a Session
 * cannot be made, so nothing is ever tracked.
 */
package com.google.ar.core;

public enum Coordinates2d {
    IMAGE_PIXELS, IMAGE_NORMALIZED, TEXTURE_PIXELS, TEXTURE_NORMALIZED, VIEW, VIEW_NORMALIZED,
    OPENGL_NORMALIZED_DEVICE_COORDINATES
}
