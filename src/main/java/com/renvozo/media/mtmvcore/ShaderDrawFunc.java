/*
 * Holds a native pointer to a shader draw function; SampleFunc is one predefined instance built
 * when the class loads.
 */
package com.renvozo.media.mtmvcore;

import androidx.annotation.Keep;

import com.renvozo.flymedia.glx.utils.GlxNativesLoader;

@Keep
public final class ShaderDrawFunc {
    static {
        // This block comes before SampleFunc, and static initializers run in textual order, so the
        // libraries are loaded before GetSampleCFunc runs.
        GlxNativesLoader.loadLibraries();
    }

    // pre-defined shader functions
    public final static ShaderDrawFunc SampleFunc = new ShaderDrawFunc(GetSampleCFunc());

    @Keep
    private long mNativeContext;

    public ShaderDrawFunc(long nativeContext) {
        mNativeContext = nativeContext;
    }

    public final long getNativeContext() {
        return mNativeContext;
    }

    private static native long GetSampleCFunc();
}
