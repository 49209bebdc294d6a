/*
 * The filter is a thin Java front for a native paster renderer held by a long handle. init creates
 * the handle once and release frees it and zeroes it. Every setter funnels into one of three
 * generic native calls, which take a texture slot, a vector slot or a switch slot, so the slot
 * numbers below are the contract with the native side. render draws with whatever settings were
 * sent last and falls back to the source texture when the native side reports no output.
 */
package com.renvozo.mtpasterrender;

/**
 * Draws a paster (sticker or image layer) over a texture: placed by center offset, scale and
 * rotation, flipped, tinted, mixed with a colour, blended in one of the Photoshop-style modes, with
 * an optional mask, stroke and shadow. The drawing is native; the settings are sent as they are set.
 */
public class MTPasterRenderFilter {

    /**
     * setBlendType sends the ordinal, so the declared order of these constants is what the native
     * side sees. Reordering or inserting a constant changes which blend is drawn.
     */
    public enum MtPsBlendType {
        MTPSBlend_Normal,
        MTPSBlend_ColorDeep,
        MTPSBlend_Overlay,
        MTPSBlend_Multiply,
        MTPSBlend_SoftLight,
        MTPSBlend_HardLight,
        MTPSBlend_Different,
        MTPSBlend_Divide,
        MTPSBlend_Screen
    }

    static {
        // The library loads when the class initialises. If it is missing, the first use of the
        // class fails.
        System.loadLibrary("mtpasterrender");
    }

    /**
     * A value of 0 means there is no native filter, both before init and after release.
     */
    private long nativeInstance;

    /**
     * Makes the native filter; on the GL thread.
     */
    public void init() {
        // Calling init again while a filter exists keeps that filter rather than leaking a new
        // one.
        if (nativeInstance == 0) {
            nativeInstance = nativeCreate();
        }
    }

    public void release() {
        if (nativeInstance != 0) {
            nativeRelease(nativeInstance);
            // Zeroing the handle makes a second release a no-op and lets init create a fresh
            // filter.
            nativeInstance = 0;
        }
    }

    public void setInputTexture(int texture, int width, int height) {
        // The setters do not check the handle, so they are meant to be called between init and
        // release. The format argument only matters for the mask, so the other slots pass 0.
        nativeSetTexture(nativeInstance, TEXTURE_INPUT, texture, width, height, 0);
    }

    /**
     * texture -1 removes the mask; format is the GL format of the mask (GL_RGBA).
     */
    public void setMaskTexture(int texture, int width, int height, int format) {
        nativeSetTexture(nativeInstance, TEXTURE_MASK, texture, width, height, format);
    }

    public void setStrokeTexture(int texture, int width, int height) {
        nativeSetTexture(nativeInstance, TEXTURE_STROKE, texture, width, height, 0);
    }

    public void setShadowTexture(int texture, int width, int height) {
        nativeSetTexture(nativeInstance, TEXTURE_SHADOW, texture, width, height, 0);
    }

    public void setCenterOffset(float x, float y) {
        // All vectors share one native call with five float lanes. Lanes a setting does not use
        // are sent as 0.
        nativeSetVector(nativeInstance, VECTOR_CENTER, x, y, 0, 0, 0);
    }

    public void setScale(float x, float y) {
        nativeSetVector(nativeInstance, VECTOR_SCALE, x, y, 0, 0, 0);
    }

    public void setRotate(float degrees) {
        // The angle travels in the first lane, with the other four lanes at 0.
        nativeSetVector(nativeInstance, VECTOR_ROTATE, degrees, 0, 0, 0, 0);
    }

    public void setAlpha(float alpha) {
        nativeSetVector(nativeInstance, VECTOR_ALPHA, alpha, 0, 0, 0, 0);
    }

    public void setShadowOffset(float x, float y) {
        nativeSetVector(nativeInstance, VECTOR_SHADOW_OFFSET, x, y, 0, 0, 0);
    }

    public void setTintColor(float r, float g, float b, float a) {
        nativeSetVector(nativeInstance, VECTOR_TINT, r, g, b, a, 0);
    }

    public void setStrokeColor(float r, float g, float b, float a) {
        nativeSetVector(nativeInstance, VECTOR_STROKE_COLOR, r, g, b, a, 0);
    }

    public void setShadowColor(float r, float g, float b, float a) {
        nativeSetVector(nativeInstance, VECTOR_SHADOW_COLOR, r, g, b, a, 0);
    }

