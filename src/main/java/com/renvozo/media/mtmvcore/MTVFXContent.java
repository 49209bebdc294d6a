/*
 * Java handle for a native text-effect object. Text, font, colors, outline, shadow, background,
 * timing and actions are all set through native methods. Class loading runs native_init once, and
 * the constructor passes the given pointer to native_setup. release frees the native state once
 * and zeroes mNativeContext. Calling release is required, because finalize throws when it was
 * skipped.
 */
package com.renvozo.media.mtmvcore;

import androidx.annotation.Keep;

@Keep
public class MTVFXContent
{
    @Keep
    protected long mNativeContext;
    protected boolean nativeReleased = false;

    static {
        native_init();
    }

    private static native void native_init();

    private native void native_setup(long nativePtr);

    private native void native_finalize();

    public MTVFXContent(long nativePtr)
    {
        native_setup(nativePtr);
    }

    /**
     * On repeated calls nativeReleased stops native_finalize from running again, while
     * mNativeContext is set to 0 each time.
     */
    public void release()
    {
        if (!nativeReleased) {
            native_finalize();
            nativeReleased = true;
        }
        mNativeContext = 0;
    }

    /**
     * Throws a RuntimeException when the object is collected before release was called.
     */
    @Override
    protected void finalize() throws Throwable {
        if (nativeReleased) {
            super.finalize();
        }
        else {
            throw new RuntimeException("MTVFXContent native res leak, please call func `release`");
        }
    }

    public native void disableColorRange();
    public native void disableBackColor();
    public native void disableOutline();
    public native void disableShadow();

    public native void enableColorRange(int[] colors, float width, float smooth);
    public native void enableBackColor(int color);
    public native void enableBackColor(String path);
    public native void enableBackColor(int color, float sizeX, float sizeY, float offsetX, float offsetY);
    public native void enableBackColor(String path, float sizeX, float sizeY, float offsetX, float offsetY);
    public native void enableBackColor(int color0, float angle, float space, float width, float height,
                            int color1);
    public native void enableOutline(int color, int offset, boolean inside);
    public native void enableShadow(int color, float x, float y, int blur);

    public native void setString(String value);
    public native void setFontPath(String path);
    public native void setFontColor(int color);
    public native void setFontSize(float size);
    public native void setAlignment(int horizontalAlign, int verticalAlign);
    public native void setHAlignment(int align);
    public native void setVAlignment(int align);
    public native void setOverflow(int overflow);

    public native void setAlpha(float alpha);
    public native void setZOrder(int z);
    public native void setStartTime(long pts);
    public native void setDuration(long duration);

    public native void runAction(String path, int order);
    public native void runAction(String path, int order, int loopNum, boolean autoDestroy);
    public native void removeAllActions();
    public native void updateAction(long timestamp, long duration, int loopType);

    public native String getString();
    public native String getConfigDirPath();
    public native void setConfigDirPath(String path);

    public native int getZOrder();
}
