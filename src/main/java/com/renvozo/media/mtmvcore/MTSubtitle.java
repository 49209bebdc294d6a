/*
 * Owns a native subtitle built from a text path and a texture-rect path; its setters for position,
 * scale, color, timing and visibility are native. The static initializer loads the native
 * libraries before native_init. The constructor calls native_setup, and getNativeContext exposes
 * the raw handle that MTMVTimeLine.addSubtitle and removeSubtitle pass on. release runs
 * native_finalize and marks the object released; finalize throws if that never happened.
 */
package com.renvozo.media.mtmvcore;

import androidx.annotation.Keep;

import com.renvozo.flymedia.glx.utils.GlxNativesLoader;
import com.res.ANRTrace;


public class MTSubtitle {
    /**
     * Java code in this class only reads this field, through getNativeContext.
     */
    @Keep
    private long mNativeContext;

    static {
        ANRTrace.begin(57392);
        GlxNativesLoader.loadLibraries();
        native_init();
        ANRTrace.end(57392);
    }

    protected boolean nativeReleased = false;

    private static native void native_init();

    private native void native_setup(String textPath, String textureRectPath, long viewStartPos, long viewLength);

    private native void native_finalize();

    private native void native_cleanup();

    /**
     * At least one path must be non-empty. A null textPath with a non-empty textureRectPath
     * passes, but both null or empty throws IllegalArgumentException before native_setup.
     */
    public MTSubtitle(String textPath, String textureRectPath, long viewStartPos, long viewLength) {
        if ((textPath == null || textPath.isEmpty() || "".equals(textPath))
                && (textureRectPath == null || textureRectPath.isEmpty() || "".equals(textureRectPath))) {
            throw new IllegalArgumentException("textFile、plistFile cannot be all empty");
        }

        native_setup(textPath, textureRectPath, viewStartPos, viewLength);
    }

    public native void setCenter(float x, float y);

    public native void setScale(float scale);

    public native void setScale(float scaleX, float scaleY);

    public native void setAlpha(float alpha);

    public native void setRotateAngle(float rotateAngle);

    public native void setScaleType(int scaleType);

    public native void setVisible(boolean isVisible);

    public native void setTextColor(int r, int g, int b);

    public native void setTextUseColor(boolean useTextColor);

    public native void setTextAlphaPremultiplied(boolean isAlphaPremultiplied);

    public native void setZOrder(int z);

    public native void setStartPos(long start);

    public native void setDuration(long duration);

    public native void setFlip(int flip);

    public native float getWidth();

    public native float getHeight();

    public native void updateText(String text);

    public native void updateText(String text, int width, int height);

    public native void recycle();

    public native void setTextWidthAndHeight(int wid, int hei);

    public void cleanup() {
        ANRTrace.begin(57389);
        native_cleanup();
        ANRTrace.end(57389);
    }

    /**
     * Sets nativeReleased only after native_finalize returns, which is what lets finalize pass.
     * mNativeContext keeps its value afterwards.
     */
    public void release() {
        ANRTrace.begin(57388);
        native_finalize();
        nativeReleased = true;
        ANRTrace.end(57388);
    }

    public final long getNativeContext() {
        ANRTrace.begin(57390);
        long context = mNativeContext;
        ANRTrace.end(57390);
        return context;
    }

    /**
     * Throws RuntimeException while release has not run; otherwise it defers to Object.finalize.
     */
    @Override
    protected void finalize() throws Throwable {
        ANRTrace.begin(57391);
        if (nativeReleased) {
            super.finalize();
        } else {
            RuntimeException exception = new RuntimeException("MTSubtitle native res leak, please call func `release`");
            ANRTrace.end(57391);
            throw exception;
        }
        ANRTrace.end(57391);
    }
}
