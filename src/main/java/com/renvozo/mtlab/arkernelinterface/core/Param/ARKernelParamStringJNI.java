/*
 * String parameter wrapper that reads the current and default text and writes the current text
 * through the inherited native handle. With a 0 handle the getters return null and the setter is
 * skipped.
 */
package com.renvozo.mtlab.arkernelinterface.core.Param;

import com.res.ANRTrace;

public class ARKernelParamStringJNI extends ARKernelParamBaseJNI {

    /**
     * A null result can mean the wrapper is unbound, so callers should null-check before using the
     * value.
     */
    public String getCurrentValue() {
        ANRTrace.begin(59382);
        if (nativeInstance != 0) {
            String value = nativeGetCurrentValue(nativeInstance);
            ANRTrace.end(59382);
            return value;
        }
        ANRTrace.end(59382);
        return null;
    }

    public String getDefaultValue() {
        ANRTrace.begin(59383);
        if (nativeInstance != 0) {
            String value = nativeGetDefaultValue(nativeInstance);
            ANRTrace.end(59383);
            return value;
        }
        ANRTrace.end(59383);
        return null;
    }

    /**
     * value, including null, is passed to native code unchanged whenever the handle is non-zero.
     */
    public void setCurrentValue(String value) {
        ANRTrace.begin(59381);
        if (nativeInstance != 0) {
            nativeSetCurrentValue(nativeInstance, value);
        }
        ANRTrace.end(59381);
    }

    private native String nativeGetCurrentValue(long nativeInstance);

    private native String nativeGetDefaultValue(long nativeInstance);

    private native void   nativeSetCurrentValue(long nativeInstance, String value);
}
