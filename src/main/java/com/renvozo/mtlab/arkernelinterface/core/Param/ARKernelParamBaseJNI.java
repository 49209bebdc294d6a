/*
 * Base Java wrapper for a native parameter object identified by a long handle: a caller binds the
 * handle with setNativeInstance, then each getter or dispatch passes that handle to a matching
 * private native method. A handle of 0 means unbound, and every public method checks for it before
 * calling native code, falling back to 0 for ints and null for strings. Subclasses read the
 * protected handle directly and use the same guard. Each public method opens and closes an
 * ANRTrace section with the same number on every return path.
 */
package com.renvozo.mtlab.arkernelinterface.core.Param;

import com.renvozo.mtlab.arkernelinterface.ARKernelInterfaceNativeBasicClass;
import com.res.ANRTrace;

public class ARKernelParamBaseJNI extends ARKernelInterfaceNativeBasicClass {

    /**
     * Handle of the native object; it stays 0 until setNativeInstance is called, and every guard
     * compares against it.
     */
    protected long   nativeInstance = 0;

    /**
     * Stores the handle as given, with no check and no native call; passing 0 puts the wrapper
     * back on its unbound fallbacks.
     */
    public void setNativeInstance(long nativeInstance) {
        ANRTrace.begin(59711);
        this.nativeInstance = nativeInstance;
        ANRTrace.end(59711);
    }

    public void dispatch() {
        ANRTrace.begin(59712);
        if (nativeInstance != 0) {
            nativeDispatch(nativeInstance);
        }
        ANRTrace.end(59712);
    }

    public int getParamType() {
        ANRTrace.begin(59713);
        if (nativeInstance != 0) {
            int paramType = nativeGetParamType(nativeInstance);
            ANRTrace.end(59713);
            return paramType;
        }
        ANRTrace.end(59713);
        return 0;
    }

    public int getParamFlag() {
        ANRTrace.begin(59714);
        if (nativeInstance != 0) {
            int paramFlag = nativeGetParamFlag(nativeInstance);
            ANRTrace.end(59714);
            return paramFlag;
        }
        ANRTrace.end(59714);
        return 0;
    }

    public String getKey() {
        ANRTrace.begin(59718);
        String key = null;
        if (nativeInstance != 0) {
            key = nativeGetKey(nativeInstance);
        }
        ANRTrace.end(59718);
        return key;
    }

    public String getChineseName() {
        ANRTrace.begin(59715);
        String name = null;
        if (nativeInstance != 0) {
            name = nativeGetChineseName(nativeInstance);
        }
        ANRTrace.end(59715);
        return name;
    }

    public String getEnglishName() {
        ANRTrace.begin(59716);
        String name = null;
        if (nativeInstance != 0) {
            name = nativeGetEnglishName(nativeInstance);
        }
        ANRTrace.end(59716);
        return name;
    }

    public String getTraditionalName() {
        ANRTrace.begin(59717);
        String name = null;
        if (nativeInstance != 0) {
            name = nativeGetTraditionalName(nativeInstance);
        }
        ANRTrace.end(59717);
        return name;
    }

    private native void nativeDispatch(long nativeInstance);

    private native int nativeGetParamType(long nativeInstance);

    private native int nativeGetParamFlag(long nativeInstance);

    private native String nativeGetKey(long nativeInstance);

    private native String nativeGetChineseName(long nativeInstance);

    private native String nativeGetEnglishName(long nativeInstance);

    private native String nativeGetTraditionalName(long nativeInstance);
}
