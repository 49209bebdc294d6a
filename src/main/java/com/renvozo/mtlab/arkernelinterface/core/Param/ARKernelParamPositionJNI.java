/*
 * Position parameter wrapper with up to four float components, X, Y, Z and W. Each component has a
 * current and a default value, each read by its own native call, plus one shared min and max. The
 * position type code gives the component count, and three setters cover the two-, three- and
 * four-component cases. As in the base class, every method checks the inherited handle and returns
 * 0 or does nothing when it is 0.
 */
package com.renvozo.mtlab.arkernelinterface.core.Param;

import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ARKernelParamPositionJNI extends ARKernelParamBaseJNI {

    /**
     * Int codes for the component count that getPositionType reports: 0 for two, 1 for three and 2
     * for four components.
     */
    public static class ParamPositionTypeEnum {
        @Retention(RetentionPolicy.SOURCE)
        public @interface ConstantEnum{}

        /**XY */
        public static final int kParamPositionXY   = 0;
        /**XYZ */
        public static final int kParamPositionXYZ  = 1;
        /**XYZW */
        public static final int kParamPositionXYZW = 2;
    }

    /**
     * Unbound wrappers return 0, the same code as kParamPositionXY, so a 0 result does not prove
     * the parameter is bound.
     */
    public int getPositionType() {
        ANRTrace.begin(59465);
        if (nativeInstance != 0) {
            int positionType = nativeGetPositionType(nativeInstance);
            ANRTrace.end(59465);
            return positionType;
        }
        ANRTrace.end(59465);
        return 0;
    }

    /**
     * Each axis is a separate native call, so reading all four current components takes four
     * calls, each with its own trace section.
     */
    public float getCurrentX() {
        ANRTrace.begin(59466);
        if (nativeInstance != 0) {
            float x = nativeGetCurrentX(nativeInstance);
            ANRTrace.end(59466);
            return x;
        }
        ANRTrace.end(59466);
        return 0;
    }

    public float getCurrentY() {
        ANRTrace.begin(59467);
        if (nativeInstance != 0) {
            float y = nativeGetCurrentY(nativeInstance);
            ANRTrace.end(59467);
            return y;
        }
        ANRTrace.end(59467);
        return 0;
    }

    public float getCurrentZ() {
        ANRTrace.begin(59468);
        if (nativeInstance != 0) {
            float z = nativeGetCurrentZ(nativeInstance);
            ANRTrace.end(59468);
            return z;
        }
        ANRTrace.end(59468);
        return 0;
    }

    /**
     * No type check is made on the Java side, so W is requested from native code even when the
     * type code is XY or XYZ.
     */
    public float getCurrentW() {
        ANRTrace.begin(59469);
        if (nativeInstance != 0) {
            float w = nativeGetCurrentW(nativeInstance);
            ANRTrace.end(59469);
            return w;
        }
        ANRTrace.end(59469);
        return 0;
    }

    /**
     * Defaults mirror the current getters axis by axis and also fall back to 0 when unbound, so a
     * default of 0 looks the same as an unbound wrapper.
     */
    public float getDefaultX() {
        ANRTrace.begin(59470);
        if (nativeInstance != 0) {
            float x = nativeGetDefaultX(nativeInstance);
            ANRTrace.end(59470);
            return x;
        }
        ANRTrace.end(59470);
        return 0;
    }

    public float getDefaultY() {
        ANRTrace.begin(59471);
        if (nativeInstance != 0) {
            float y = nativeGetDefaultY(nativeInstance);
            ANRTrace.end(59471);
            return y;
        }
        ANRTrace.end(59471);
        return 0;
    }

    public float getDefaultZ() {
        ANRTrace.begin(59472);
        if (nativeInstance != 0) {
            float z = nativeGetDefaultZ(nativeInstance);
            ANRTrace.end(59472);
            return z;
        }
        ANRTrace.end(59472);
        return 0;
    }

    public float getDefaultW() {
        ANRTrace.begin(59473);
        if (nativeInstance != 0) {
            float w = nativeGetDefaultW(nativeInstance);
            ANRTrace.end(59473);
            return w;
        }
        ANRTrace.end(59473);
        return 0;
    }

    /**
     * One min and max pair covers the whole position rather than each axis; unbound wrappers
     * return 0 for both.
     */
    public float getMaxValue() {
        ANRTrace.begin(59474);
        if (nativeInstance != 0) {
            float maxValue = nativeGetMaxValue(nativeInstance);
            ANRTrace.end(59474);
            return maxValue;
        }
        ANRTrace.end(59474);
        return 0;
    }

    public float getMinValue() {
        ANRTrace.begin(59475);
        if (nativeInstance != 0) {
            float minValue = nativeGetMinValue(nativeInstance);
            ANRTrace.end(59475);
            return minValue;
        }
        ANRTrace.end(59475);
        return 0;
    }

    /**
     * Writes only X and Y in one native call; nothing here checks this choice against
     * getPositionType, and an unbound wrapper skips the call.
     */
    public void setCurrentValueXY(float x, float y) {
        ANRTrace.begin(59462);
        if (nativeInstance != 0) {
            nativeSetCurrentValueXY(nativeInstance, x, y);
        }
        ANRTrace.end(59462);
    }

    /**
     * Three-component variant; the values pass through unchanged, with no clamping to getMinValue
     * or getMaxValue on the Java side.
     */
    public void setCurrentValueXYZ(float x, float y, float z) {
        ANRTrace.begin(59463);
        if (nativeInstance != 0) {
            nativeSetCurrentValueXYZ(nativeInstance, x, y, z);
        }
        ANRTrace.end(59463);
    }

    /**
     * Four-component variant with the same guard: with a 0 handle the values are dropped without
     * error.
     */
    public void setCurrentValueXYZW(float x, float y, float z, float w) {
        ANRTrace.begin(59464);
        if (nativeInstance != 0) {
            nativeSetCurrentValueXYZW(nativeInstance, x, y, z, w);
        }
        ANRTrace.end(59464);
    }

    private native int   nativeGetPositionType(long nativeInstance);

    private native float nativeGetCurrentX(long nativeInstance);

    private native float nativeGetCurrentY(long nativeInstance);

    private native float nativeGetCurrentZ(long nativeInstance);

    private native float nativeGetCurrentW(long nativeInstance);

    private native float nativeGetDefaultX(long nativeInstance);

    private native float nativeGetDefaultY(long nativeInstance);

    private native float nativeGetDefaultZ(long nativeInstance);

    private native float nativeGetDefaultW(long nativeInstance);

    private native float nativeGetMaxValue(long nativeInstance);

    private native float nativeGetMinValue(long nativeInstance);

    private native void  nativeSetCurrentValueXY(long nativeInstance, float x, float y);

    private native void  nativeSetCurrentValueXYZ(long nativeInstance, float x, float y, float z);

    private native void  nativeSetCurrentValueXYZW(long nativeInstance, float x, float y, float z, float w);
}
