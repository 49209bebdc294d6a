/*
 * On/off parameter wrapper that reads the current and default boolean and writes the current one
 * through the inherited native handle. With a 0 handle the getters return false and the setter
 * does nothing.
 */
package com.renvozo.mtlab.arkernelinterface.core.Param;

import com.res.ANRTrace;

public class ARKernelParamSwitchJNI extends ARKernelParamBaseJNI {

    /**
     * Unbound wrappers report false, the same as a switch that is off, so false alone does not
     * show that the wrapper is bound.
     */
    public boolean getCurrentValue() {
        ANRTrace.begin(59446);
        if (nativeInstance != 0) {
            boolean value = nativeGetCurrentValue(nativeInstance);
            ANRTrace.end(59446);
            return value;
        }
        ANRTrace.end(59446);
        return false;
    }

    public boolean getDefaultValue() {
        ANRTrace.begin(59447);
        if (nativeInstance != 0) {
            boolean value = nativeGetDefaultValue(nativeInstance);
            ANRTrace.end(59447);
            return value;
        }
        ANRTrace.end(59447);
        return false;
    }

    public void setCurrentValue(boolean value) {
        ANRTrace.begin(59445);
        if (nativeInstance != 0) {
            nativeSetCurrentValue(nativeInstance, value);
        }
        ANRTrace.end(59445);
    }

    private native boolean nativeGetCurrentValue(long nativeInstance);

    private native boolean nativeGetDefaultValue(long nativeInstance);

    private native void    nativeSetCurrentValue(long nativeInstance, boolean value);
}
