/*
 * Rotates rectangles in normalized 0–1 coordinates by quarter turns, mapping each edge to another
 * edge or to 1 minus one. rotateRectInverse undoes rotateRect for the same angle. Rotating (0.1,
 * 0.2, 0.3, 0.4) by 90 gives (0.6, 0.1, 0.8, 0.3), and the inverse at 90 returns the first
 * rectangle.
 */
package com.renvozo.library.camera.util;

import android.graphics.RectF;

import com.res.ANRTrace;

public class RectUtils {
    public static void rotateRect(int orientation, RectF input, RectF output) {
        ANRTrace.e(45016);
        // Angles that land outside 0, 90, 180 and 270 after the modulo, such as 45 or -90, leave
        // output unchanged. Output fields are written one at a time while input is still being
        // read, so input and output must be separate objects.
        switch (orientation % 360) {
            case 90:
                output.left = 1.0F - input.bottom;
                output.right = 1.0F - input.top;
                output.top = input.left;
                output.bottom = input.right;
                ANRTrace.a(45016);
                return;
            case 180:
                output.left = 1.0F - input.right;
                output.right = 1.0F - input.left;
                output.top = 1.0F - input.bottom;
                output.bottom = 1.0F - input.top;
                ANRTrace.a(45016);
                return;
            case 270:
                output.left = input.top;
                output.right = input.bottom;
                output.top = 1.0F - input.right;
                output.bottom = 1.0F - input.left;
                ANRTrace.a(45016);
                return;
            case 0:
                output.left = input.left;
                output.right = input.right;
                output.top = input.top;
                output.bottom = input.bottom;
                break;
        }
        ANRTrace.a(45016);
    }

    /**
     * Orientation is not reduced mod 360 here. 90 applies the 270 mapping and 270 the 90 mapping,
     * and any other value copies the input.
     */
    public static void rotateRectInverse(int orientation, RectF input, RectF output) {
        ANRTrace.e(45015);
        // set receives all four values before writing any of them, so input and output may be the
        // same object here.
        switch (orientation) {
            case 90:
                output.set(input.top, 1.0F - input.right, input.bottom, 1.0F - input.left);
                ANRTrace.a(45015);
                return;
            case 270:
                output.set(1.0F - input.bottom, input.left, 1.0F - input.top, input.right);
                ANRTrace.a(45015);
                return;
            case 180:
                output.set(1.0F - input.right, 1.0F - input.bottom, 1.0F - input.left, 1.0F - input.top);
                break;
            default:
                output.set(input.left, input.top, input.right, input.bottom);
                break;
        }
        ANRTrace.a(45015);
    }

}
