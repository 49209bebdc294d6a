package com.renvozo.library.core.common;

import android.opengl.Matrix;

public class MatrixUtils {

    /**
     * The 4x4 texture matrix that turns texture coordinates by the given degrees about the texture's centre.
     */
    public static float[] getRotationMatrix(int degrees) {
        float[] matrix = new float[16];
        Matrix.setIdentityM(matrix, 0);
        // Translate, rotate, translate back: the rotation is about (0.5, 0.5), so a quarter turn
        // keeps coordinates in 0 to 1.
        Matrix.translateM(matrix, 0, 0.5f, 0.5f, 0.0f);
        Matrix.rotateM(matrix, 0, degrees, 0.0f, 0.0f, 1.0f);
        Matrix.translateM(matrix, 0, -0.5f, -0.5f, 0.0f);
        return matrix;
    }
}
