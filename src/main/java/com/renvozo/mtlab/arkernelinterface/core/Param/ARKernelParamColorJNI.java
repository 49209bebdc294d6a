/*
 * Color parameter wrapper that adds color reads and writes to the inherited handle logic. Getters
 * return the current or default color components, alpha and opacity, plus the range of the H
 * component. Setters push new values into the native object. Every method checks the handle first
 * and, when it is 0, returns 0 or null or skips the native call; ParamColorTypeEnum holds the int
 * codes that getColorType reports.
 */
package com.renvozo.mtlab.arkernelinterface.core.Param;

import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ARKernelParamColorJNI extends ARKernelParamBaseJNI {

    /**
     * These are plain int constants, not a Java enum, and the ConstantEnum annotation is kept only
     * in source.
     */
    public static class ParamColorTypeEnum {
        @Retention(RetentionPolicy.SOURCE)
        public @interface ConstantEnum{}

        /**RGB类型*/
        public static final int kParamColorRGB = 0;
        /**HSV类型*/
        public static final int kParamColorHSV = 1;
    }

    /**
     * An unbound wrapper returns 0, which is also kParamColorRGB, so this value alone cannot tell
     * an unbound parameter from an RGB one.
     */
    public int getColorType() {
        ANRTrace.begin(59225);
        if (nativeInstance != 0) {
            int colorType = nativeGetColorType(nativeInstance);
            ANRTrace.end(59225);
            return colorType;
        }
        ANRTrace.end(59225);
        return 0;
    }

    /**
     * length is passed unchanged to the native call, whose array is returned as is; when unbound
     * the result is null, so callers must null-check before indexing.
     */
    public float[] getCurrentColor(int length) {
        ANRTrace.begin(59224);
        if (nativeInstance != 0) {
            float[] color = nativeGetCurrentColor(nativeInstance, length);
            ANRTrace.end(59224);
            return color;
        }
        ANRTrace.end(59224);
        return null;
    }

    /**
     * Falls back to 0 when unbound, so a returned 0 does not show whether the wrapper is bound;
     * getCurrentOpacity below behaves the same way.
     */
    public float getCurrentAlpha() {
        ANRTrace.begin(59226);
        if (nativeInstance != 0) {
            float alpha = nativeGetCurrentAlpha(nativeInstance);
            ANRTrace.end(59226);
            return alpha;
        }
        ANRTrace.end(59226);
        return 0;
    }

    public float getCurrentOpacity() {
        ANRTrace.begin(59227);
        if (nativeInstance != 0) {
            float opacity = nativeGetCurrentOpacity(nativeInstance);
            ANRTrace.end(59227);
            return opacity;
        }
        ANRTrace.end(59227);
        return 0;
    }

    /**
     * Has the same contract as getCurrentColor but reads the stored default: null when unbound,
     * otherwise the native array for the given length.
     */
    public float[] getDefaultColor(int length) {
        ANRTrace.begin(59228);
        if (nativeInstance != 0) {
            float[] color = nativeGetDefaultColor(nativeInstance, length);
            ANRTrace.end(59228);
            return color;
        }
        ANRTrace.end(59228);
        return null;
    }

    public float getDefaultAlpha() {
        ANRTrace.begin(59229);
        if (nativeInstance != 0) {
            float alpha = nativeGetDefaultAlpha(nativeInstance);
            ANRTrace.end(59229);
            return alpha;
        }
        ANRTrace.end(59229);
        return 0;
    }

    public float getDefaultOpacity() {
        ANRTrace.begin(59230);
        if (nativeInstance != 0) {
            float opacity = nativeGetDefaultOpacity(nativeInstance);
            ANRTrace.end(59230);
            return opacity;
        }
        ANRTrace.end(59230);
        return 0;
    }

    /**
     * Upper bound of the H component as reported by native code; it pairs with getMinHValue, and
     * since both return 0 when unbound the range becomes 0 to 0.
     */
    public float getMaxHValue() {
        ANRTrace.begin(59231);
        if (nativeInstance != 0) {
            float maxHValue = nativeGetMaxHValue(nativeInstance);
            ANRTrace.end(59231);
            return maxHValue;
        }
        ANRTrace.end(59231);
        return 0;
    }

    public float getMinHValue() {
        ANRTrace.begin(59232);
        if (nativeInstance != 0) {
            float minHValue = nativeGetMinHValue(nativeInstance);
            ANRTrace.end(59232);
            return minHValue;
        }
        ANRTrace.end(59232);
        return 0;
    }

    /**
     * Passes the three components to native code in h, s, v order with no range check on the Java
     * side; when unbound the call is skipped without error.
     */
    public void setCurrentColorInfo(float color_h, float color_s, float color_v) {
        ANRTrace.begin(59221);
        if (nativeInstance != 0) {
            nativeSetCurrentColorInfo(nativeInstance, color_h, color_s, color_v);
        }
        ANRTrace.end(59221);
    }

    /**
     * Sets only alpha, since opacity has its own setter below; an unbound wrapper ignores the
     * call.
     */
    public void setCurrentColorAlpha(float alpha) {
        ANRTrace.begin(59222);
        if (nativeInstance != 0) {
            nativeSetCurrentColorAlpha(nativeInstance, alpha);
        }
        ANRTrace.end(59222);
    }

    public void setCurrentColorOpacity(float opacity) {
        ANRTrace.begin(59223);
        if (nativeInstance != 0) {
            nativeSetCurrentColorOpacity(nativeInstance, opacity);
        }
        ANRTrace.end(59223);
    }

    private native int nativeGetColorType(long nativeInstance);

    private native float[] nativeGetCurrentColor(long nativeInstance, int length);

    private native float   nativeGetCurrentAlpha(long nativeInstance);

    private native float   nativeGetCurrentOpacity(long nativeInstance);

    private native float[] nativeGetDefaultColor(long nativeInstance, int length);

    private native float   nativeGetDefaultAlpha(long nativeInstance);

    private native float   nativeGetDefaultOpacity(long nativeInstance);

    private native float   nativeGetMaxHValue(long nativeInstance);

    private native float   nativeGetMinHValue(long nativeInstance);

    private native void    nativeSetCurrentColorInfo(long nativeInstance, float color_h, float color_s, float color_v);

    private native void    nativeSetCurrentColorAlpha(long nativeInstance, float alpha);

    private native void    nativeSetCurrentColorOpacity(long nativeInstance, float opacity);
}
