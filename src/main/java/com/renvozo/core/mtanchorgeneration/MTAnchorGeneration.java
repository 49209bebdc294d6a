package com.renvozo.core.mtanchorgeneration;

import android.content.res.AssetManager;

/**
 * The anchor engine of the help-selfie: finds anchor points (centre and radius) on a frame and
 * tells which of them a later frame matches. The detection is native.
 */
public class MTAnchorGeneration {

    /**
     * Sent to the native side by ordinal, so the order is part of the native contract.
     */
    public enum Parameters {
        anchorMatchThreshold
    }

    /**
     * Every field is a float, so the shallow clone is a complete copy.
     */
    public static class MTAnchorPoint implements Cloneable {
        public float x;
        public float y;
        public float radius;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * The state the native anchor generation reports with a result of the AI engine.
     */
    public static class MTAnchorGenStatus {
    }

    /**
     * One anchor's match as the AI engine's result gives it; the native side fills it.
     */
    public static class MTAnchorMatch implements Cloneable {
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * The anchors found; size of them are in anchor_point.
     */
    public static class MTAnchorArray {
        public int size;
        public MTAnchorPoint[] anchor_point;
    }

    /**
     * One flag per anchor: whether the frame matches it.
     */
    public static class MTAnchorMatchingResult {
        public boolean[] match_array;
    }

    static {
        // Loaded with the class, before the constructor's nativeCreate runs.
        System.loadLibrary("MTAnchorGeneration");
    }

    private final long nativeInstance;

    public MTAnchorGeneration() {
        nativeInstance = nativeCreate();
    }

    public void SetParameters(Parameters parameter, float value) {
        nativeSetParameter(nativeInstance, parameter.ordinal(), value);
    }

    /**
     * Loads the two models from the assets; matchCount anchors of radius defaultRadius are used.
     */
    public boolean Init(String modelAPath, String modelBPath, int matchCount, float defaultRadius, AssetManager assets) {
        // Returns false when the native side could not load the models.
        return nativeInit(nativeInstance, modelAPath, modelBPath, matchCount, defaultRadius, assets);
    }

    /**
     * pixels: width x height, stride bytes a row; format 1 is RGBA.
     */
    public MTAnchorArray DetectAnchor(byte[] pixels, int width, int height, int stride, int format) {
        return nativeDetectAnchor(nativeInstance, pixels, width, height, stride, format);
    }

    /**
     * Takes pixels in the same layout as DetectAnchor.
     */
    public MTAnchorMatchingResult DetectMatch(byte[] pixels, int width, int height, int stride, int format) {
        return nativeDetectMatch(nativeInstance, pixels, width, height, stride, format);
    }

    private static native long nativeCreate();

    private static native void nativeSetParameter(long instance, int parameter, float value);

    private static native boolean nativeInit(long instance, String modelAPath, String modelBPath, int matchCount,
                                             float defaultRadius, AssetManager assets);

    private static native MTAnchorArray nativeDetectAnchor(long instance, byte[] pixels, int width, int height,
                                                           int stride, int format);

    private static native MTAnchorMatchingResult nativeDetectMatch(long instance, byte[] pixels, int width, int height,
                                                                   int stride, int format);
}
