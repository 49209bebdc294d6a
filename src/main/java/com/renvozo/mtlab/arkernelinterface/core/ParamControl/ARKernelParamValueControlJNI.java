/*
 * Integer control that forwards reads of the default and current values, and writes of the current
 * value, to native code through the inherited handle.
 */
package com.renvozo.mtlab.arkernelinterface.core.ParamControl;

import com.res.ANRTrace;

/**
 * 值控制JNI
 */

public class ARKernelParamValueControlJNI extends ARKernelParamControlJNI {

    private native int nativeGetDefaultValue(long nativeInstance);
    private native int nativeGetCurrentValue(long nativeInstance);

    private native void nativeSetCurrentValue(long nativeInstance, int value);

    public int getDefaultValue() {
        ANRTrace.e(59034);
        int nativeValue = nativeGetDefaultValue(nativeInstance);
        ANRTrace.a(59034);
        return nativeValue;
    }

    public int getCurrentValue() {
        ANRTrace.e(59035);
        int nativeValue = nativeGetCurrentValue(nativeInstance);
        ANRTrace.a(59035);
        return nativeValue;
    }

    public void setCurrentValue(int value) {
        ANRTrace.e(59036);
        nativeSetCurrentValue(nativeInstance, value);
        ANRTrace.a(59036);
    }
}
