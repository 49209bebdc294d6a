/*
 * Color control whose default and current RGBA arrays and opacity value are all held natively
 * under the inherited handle. Each getter and setter is one native call. SetCurrentORGBAColor
 * applies a makeup color data object in one step by writing its opacity and then its RGBA values.
 */
package com.renvozo.mtlab.arkernelinterface.core.ParamControl;

import com.renvozo.mtlab.arkernelinterface.core.ParseData.ARKernelMakeupPartColorData;
import com.res.ANRTrace;

/**
 * 颜色控制JNI
 */

public class ARKernelParamColorControlJNI extends ARKernelParamControlJNI {

    private native float[] nativeGetDefaultRGBAValue(long nativeInstance);

    private native float[] nativeGetCurrentRGBAValue(long nativeInstance);

    private native void nativeSetCurrentOpacityValue(long nativeInstance, float value);

    private native float nativeGetDefaultOpacityValue(long nativeInstance);

    private native float nativeGetCurrentOpacityValue(long nativeInstance);

    private native void nativeSetCurrentRGBAValue(long nativeInstance, float[] value);

    /**
     * Opacity is written before RGBA, and both come from colorData, so colorData must not be null.
     */
    public void SetCurrentORGBAColor(ARKernelMakeupPartColorData colorData) {
        ANRTrace.e(59276);
        setCurrentOpacityValue(colorData.getOpacity());
        setCurrentRGBAValue(colorData.getRGBA());
        ANRTrace.a(59276);
    }

    /**
     * The array comes straight from native code; its length and value range are set there, not
     * checked here.
     */
    public float[] getDefaultRGBAValue() {
        ANRTrace.e(59270);
        float[] values = nativeGetDefaultRGBAValue(nativeInstance);
        ANRTrace.a(59270);
        return values;
    }

    public float[] getCurrentRGBAValue() {
        ANRTrace.e(59271);
        float[] values = nativeGetCurrentRGBAValue(nativeInstance);
        ANRTrace.a(59271);
        return values;
    }

    /**
     * The array is handed to native code as given, with no length or range check on the Java side.
     */
    public void setCurrentRGBAValue(float[] value) {
        ANRTrace.e(59272);
        nativeSetCurrentRGBAValue(nativeInstance, value);
        ANRTrace.a(59272);
    }

    public float getDefaultOpacityValue() {
        ANRTrace.e(59273);
        float value = nativeGetDefaultOpacityValue(nativeInstance);
        ANRTrace.a(59273);
        return value;
    }

    public float getCurrentOpacityValue() {
        ANRTrace.e(59274);
        float value = nativeGetCurrentOpacityValue(nativeInstance);
        ANRTrace.a(59274);
        return value;
    }

    /**
     * Opacity is stored separately from the RGBA array, so setting one does not touch the other
     * from the Java side.
     */
    public void setCurrentOpacityValue(float value) {
        ANRTrace.e(59275);
        nativeSetCurrentOpacityValue(nativeInstance, value);
        ANRTrace.a(59275);
    }
}
