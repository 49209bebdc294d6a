/*
 * Tests whether a quadrilateral, given as four corner points, touches an axis-aligned RectF by
 * checking each of its four edges against the rectangle in turn. lineIntersectsRect first checks
 * that the infinite line through an edge separates the rectangle's corners. It then rejects
 * segments whose span lies wholly outside the rectangle's bounds.
 */
package com.elrovio.util;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

public final class RectIntersection {

    public static final RectIntersection INSTANCE;

    static {
        ANRTrace.e(23574);
        INSTANCE = new RectIntersection();
        ANRTrace.a(23574);
    }

    private RectIntersection() {
    }

    // Whether the segment from (x1, y1) to (x2, y2) touches the rectangle.
    private final boolean lineIntersectsRect(float x1, float y1, float x2, float y2, RectF rectF) {
        ANRTrace.e(23573);
        float left = rectF.left;
        float top = rectF.top;
        float right = rectF.right;
        float bottom = rectF.bottom;
        // The line through both points is dy*x + dx*y + c = 0, and each corner's sign on it comes
        // from these products. For example, segment (0,0)–(2,0) against rect 4,4,6,6 gives +8 and
        // +12 on both diagonals, so the line misses and false is returned.
        float dy = y1 - y2;
        float dx = x2 - x1;
        float leftTerm = dy * left;
        float topTerm = dx * top;
        float rightTerm = dy * right;
        float bottomTerm = dx * bottom;
        float rightBottom = rightTerm + bottomTerm;
        float rightTop = rightTerm + topTerm;
        float c = x1 * y2 - x2 * y1;
        float leftTop = leftTerm + topTerm + c;
        float zero = 0;
        boolean z = false;
        check:
        {
            // Corners on both sides of the line (or on it) mean the infinite line crosses the rectangle.
            if ((!(leftTop >= zero) || !(rightBottom + c <= zero)) && (!(leftTop <= zero) || !(rightBottom + c >= zero))) {
                float leftBottom = leftTerm + bottomTerm + c;
                if (!(leftBottom >= zero) || !(rightTop + c <= zero)) {
                    if (!(leftBottom <= zero) || !(rightTop + c >= zero)) {
                        break check;
                    }
                }
            }
            // Reaching here means the line crosses. Min and max are swapped if the rectangle is
            // inverted, and the segment is rejected only when both ends lie past the same side.
            // Segment (0,0)–(10,10) against rect 4,4,6,6 gives corner values 0 and 0, passes every
            // side test and returns true.
            float minX = left;
            float maxX = right;
            if (left > right) {
                maxX = left;
                minX = right;
            }
            float minY = bottom;
            float maxY = top;
            if (top < bottom) {
                maxY = bottom;
                minY = top;
            }
            if (!(x1 >= minX) && !(x2 >= minX)) {
                break check;
            }
            if (!(x1 <= maxX) && !(x2 <= maxX)) {
                break check;
            }
            if (!(y1 <= maxY) && !(y2 <= maxY)) {
                break check;
            }
            if (!(y1 >= minY)) {
                z = y2 >= minY;
            } else {
                z = true;
            }
        }
        ANRTrace.a(23573);
        return z;
    }

    public final boolean intersects(@NonNull float[] rect1Array, @NonNull RectF rectF) {
        ANRTrace.e(23572);
        Intrinsics.checkNotNullParameter(rect1Array, "rect1Array");
        Intrinsics.checkNotNullParameter(rectF, "rect");
        // An array that is not 8 floats long counts as intersecting. Otherwise the edges run 0→1,
        // 1→2, 2→3 and 3→0 over (x, y) pairs, and the first edge that touches returns true.
        if (rect1Array.length != 8) {
            ANRTrace.a(23572);
            return true;
        }
        for (int i2 = 0; i2 <= 3; i2++) {
            boolean lineIntersectsRect;
            if (i2 != 0) {
                if (i2 != 1) {
                    if (i2 != 2) {
                        lineIntersectsRect = lineIntersectsRect(rect1Array[6], rect1Array[7], rect1Array[0], rect1Array[1], rectF);
                    } else {
                        lineIntersectsRect = lineIntersectsRect(rect1Array[4], rect1Array[5], rect1Array[6], rect1Array[7], rectF);
                    }
                } else {
                    lineIntersectsRect = lineIntersectsRect(rect1Array[2], rect1Array[3], rect1Array[4], rect1Array[5], rectF);
                }
            } else {
                lineIntersectsRect = lineIntersectsRect(rect1Array[0], rect1Array[1], rect1Array[2], rect1Array[3], rectF);
            }
            if (lineIntersectsRect) {
                ANRTrace.a(23572);
                return true;
            }
        }
        ANRTrace.a(23572);
        return false;
    }
}
