package com.renvozo.core.processor;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;

/**
 * Stand-in for the maker's native segment engine (absent here), the cutout's brush: the touch points of a stroke,
 * in the mask's pixels, paint the mask it is given (its last argument) opaque within the brush radius, or clear it
 * there when inverted (the eraser). Without a mask to paint (the automatic and smart selections) it finds nothing.
 */
@Implements(ImageSegment.class)
public class ShadowImageSegment {

    private int radius = 1;

    @Implementation
    protected void setBrushRadius(int radius) {
        this.radius = Math.max(1, radius);
    }

    @Implementation
    protected boolean addPoints(ArrayList<PointF> points, boolean invert, boolean isLocalScaleBack, Bitmap maskBitmap, Bitmap mask) {
        if (points == null || points.isEmpty() || mask == null) {
            return false;
        }
        int color = invert ? Color.TRANSPARENT : Color.WHITE;
        for (PointF point : points) {
            int left = Math.max(0, (int) point.x - radius);
            int right = Math.min(mask.getWidth() - 1, (int) point.x + radius);
            int top = Math.max(0, (int) point.y - radius);
            int bottom = Math.min(mask.getHeight() - 1, (int) point.y + radius);
            for (int y = top; y <= bottom; y++) {
                for (int x = left; x <= right; x++) {
                    float dx = x - point.x;
                    float dy = y - point.y;
                    if (dx * dx + dy * dy <= radius * radius) {
                        mask.setPixel(x, y, color);
                    }
                }
            }
        }
        return true;
    }
}
