/*
 * Slider parameter wrapper for a single float with current, default, min and max values, each read
 * by its own native call through the inherited handle, plus one setter for the current value. When
 * the handle is 0, every getter returns 0 and the setter does nothing.
 */
package com.renvozo.mtlab.arkernelinterface.core.Param;

import com.res.ANRTrace;

public class ARKernelParamSliderJNI extends ARKernelParamBaseJNI {

    public float getCurrentValue() {
        ANRTrace.begin(59266);
        if (nativeInstance != 0) {
            float value = nativeGetCurrentValue(nativeInstance);
            ANRTrace.end(59266);
            return value;
        }
        ANRTrace.end(59266);
        return 0;
    }

    public float getDefaultValue() {
        ANRTrace.begin(59267);
        if (nativeInstance != 0) {
            float value = nativeGetDefaultValue(nativeInstance);
            ANRTrace.end(59267);
            return value;
        }
        ANRTrace.end(59267);
        return 0;
    }

    /**
     * Min and max are separate calls, so when unbound both return 0 and the range becomes 0 to 0.
     */
    public float getMaxValue() {
        ANRTrace.begin(59268);
        if (nativeInstance != 0) {
            float value = nativeGetMaxValue(nativeInstance);
            ANRTrace.end(59268);
            return value;
        }
        ANRTrace.end(59268);
        return 0;
    }

    public float getMinValue() {
        ANRTrace.begin(59269);
        if (nativeInstance != 0) {
            float value = nativeGetMinValue(nativeInstance);
            ANRTrace.end(59269);
            return value;
        }
        ANRTrace.end(59269);
        return 0;
    }

    /**
     * The value is passed as given, with no clamping to the min or max here; an unbound wrapper
     * skips the call.
     */
    public void setCurrentValue(float value) {
        ANRTrace.begin(59265);
        if (nativeInstance != 0) {
            nativeSetCurrentValue(nativeInstance, value);
        }
        ANRTrace.end(59265);
    }

    private native float nativeGetCurrentValue(long nativeInstance);

    private native float nativeGetDefaultValue(long nativeInstance);

    private native float nativeGetMaxValue(long nativeInstance);

    private native float nativeGetMinValue(long nativeInstance);

    private native void  nativeSetCurrentValue(long nativeInstance, float value);
}
