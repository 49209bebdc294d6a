package com.renvozo.library.camera.node.impl.filter;

/**
 * Marks a camera node whose callbacks are held back while a mirrored preview is not open: the
 * dispatcher lets it through only between the camera's open and its stop.
 */
public interface FilteredNode {
}
