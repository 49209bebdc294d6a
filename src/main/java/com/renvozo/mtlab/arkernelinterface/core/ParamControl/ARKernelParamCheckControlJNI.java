/*
 * Boolean switch control that forwards reads of the default and current values, and writes of the
 * current value, to native code through the handle inherited from ARKernelParamControlJNI.
 */
package com.renvozo.mtlab.arkernelinterface.core.ParamControl;

import com.res.ANRTrace;

/**
 * Switch控制JNI
 */

public class ARKernelParamCheckControlJNI extends ARKernelParamControlJNI {

    private native boolean nativeGetDefaultValue(long nativeInstance);
    private native boolean nativeGetCurrentValue(long nativeInstance);

    private native void nativeSetCurrentValue(long nativeInstance, boolean value);

    public boolean getDefaultValue() {
        ANRTrace.e(59559);
        boolean nativeValue = nativeGetDefaultValue(nativeInstance);
        ANRTrace.a(59559);
        return nativeValue;
    }

    public boolean getCurrentValue() {
        ANRTrace.e(59560);
        boolean nativeValue = nativeGetCurrentValue(nativeInstance);
        ANRTrace.a(59560);
        return nativeValue;
    }

    /**
     * Nothing is cached in Java, so a later getCurrentValue reads the value back from native code.
     */
    public void setCurrentValue(boolean value) {
        ANRTrace.e(59561);
        nativeSetCurrentValue(nativeInstance, value);
        ANRTrace.a(59561);
    }
}
