package com.renvozo.library.renderarch.arch.input.camerainput;

/**
 * One capture request for CameraInputEngine.captureFrame: which results to take (original, effect),
 * how to treat them (rotate, mirror, crop, sync), the wanted size (0 leaves it unset) and the
 * orientation (-1 lets the capturer pick it).
 */
public class CaptureParams {
    private boolean needOriginal;
    private boolean needEffect;
    private boolean needRotate;
    /**
     * Mirroring is on by default. Only the constructor sets fields, so rotate, crop and sync stay
     * false.
     */
    private boolean needMirror = true;
    private boolean needCrop;
    private boolean needSync;
    private int width;
    private int height;
    private int orientation = -1;

    /**
     * Only the two wanted results are set here. Width and height stay 0 and orientation stays -1.
     */
    public CaptureParams(boolean needOriginal, boolean needEffect) {
        this.needOriginal = needOriginal;
        this.needEffect = needEffect;
    }

    public boolean needOriginal() {
        return needOriginal;
    }

    public boolean needEffect() {
        return needEffect;
    }

    public boolean needRotate() {
        return needRotate;
    }

    public boolean needMirror() {
        return needMirror;
    }

    public boolean needCrop() {
        return needCrop;
    }

    public boolean needSync() {
        return needSync;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getOrientation() {
        return orientation;
    }
}
