package com.elrovio.camera.xcamera.cover.confirmbottomfunction;

/**
 * The movie-mode light flare chosen for a photo: which flare (mode) and how strong, 0..100.
 */
public class FlareEffect {

    /** Strength a new flare starts with. */
    public static final int DEFAULT_ALPHA = 50;

    private int mode;
    private int alphaValue = DEFAULT_ALPHA;

    public FlareEffect() {
    }

    /**
     * Stores alphaValue as given, without the clamping of setFlareAlpha, so callers keep it within
     * 0..100.
     */
    public FlareEffect(int mode, int alphaValue) {
        this.mode = mode;
        this.alphaValue = alphaValue;
    }

    public int getMode() {
        return mode;
    }

    public void setFlareMode(int mode) {
        this.mode = mode;
    }

    public int getAlphaValue() {
        return alphaValue;
    }

    public void setFlareAlpha(int alpha) {
        // Clamps to 0..100: -5 stores 0, 130 stores 100, 40 stays 40.
        this.alphaValue = Math.max(0, Math.min(100, alpha));
    }
}
