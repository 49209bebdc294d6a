package com.renvozo.library.camera.node.impl;

/**
 * A camera data node told when a focus request was cancelled.
 */
public interface FocusCancelListener {

    /**
     * Abstract, unlike most listeners here, so every implementor must define it, even if empty.
     */
    void onFocusCancelled();
}
