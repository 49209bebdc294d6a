/*
 * String control that reads the default value, current value and a string key, and writes the
 * current value, each through one native call on the inherited handle.
 */
package com.renvozo.mtlab.arkernelinterface.core.ParamControl;

import com.res.ANRTrace;

/**
 * 字符串控制JNI
 */

public class ARKernelParamStringControlJNI extends ARKernelParamControlJNI {

    private native String nativeGetDefaultValue(long nativeInstance);
    private native String nativeGetCurrentValue(long nativeInstance);

    private native String nativeGetStringKey(long nativeInstance);

    private native void nativeSetCurrentValue(long nativeInstance, String value);

    public String getDefaultValue() {
        ANRTrace.e(59437);
        String nativeValue = nativeGetDefaultValue(nativeInstance);
        ANRTrace.a(59437);
        return nativeValue;
    }

    public String getCurrentValue() {
        ANRTrace.e(59438);
        String nativeValue = nativeGetCurrentValue(nativeInstance);
        ANRTrace.a(59438);
        return nativeValue;
    }

    /**
     * The key is read separately from the default and current values.
     */
    public String getStringKey() {
        ANRTrace.e(59439);
        String key = nativeGetStringKey(nativeInstance);
        ANRTrace.a(59439);
        return key;
    }

    /**
     * The string goes to native code as given, and nothing is kept in Java.
     */
    public void setCurrentValue(String value) {
        ANRTrace.e(59440);
        nativeSetCurrentValue(nativeInstance, value);
        ANRTrace.a(59440);
    }
}
