/*
 * Turns a touch point on a view into one camera2 focus/metering rectangle in sensor active-array
 * coordinates. getFocusMeteringAreas normalizes the touch to the range 0..1, rotates it about the
 * centre by the camera rotation and mirrors it for front-facing cameras. createFocusArea then
 * corrects for sensor orientation, maps the point into the zoom crop from getActiveCropRect,
 * builds a square around it and clamps the square to that crop.
 */
package com.renvozo.library.camera.basecamera.v2;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;

import androidx.annotation.RequiresApi;

import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

/**
 * 对焦和曝光区域计算工具类。
 */
@RequiresApi(api = 21)
public class FocusMeteringAreasCalculator {
    private static int clamp(int a, int min, int max){
        try {
            ANRTrace.e(44771);
            return Math.min(Math.max(a, min), max);
        } finally {
            ANRTrace.a(44771);
        }
    }

    /**
     * Remaps a 0..1 point for the sensor mounting angle; for example, at 90 degrees (0.2, 0.3)
     * becomes (0.3, 0.8). Any angle other than 0, 90, 180 or 270 throws, and the exception
     * propagates out of getFocusMeteringAreas as well.
     */
    private static PointF normalizeForSensorOrientation(CameraInfoImpl2 cameraInfo, PointF point){
        try {
            ANRTrace.e(44769);
            switch (cameraInfo.getSensorOrientation()){
                case 0:
                    return point;
                case 90:
                    return new PointF(point.y, 1.0f-point.x);
                case 180:
                    return new PointF(1.0f-point.x, 1.0f-point.y);
                case 270:
                    return new PointF(1.0f-point.y, point.x);
                default:
                    throw new IllegalArgumentException("Unsupported Sensor Orientation");
            }
        } finally {
            ANRTrace.a(44769);
        }
    }

    /**
     * Returns the visible part of the active array at the current zoom, centred at half the
     * array's width and height. Example: a 4000x3000 array at zoom 2 gives half sizes 1000 and 750
     * around (2000, 1500), so the rect is (1000, 750, 3000, 2250); zoom 1 gives the whole array.
     */
    private static Rect getActiveCropRect(CameraInfoImpl2 cameraInfo) {
        try {
            ANRTrace.e(44770);
            float zoom = cameraInfo.getZoom();
            Rect sensor = cameraInfo.getCharacteristics().get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
            int centerX = sensor.width() / 2, centerY = sensor.height() / 2;
            int cropW = (int) (0.5f * sensor.width() / zoom);
            int cropH = (int) (0.5f * sensor.height() / zoom);
            int left = centerX - cropW;
            int top = centerY - cropH;
            int right = centerX + cropW;
            int bottom = centerY + cropH;
            return new Rect(left, top, right, bottom);
        } finally {
            ANRTrace.a(44770);
        }
    }

    private static MTCamera.FocusArea createFocusArea(CameraInfoImpl2 cameraInfo, PointF normalizedCoord, Rect cropRect){
        try {
            ANRTrace.e(44769);
            if(ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logInfo("FocusMeteringAreasCalculator", "regionForNormalizedCoord : " + normalizedCoord.toString() + "/" + cropRect.toString());
            }
            // The square's half side scales with the shorter crop side; with the crop above (short
            // side 1500) and a focus ratio of 0.2, halfTouch is 150.
            int minDist = Math.min(cropRect.width(), cropRect.height());
            final int halfTouch = (int) (CameraDefaults.getDefaultFocusRatio() * 0.5f * minDist);
            normalizedCoord = normalizeForSensorOrientation(cameraInfo, normalizedCoord);
            int centerX = (int) (cropRect.left + normalizedCoord.x * cropRect.width());
            int centerY = (int) (cropRect.top + normalizedCoord.y * cropRect.height());
            Rect focusRect = new Rect(
                    centerX - halfTouch,
                    centerY - halfTouch,
                    centerX + halfTouch,
                    centerY + halfTouch
            );
            // Each edge is clamped on its own, so a touch near a border shrinks the square instead
            // of shifting it. For example, a touch mapped to (1000, 750) gives (850, 600, 1150,
            // 900), which is clamped to (1000, 750, 1150, 900).
            focusRect.left = clamp(focusRect.left, cropRect.left, cropRect.right);
            focusRect.top = clamp(focusRect.top, cropRect.top, cropRect.bottom);
            focusRect.right = clamp(focusRect.right, cropRect.left, cropRect.right);
            focusRect.bottom = clamp(focusRect.bottom, cropRect.top, cropRect.bottom);
            if(ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logInfo("FocusMeteringAreasCalculator", "regionForNormalizedCoord : " + focusRect.toString());
            }
            return new MTCamera.FocusArea(CameraDefaults.getDefaultPixelThreshold(), focusRect);
        } finally {
            ANRTrace.a(44769);
        }
    }


    /**
     * 获取对焦和曝光区域。
     * @param x 触摸点的 x 坐标。
     * @param y 触摸点的 y 坐标。
     * @param driverSize 触摸坐标所在区域的大小。
     * @param cameraInfo Camera 信息。
     * @return 对焦和曝光区域列表。
     */
    public static List<MTCamera.FocusArea> getFocusMeteringAreas(int x, int y, Rect driverSize, CameraInfoImpl2 cameraInfo) {
        MTCamera.FocusArea focusArea;
        try {
            ANRTrace.e(44769);
            // Example: a touch at (540, 960) on a 1080x1920 view becomes (0.5, 0.5), which
            // rotation leaves unchanged; with rotation 90, the matrix maps (0.2, 0.3) to (0.7,
            // 0.2).
            float[] coord = {(float) x / driverSize.width(), (float) y / driverSize.height()};
            Matrix transform = new Matrix();
            transform.setRotate(cameraInfo.getRotation(), 0.5f, 0.5f);
            transform.mapPoints(coord);
            // Front-facing frames are mirrored horizontally, so x is flipped after the rotation
            // has been applied.
            if ("FRONT_FACING".equals(cameraInfo.getFacing())) {
                coord[0] = 1.0f - coord[0];
            }
            focusArea = createFocusArea(cameraInfo, new PointF(coord[0], coord[1]), getActiveCropRect(cameraInfo));
            // The returned list always holds exactly one area.
            List<MTCamera.FocusArea> focusAreas = new ArrayList<>();
            focusAreas.add(focusArea);
            return focusAreas;
        } finally {
            ANRTrace.a(44769);
        }
    }
}
