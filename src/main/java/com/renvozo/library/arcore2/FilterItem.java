package com.renvozo.library.arcore2;

/**
 * A camera node (an AR filter) that draws with the ARCore camera's view and projection matrices:
 * the detect provider hands them on each frame while one of them wants them.
 */
public interface FilterItem {

    /**
     * This is asked before the matrices are handed over. Return false to skip them.
     */
    boolean wantsDetectData();

    void onDetectData(float[] viewMatrix, float[] projectionMatrix);
}
