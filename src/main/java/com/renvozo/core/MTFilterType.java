package com.renvozo.core;

public class MTFilterType {
    public static int MTFilterScaleType;
    public static Object uvt_FLOAT;
    public static Object uvt_VECT2;
    public static Object uvt_VECT3;

    public static class MTFilterScaleType {
    }
}
