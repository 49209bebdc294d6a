package com.renvozo.core;

/**
 * Names for the filter engine: the kinds of shader uniform a value is sent as, the aspect a
 * filter is drawn for, and the built-in filter programs a uniform is changed on.
 */
public class MTFilterType {

    /**
     * Uniform kinds: one float, a two-component vector or a three-component vector.
     */
    public static final int uvt_FLOAT = 0;
    public static final int uvt_VECT2 = 1;
    public static final int uvt_VECT3 = 2;

    /**
     * Filter ids run from 1001 to 1007, apart from the uniform kinds 0 to 2.
     */
    public static final int Filter_MeiYan_Normal = 1001;
    public static final int Filter_DarkCorner = 1002;
    public static final int Filter_SoftHair = 1003;
    public static final int Filter_Slider = 1004;
    public static final int Filter_Noise = 1005;
    public static final int Filter_Dispersion = 1006;
    public static final int Filter_Old = 1007;

    public enum MTFilterScaleType {
        Filter_Scale_4_3, Filter_Scale_16_9, Filter_Scale_1_1, Filter_Scale_Other
    }
}
