/*
 * A static surface-texture size hook that ignores its argument and returns null.
 */
package com.renvozo.library.camera.nodes.observer;

public class NodesSurfaceSizeObserver {

    public static Object onSurfaceTextureSizeChanged(Object value) {
        return null;
    }
}
