package com.renvozo.core;

public class MTFilterType {
    public static int MTFilterScaleType;
    public static Object uvt_FLOAT;
    public static Object uvt_VECT2;
    public static Object uvt_VECT3;
    public static Object Filter_MeiYan_Normal;
    public static Object Filter_DarkCorner;
    public static Object Filter_SoftHair;
    public static Object Filter_Slider;
    public static Object Filter_Noise;
    public static Object Filter_Dispersion;
    public static Object Filter_Old;

    public static class MTFilterScaleType {
    }
}
