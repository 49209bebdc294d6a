package com.elrovio.puzzle.patchedworld.codingUtil;

import android.graphics.Matrix;

import androidx.annotation.NonNull;

/**
 * matrix 相关工具类
 */
public class MatrixUtils {
    private static final String TAG = MatrixUtils.class.getSimpleName();

    /**
     * 是否是与坐标轴对齐
     */
    public static boolean isAxisAligned(float degree) {
        // Rounds to the nearest whole degree, so 89.6 counts as 90. Angles of 270 or more never
        // match.
        return Math.round(degree) == 0 || Math.round(degree) == 90 || Math.round(degree) == 180 || Math.round(degree) == -90 || Math.round(degree) == -180;
    }
      
    /**
     * degree 角度的余数
     */
    public static float angleRemainder(float degree, boolean toIntComparison) {
        // Outside ±180 the remainder is taken from the distance past ±180, so 200 gives (180-200)
        // % 90 = -20. The flag argument is unused.
        if (degree < -180) {
            return (-180 - degree) % 90;
        }
        if (degree > 180) {
            return (180 - degree) % 90;
        }
        return degree % 90;
    }

    /**
     * 与最近坐标轴角度的差值
     */
    public static float nearestAxisAngle(float degree) {
        // Outside ±180 this returns the offset back to ±180 without checking the other axes. When
        // two axes are equally near, the earlier check wins, so 45 gives -45.
        if (degree < -180) {
            return -180 - degree;
        }
        if (degree > 180) {
            return 180 - degree;
        }
        float diff0 = -degree;
        float diff90 = 90 - degree;
        float diff180 = 180 - degree;
        float diffM90 = -90 - degree;
        float diffM180 = -180 - degree;
        float min = Math.min(Math.min(Math.min(Math.min(Math.abs(diff0), Math.abs(diff90)), Math.abs(diff180)), Math.abs(diffM90)), Math.abs(diffM180));
        if (min == Math.abs(diff0)) {
            return diff0;
        } else if (min == Math.abs(diff90)) {
            return diff90;
        } else if (min == Math.abs(diff180)) {
            return diff180;
        } else if (min == Math.abs(diffM90)) {
            return diffM90;
        } else if (min == Math.abs(diffM180)) {
            return diffM180;
        }
        return diff0;
    }

    /**
     * 获取旋转角度
     */
    public static float getRotation(@NonNull Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        // The result is negated, so the sign is the reverse of the matrix's own rotation angle.
        return (float) (Math.atan2(values[1], values[0]) * (-180 / Math.PI));
    }

    /**
     * 根据矩阵数值获取旋转角度
     */
    public static float rotationFromValues(@NonNull float[] values) {
        return (float) (Math.atan2(values[1], values[0]) * (-180 / Math.PI));
    }

    /**
     * 获取比例
     */
    public static float getScale(@NonNull Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        // The scale is the length of the first column, so it stays correct under rotation but
        // assumes uniform scaling.
        return (float) Math.sqrt(values[0] * values[0] + values[3] * values[3]);
    }

    /**
     * 比例
     */
    public static float scaleFromValues(@NonNull float[] values) {
        // Any array that is not a 3x3 matrix returns 0.
        if (values.length != 9) {
            return 0;
        }
        return (float) Math.sqrt(values[0] * values[0] + values[3] * values[3]);
    }

    /**
     * 获取x轴位移
     */
    public static float getTranslateX(@NonNull Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MTRANS_X];
    }

    /**
     * 获取y轴位移
     */
    public static float getTranslateY(@NonNull Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MTRANS_Y];
    }
}
