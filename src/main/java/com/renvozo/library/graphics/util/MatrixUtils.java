package com.renvozo.library.graphics.util;

import android.opengl.Matrix;

public class MatrixUtils {

    /**
     * The 4x4 texture matrix a frame is drawn to the screen with: rows flipped (GL's origin is at
     * the bottom) and turned by rotation degrees about the centre; a rotation that is no multiple
     * of 90 turns nothing. An empty frame (height 0) gets the identity.
     */
    public static float[] getTransformMatrix(int rotation, int height) {
        float[] matrix = new float[16];
        Matrix.setIdentityM(matrix, 0);
        if (height <= 0) {
            return matrix;
        }
        // Matrix calls post-multiply, so a point goes through these steps in reverse: centre to
        // origin, flip rows, rotate, back to the corner.
        Matrix.translateM(matrix, 0, 0.5f, 0.5f, 0f);
        // For example 45 or 135 skips the turn, but the flip still applies.
        if (rotation % 90 == 0) {
            Matrix.rotateM(matrix, 0, rotation, 0f, 0f, 1f);
        }
        Matrix.scaleM(matrix, 0, 1f, -1f, 1f);
        Matrix.translateM(matrix, 0, -0.5f, -0.5f, 0f);
        return matrix;
    }
}
