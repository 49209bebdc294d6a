package com.renvozo.library.camera.node.impl;

/**
 * A camera data node told at the shutter moment of a capture.
 */
public interface ShutterListener {

    /**
     * Abstract and without arguments: every shutter listener must implement it.
     */
    void onShutter();
}
