package com.renvozo.library.trace;

public class Nv21Converter {

    public static void nv21ToRgba(byte[] bytes, byte[] bytes2, int value, int value2, int value3, int value4, int value5, boolean enabled, boolean enabled2, byte[] bytes3) {
    }
}
