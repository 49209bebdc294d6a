/*
 * Holds an image enhancer's settings, all fixed at construction: the model path, the enhance type,
 * whether to use the GPU, and whether to run in fast mode. enhance takes the bitmap and an amount.
 */
package com.renvozo.mtlab.beautyplus.imageproc;

import android.graphics.Bitmap;

/**
 * The AI image enhancer of the maker's native imaging library, which can't be had here: the plain stand-in keeps
 * the model path and mode it is made with, and leaves the image as it is.
 */
public class MTlabImageAiEnhance {

    /**
     * TYPE_GENERATE is the only type.
     */
    public enum EnhanceType {
        TYPE_GENERATE
    }

    private final String modelPath;
    private final EnhanceType type;
    private final boolean useGpu;
    private final boolean fastMode;

    public MTlabImageAiEnhance(String modelPath, EnhanceType type, boolean useGpu, boolean fastMode) {
        this.modelPath = modelPath;
        this.type = type;
        this.useGpu = useGpu;
        this.fastMode = fastMode;
    }

    /**
     * Enhances the bitmap in place by the given amount; without the engine the image comes back unchanged.
     */
    public void enhance(Bitmap bitmap, float amount) {
    }
}
