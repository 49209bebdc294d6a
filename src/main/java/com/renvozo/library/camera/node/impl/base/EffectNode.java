package com.renvozo.library.camera.node.impl.base;

/**
 * A camera node that works on the camera's frames (a PreviewFrameListener): the node server keeps
 * these apart, and the camera hands them its preview frames.
 */
public interface EffectNode {
}
