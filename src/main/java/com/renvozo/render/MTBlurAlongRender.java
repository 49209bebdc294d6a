/*
 * Keeps the face data and blur settings it is given. Rendering passes the source texture through
 * unchanged and ignores the framebuffers and size.
 */
package com.renvozo.render;

import com.renvozo.core.filtergl.facedata.MTFilterFaceDataJNI;

public class MTBlurAlongRender {
    private MTFilterFaceDataJNI faceData;

    public void init() {
    }

    public void setEnabled(boolean enabled) {
    }

    /**
     * The reference is stored as passed.
     */
    public void setFaceData(MTFilterFaceDataJNI mTFilterFaceDataJNI) {
        this.faceData = mTFilterFaceDataJNI;
    }

    /**
     * Without the native blur the source texture is handed on unchanged.
     */
    public int renderToTexture(int srcFbo, int srcTexture, int dstFbo, int dstTexture, int width, int height) {
        return srcTexture;
    }
    private BlurAlongType blurType;
    private int blurLevel;

    /**
     * The level is stored without a range check.
     */
    public void setBlurType(BlurAlongType type, int level) {
        this.blurType = type;
        this.blurLevel = level;
    }

    public enum BlurAlongType {
        Blur_Custom
    }
}
