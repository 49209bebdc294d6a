/*
 * Turns a touch point on the preview view into one focus area in camera driver coordinates, which
 * span -1000 to 1000 on both axes. It builds the driver-to-view matrix from facing, display
 * rotation and view size, inverts it, maps a rectangle around the touch through it, then shifts
 * that rectangle back inside the driver bounds.
 */
package com.renvozo.library.camera.basecamera;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

/**
 * 聚焦区域计算工具类
 */
public class FocusAreaCalculator {

    /**
     * Mirrors x for front cameras, rotates, scales 2000 driver units to the view size and moves
     * the origin to the view centre, then returns the inverse. Example: in a 1000x2000 view with a
     * back camera at rotation 0, view (500,1000) maps to driver (0,0) and view (1000,2000) maps to
     * (1000,1000).
     */
    private static Matrix createFocusTransform(boolean front, int orientation, int width,
            int height) {
        ANRTrace.begin(44631);
        Matrix matrix = new Matrix();
        Matrix invert = new Matrix();
        matrix.setScale(front ? -1 : 1, 1);
        matrix.postRotate(orientation);
        // Camera driver coordinates range from (-1000, -1000) to (1000, 1000).
        // UI coordinates range from (0, 0) to (width, height).
        matrix.postScale(width / 2000f, height / 2000f);
        matrix.postTranslate(width / 2f, height / 2f);
        matrix.invert(invert);

        ANRTrace.end(44631);
        return invert;
    }

    /**
     * 计算相机的聚焦区域
     */
    public static List<MTCamera.FocusArea> calculateFocusAreas(int touchX, int touchY, Rect viewViewport,
            int touchMajor, int touchMinor, int width, MTCamera.CameraInfo cameraInfo) {
        ANRTrace.begin(44630);
        if (cameraInfo == null) {
            ThrottledCameraLog.error("FocusMeteringAreasCalculator", "calculateFocusAreas cameraInfo is null!");
            // The trace end is called before this early return to keep begin and end paired; the
            // caller gets null, not an empty list.
            ANRTrace.end(44630);
            return null;
        }
        RectF touchRegion = new RectF();
        // touchMajor is the horizontal half-size and touchMinor the vertical half-size, both in
        // view pixels.
        touchRegion.left = touchX - touchMajor;
        touchRegion.top = touchY - touchMinor;
        touchRegion.right = touchX + touchMajor;
        touchRegion.bottom = touchY + touchMinor;
        Rect touchBounds = new Rect();
        Matrix transform = createFocusTransform("FRONT_FACING".equals(cameraInfo.getFacing()),
                cameraInfo.getDisplayRotation(), viewViewport.width(), viewViewport.height());

        transform.mapRect(touchRegion);
        touchRegion.round(touchBounds);

        Rect bounds = new Rect(-1000, -1000, 1000, 1000);
        int deltaX = 0;
        int deltaY = 0;
        // Shifts the rectangle rather than clipping it, so its size is kept: left -1100 and right
        // -900 give deltaX 100 and a result of -1000..-800.
        if (touchBounds.left < bounds.left) {
            deltaX = bounds.left - touchBounds.left;
        } else if (touchBounds.right > bounds.right) {
            deltaX = bounds.right - touchBounds.right;
        }
        if (touchBounds.top < bounds.top) {
            deltaY = bounds.top - touchBounds.top;
        } else if (touchBounds.bottom > bounds.bottom) {
            deltaY = bounds.bottom - touchBounds.bottom;
        }

        touchBounds.offset(deltaX, deltaY);

        List<MTCamera.FocusArea> areas = new ArrayList<>();
        // The width argument becomes the area's first constructor argument; BaseCameraInfo passes
        // its focusWeight here.
        MTCamera.FocusArea area = new MTCamera.FocusArea(width, touchBounds);
        areas.add(area);

        ANRTrace.end(44630);
        return areas;
    }
}