    public void setMixColor(float r, float g, float b, float a, float mix) {
        // The mix amount rides in the fifth lane, after the four colour components.
        nativeSetVector(nativeInstance, VECTOR_MIX_COLOR, r, g, b, a, mix);
    }

    public void setFlipX(boolean flip) {
        nativeSetSwitch(nativeInstance, SWITCH_FLIP_X, flip);
    }

    public void setFlipY(boolean flip) {
        nativeSetSwitch(nativeInstance, SWITCH_FLIP_Y, flip);
    }

    public void setTintEnabled(boolean enabled) {
        nativeSetSwitch(nativeInstance, SWITCH_TINT, enabled);
    }

    public void setMixColorEnabled(boolean enabled) {
        nativeSetSwitch(nativeInstance, SWITCH_MIX_COLOR, enabled);
    }

    public void setStrokeEnabled(boolean enabled) {
        nativeSetSwitch(nativeInstance, SWITCH_STROKE, enabled);
    }

    public void setStrokeColorEnabled(boolean enabled) {
        nativeSetSwitch(nativeInstance, SWITCH_STROKE_COLOR, enabled);
    }

    public void setShadowEnabled(boolean enabled) {
        nativeSetSwitch(nativeInstance, SWITCH_SHADOW, enabled);
    }

    public void setShadowColorEnabled(boolean enabled) {
        nativeSetSwitch(nativeInstance, SWITCH_SHADOW_COLOR, enabled);
    }

    public void setBlendType(MtPsBlendType blendType) {
        // A null blend type throws here before anything reaches native code.
        nativeSetBlendType(nativeInstance, blendType.ordinal());
    }

    /**
     * Draws the paster over the source into the destination; gives the texture that holds the
     * result, the source's when nothing was drawn.
     */
    public int render(int srcTexture, int srcFramebuffer, int dstTexture, int dstFramebuffer, int width, int height) {
        int output = nativeRender(nativeInstance, srcTexture, srcFramebuffer, dstTexture, dstFramebuffer, width, height);
        // A native result of 0 means nothing was drawn. For example, rendering source texture 5
        // with a 0 result returns 5, so callers can chain the output either way.
        return output != 0 ? output : srcTexture;
    }

    /**
     * These texture slot numbers must agree with the native library's slot numbers.
     */
    private static final int TEXTURE_INPUT = 0;
    private static final int TEXTURE_MASK = 1;
    private static final int TEXTURE_STROKE = 2;
    private static final int TEXTURE_SHADOW = 3;

    /**
     * These are the vector slot numbers and must match the native side. Rotate and alpha use only
     * the first lane, while the colours use four.
     */
    private static final int VECTOR_CENTER = 0;
    private static final int VECTOR_SCALE = 1;
    private static final int VECTOR_ROTATE = 2;
    private static final int VECTOR_ALPHA = 3;
    private static final int VECTOR_SHADOW_OFFSET = 4;
    private static final int VECTOR_TINT = 5;
    private static final int VECTOR_STROKE_COLOR = 6;
    private static final int VECTOR_SHADOW_COLOR = 7;
    private static final int VECTOR_MIX_COLOR = 8;

    /**
     * These are the switch slot numbers, also fixed by the native side.
     */
    private static final int SWITCH_FLIP_X = 0;
    private static final int SWITCH_FLIP_Y = 1;
    private static final int SWITCH_TINT = 2;
    private static final int SWITCH_MIX_COLOR = 3;
    private static final int SWITCH_STROKE = 4;
    private static final int SWITCH_STROKE_COLOR = 5;
    private static final int SWITCH_SHADOW = 6;
    private static final int SWITCH_SHADOW_COLOR = 7;

    /**
     * The natives are static and take the handle explicitly, so all per-instance state lives on
     * the native side.
     */
    private static native long nativeCreate();

    private static native void nativeRelease(long instance);

    private static native void nativeSetTexture(long instance, int slot, int texture, int width, int height, int format);

    private static native void nativeSetVector(long instance, int slot, float x, float y, float z, float w, float extra);

    private static native void nativeSetSwitch(long instance, int slot, boolean on);

    private static native void nativeSetBlendType(long instance, int blendType);

    private static native int nativeRender(long instance, int srcTexture, int srcFramebuffer, int dstTexture,
                                           int dstFramebuffer, int width, int height);
}
