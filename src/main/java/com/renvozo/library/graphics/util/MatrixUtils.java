package com.renvozo.library.graphics.util;

public class MatrixUtils {

    public static Object getTransformMatrix(int value, int value2) {
        return null;
    }
}
