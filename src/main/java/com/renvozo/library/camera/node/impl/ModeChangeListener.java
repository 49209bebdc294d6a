package com.renvozo.library.camera.node.impl;

/**
 * A camera data node told when the flash mode or the focus mode has changed.
 */
public interface ModeChangeListener {

    /**
     * ParamsListener gives defaults with these same signatures, so a class implementing both must
     * override each of them.
     */
    void onFlashModeChanged(String flashMode);

    void onFocusModeChanged(String focusMode);
}
