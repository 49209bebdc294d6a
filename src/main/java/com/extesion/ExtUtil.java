package com.extesion;

import com.elrovio.util.common.GeometryUtils;

/**
 * Small geometry helpers the image style panel calls.
 */
public final class ExtUtil {

    private ExtUtil() {
    }

    /** Straight-line distance between (x1, y1) and (x2, y2). */
    public static float calDistance(float x1, float y1, float x2, float y2) {
        // Passes both points to GeometryUtils.getDistance in the same order.
        return GeometryUtils.getDistance(x1, y1, x2, y2);
    }
}
