package com.renvozo.library.core.common;

public class MatrixUtils {

    public static Object getRotationMatrix(int value) {
        return null;
    }
}
