/*
 * Mirrors one native makeup color record, either created empty by nCreate or read from an existing
 * plist handle whose alpha, RGBA and opacity are copied into Java fields at construction.
 * getAlpha, getRGBA and getOpacity each query native code again and then overwrite the cached
 * field, so the native value wins over the Java copy. setRGBA and setOpacity write both the native
 * value and the cached field. colorID lives only on the Java side and is never sent to native
 * code. clearData and finalize share nativeReleased so that nFinalizer runs at most once.
 */
package com.renvozo.mtlab.arkernelinterface.core.ParseData;

import com.renvozo.mtlab.arkernelinterface.ARKernelInterfaceNativeBasicClass;
import com.res.ANRTrace;

public class ARKernelMakeupPartColorData extends ARKernelInterfaceNativeBasicClass{
    private long colorID = 0;
    private int defaultAlpha = 100;
    private float opacity = 1.0f;
    private final long nativeInstance;
    /**
     * Defaults to opaque white until a native read or setRGBA replaces it.
     */
    private float[] RGBA = {1.0f, 1.0f, 1.0f, 1.0f};
    private boolean nativeReleased = false;

    public ARKernelMakeupPartColorData() {
        nativeInstance = nCreate();
    }

    /**
     * Unlike the no-arg constructor, this one does not call nCreate: the handle comes from the
     * caller, yet clearData and finalize will still pass it to nFinalizer.
     */
    public ARKernelMakeupPartColorData(long plistNativeInstance) {
        this.nativeInstance = plistNativeInstance;
        defaultAlpha = nGetMakeupColorAlpha(nativeInstance);
        RGBA = nGetMakeupColorRGBA(nativeInstance);
        opacity = nGetMakeupColorOpacity(nativeInstance);
    }

    public long getColorID() {
        ANRTrace.e(59574);
        long id = this.colorID;
        ANRTrace.a(59574);
        return id;
    }

    public void setColorID(long colorID) {
        ANRTrace.e(59575);
        this.colorID = colorID;
        ANRTrace.a(59575);
    }

    public int getAlpha() {
        ANRTrace.e(59576);
        int alpha = nGetMakeupColorAlpha(nativeInstance);
        defaultAlpha = alpha;
        ANRTrace.a(59576);
        return alpha;
    }

    public float[] getRGBA() {
        ANRTrace.e(59577);
        float[] nGetMakeupColorRGBA = nGetMakeupColorRGBA(nativeInstance);
        this.RGBA = nGetMakeupColorRGBA;
        ANRTrace.a(59577);
        return nGetMakeupColorRGBA;
    }

    public void setRGBA(float[] RGBA) {
        ANRTrace.e(59578);
        nSetMakeupColorRGBA(nativeInstance, RGBA);
        // The field keeps the caller's array itself rather than a copy, so later edits to that
        // array change this cache but not the native color until setRGBA is called again.
        this.RGBA = RGBA;
        ANRTrace.a(59578);
    }

    public float getOpacity() {
        ANRTrace.e(59579);
        float opacity = nGetMakeupColorOpacity(nativeInstance);
        this.opacity = opacity;
        ANRTrace.a(59579);
        return opacity;
    }

    public void setOpacity(float opacity) {
        ANRTrace.e(59580);
        this.opacity = opacity;
        nSetMakeupColorOpacity(nativeInstance, opacity);
        ANRTrace.a(59580);
    }

    /**
     * The result is only what nHaveColor reports for the handle; no Java field is consulted.
     */
    public boolean isParseSuccess() {
        ANRTrace.e(59581);
        boolean nHaveColor = nHaveColor(nativeInstance);
        ANRTrace.a(59581);
        return nHaveColor;
    }

    public void clearData(){
        ANRTrace.e(59582);
        if (!nativeReleased) {
            nFinalizer(nativeInstance);
            nativeReleased = true;
        }
        ANRTrace.a(59582);
    }

    @Override
    protected void finalize() throws Throwable {
        ANRTrace.e(59583);
        try {
            if (!nativeReleased) {
                clearData();
            }
        } finally {
            super.finalize();
            ANRTrace.a(59583);
        }
    }

    private static native boolean nHaveColor(long nativeInstance);

    private static native long nCreate();

    private static native int nGetMakeupColorAlpha(long nativeInstance);

    private static native float[] nGetMakeupColorRGBA(long nativeInstance);

    private static native float nGetMakeupColorOpacity(long nativeInstance);

    private static native void nSetMakeupColorRGBA(long nativeInstance, float[] rgba);

    private static native void nSetMakeupColorOpacity(long nativeInstance, float opacity);

    private static native void nFinalizer(long nativeInstance);
}
