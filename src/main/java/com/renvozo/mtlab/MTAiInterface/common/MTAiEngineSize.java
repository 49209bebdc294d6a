package com.renvozo.mtlab.MTAiInterface.common;

/**
 * Width and height of the image a detection ran on.
 */
public class MTAiEngineSize {
    public int width;
    public int height;

    /**
     * Leaves width and height at 0 until they are set.
     */
    public MTAiEngineSize() {
    }

    public MTAiEngineSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        // 1280 by 720 gives "1280x720".
        return width + "x" + height;
    }
}
