/*
 * Turns a zoom factor into a centered crop rectangle inside the active area and hands it out
 * through CropRegionProvider. setZoom clamps the factor and stores a new rectangle, and get or
 * getCropRegion return the latest one. The constructor calls setZoom(1.0f) so a region exists
 * before any caller asks.
 */
package com.renvozo.library.camera.basecamera.v2.capture2;

import android.graphics.Rect;

import com.renvozo.library.camera.basecamera.v2.CropRegionProvider;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.res.ANRTrace;

public class ZoomCropRegionController implements CropRegionProvider {
    private final Rect activeRect;
    private Rect cropRegion;
    /**
     * Holds the maximum passed to the constructor and is never changed afterwards; it is the upper
     * clamp bound.
     */
    private float zoom;

    public ZoomCropRegionController(Rect activeRect2, float zoomMax) {
        this.activeRect = activeRect2;
        this.zoom = zoomMax;
        setZoom(1.0f);
    }

    public float setZoom(float zoom2) {
        int right;
        try {
            ANRTrace.begin(45506);
            // Clamp to [1, max]; the lower bound is checked last, so with max 0.5 a request of 3
            // becomes 0.5 and then 1.
            float zoom3 = zoom2 > this.zoom ? this.zoom : zoom2;
            if (zoom3 < 1.0f) {
                zoom3 = 1.0f;
            }
            if (ThrottledCameraLog.isEnabled()) {
                StringBuilder sb = new StringBuilder();
                sb.append("setZoom Value : ");
                sb.append(zoom3);
                ThrottledCameraLog.log("ZoomedCropRegion", sb.toString());
            }
            Rect activeRect2 = this.activeRect;
            // The center comes from width and height only, so the rectangle is measured from
            // (0,0), not from activeRect's left and top.
            int centerX = activeRect2.width() / 2;
            int centerY = activeRect2.height() / 2;
            // Half-size shrinks by the zoom and is truncated: 4000x3000 at zoom 4 gives center
            // 2000,1500 and half-sizes 500,375, so (1500,1125,2500,1875), which the even step
            // turns into (1500,1126,2500,1874).
            int cropWidth = (int) ((0.5f * ((float) activeRect2.width())) / zoom3);
            int cropHeight = (int) ((0.5f * ((float) activeRect2.height())) / zoom3);
            int left = centerX - cropWidth;
            int top = centerY - cropHeight;
            int right2 = centerX + cropWidth;
            int bottom = centerY + cropHeight;
            // Move odd edges inward so the crop region lies on even coordinates
            if (left % 2 != 0) {
                left++;
            }
            if (top % 2 != 0) {
                top++;
            }
            if (right2 % 2 != 0) {
                right = right2 - 1;
            } else {
                right = right2;
            }
            if (bottom % 2 != 0) {
                bottom--;
            }
            // A new Rect each time, so a region handed out earlier is not changed by later zooms.
            this.cropRegion = new Rect(left, top, right, bottom);
            return zoom3;
        } finally {
            ANRTrace.end(45506);
        }
    }

    @Override
    public Object get() {
        Rect cropRegion2;
        try {
            ANRTrace.begin(45508);
            cropRegion2 = getCropRegion();
        } finally {
            ANRTrace.end(45508);
        }
        return cropRegion2;
    }

    public Rect getCropRegion() {
        try {
            ANRTrace.begin(45507);
            return this.cropRegion;
        } finally {
            ANRTrace.end(45507);
        }
    }
}
