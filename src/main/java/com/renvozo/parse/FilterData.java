package com.renvozo.parse;

/**
 * A filter's parsed config (drawArray.plist and its material), held by the native parser and
 * handed to the filter renderers; the flags say which inputs the filter needs.
 */
public class FilterData {

    /**
     * Handle to the native parser's object. Every getter and setDarkStyle goes through it, so it
     * must stay valid while this is used.
     */
    public final long nativeInstance;

    /**
     * Package-private, so outside this package instances come from FilterDataHelper.
     */
    FilterData(long nativeInstance) {
        this.nativeInstance = nativeInstance;
    }

    public boolean isNeedFaceData() {
        return nativeNeedFaceData(nativeInstance);
    }

    public boolean isNeedBodyMask() {
        return nativeNeedBodyMask(nativeInstance);
    }

    public boolean isNeedHairMask() {
        return nativeNeedHairMask(nativeInstance);
    }

    /**
     * The dark style the filter's config names, passed on to the renderers' params.
     */
    public String getDarkStyle() {
        return nativeGetDarkStyle(nativeInstance);
    }

    public int getFilterID() {
        return nativeGetFilterID(nativeInstance);
    }

    /**
     * The filter's strength from its config, 0..1.
     */
    public float getFilterAlpha() {
        return nativeGetFilterAlpha(nativeInstance);
    }

    public float getDarkAlpha() {
        return nativeGetDarkAlpha(nativeInstance);
    }

    /**
     * Writes into the native object, not a Java copy; getDarkStyle reads the same handle.
     */
    public void setDarkStyle(String darkStyle) {
        nativeSetDarkStyle(nativeInstance, darkStyle);
    }

    private static native int nativeGetFilterID(long instance);

    private static native float nativeGetFilterAlpha(long instance);

    private static native float nativeGetDarkAlpha(long instance);

    private static native void nativeSetDarkStyle(long instance, String darkStyle);

    private static native boolean nativeNeedFaceData(long instance);

    private static native boolean nativeNeedBodyMask(long instance);

    private static native boolean nativeNeedHairMask(long instance);

    private static native String nativeGetDarkStyle(long instance);
}
