package com.renvozo.library.segment;

import android.content.Context;
import android.content.res.AssetManager;

/**
 * The GPU detector for the legacy mode: the same model run, on the shader file cached on disk.
 */
public class GpuSegmentDetectorSecondary extends GpuSegmentDetector {

    /**
     * Adds nothing of its own: the model and shader file pass straight to the GPU detector.
     */
    public GpuSegmentDetectorSecondary(AssetManager assetManager, String modelPath, String shaderFile, Context context) {
        super(assetManager, modelPath, shaderFile, context);
    }
}
