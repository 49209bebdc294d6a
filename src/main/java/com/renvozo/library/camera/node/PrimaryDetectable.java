package com.renvozo.library.camera.node;

/**
 * A detection node asked before each detection run: it prepares, then says whether it detects on
 * this frame.
 */
public interface PrimaryDetectable {

    /**
     * Runs first on each run, so shouldDetect can use what it set up.
     */
    void prepareDetection();

    boolean shouldDetect();
}
