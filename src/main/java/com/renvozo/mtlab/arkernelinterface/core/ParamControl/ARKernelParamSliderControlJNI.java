/*
 * Float slider control that reads the minimum, maximum, default and current values and a slider
 * key, and writes the current value. Each of these is one native call on the inherited handle.
 */
package com.renvozo.mtlab.arkernelinterface.core.ParamControl;

import com.res.ANRTrace;

/**
 * Slider控制JNI
 */

public class ARKernelParamSliderControlJNI extends ARKernelParamControlJNI {

    private native float nativeGetMinValue(long nativeInstance);
    private native float nativeGetMaxValue(long nativeInstance);

    private native float nativeGetDefaultValue(long nativeInstance);
    private native float nativeGetCurrentValue(long nativeInstance);

    private native String nativeGetSliderKey(long nativeInstance);

    private native void nativeSetCurrentValue(long nativeInstance, float value);

    public float getMinValue() {
        ANRTrace.e(59705);
        float nativeValue = nativeGetMinValue(nativeInstance);
        ANRTrace.a(59705);
        return nativeValue;
    }

    public float getMaxValue() {
        ANRTrace.e(59706);
        float nativeValue = nativeGetMaxValue(nativeInstance);
        ANRTrace.a(59706);
        return nativeValue;
    }

    public float getDefaultValue() {
        ANRTrace.e(59707);
        float nativeValue = nativeGetDefaultValue(nativeInstance);
        ANRTrace.a(59707);
        return nativeValue;
    }

    public float getCurrentValue() {
        ANRTrace.e(59708);
        float nativeValue = nativeGetCurrentValue(nativeInstance);
        ANRTrace.a(59708);
        return nativeValue;
    }

    /**
     * The key is a separate string read from native code, not derived from any of the float
     * values.
     */
    public String getSliderKey() {
        ANRTrace.e(59709);
        String key = nativeGetSliderKey(nativeInstance);
        ANRTrace.a(59709);
        return key;
    }

    /**
     * The value is passed through unchanged; no clamping to getMinValue or getMaxValue happens in
     * this class.
     */
    public void setCurrentValue(float value) {
        ANRTrace.e(59710);
        nativeSetCurrentValue(nativeInstance, value);
        ANRTrace.a(59710);
    }
}
