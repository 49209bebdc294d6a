package com.renvozo.library.camera;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.renvozo.library.camera.basecamera.CameraController;

/**
 * What the camera hears from the parts under it: the base camera's preview frames, the surface
 * rect helper's rects and the camera layout's touches and layout changes.
 */
public interface CameraApi extends CameraController.PreviewCallback, SurfaceRectHelper.RectListener,
        MTCameraLayout.CameraLayoutCallback {

    // The rect helper's two calls under the names the camera handles them by.

    void onDisplayRectChanged(RectF layoutRect, boolean fullFilled, Rect displayRect, boolean fullScreen, Rect surfaceRect);

    void onValidRectChanged(RectF validRect, Rect rect);

    @Override
    default void onRectsUpdated(RectF validRect, boolean isDisplayRectChanged, Rect displayRect, boolean isRectChanged, Rect previewRect) {
        onDisplayRectChanged(validRect, isDisplayRectChanged, displayRect, isRectChanged, previewRect);
    }

    @Override
    default void onDisplayRectChanged(RectF validRect, Rect displayRect) {
        onValidRectChanged(validRect, displayRect);
    }

    /** A tap the gesture detector confirmed, and whether it fell inside the display area. */
    void onTapEvent(MotionEvent e1, MotionEvent e2, boolean handled);

    @Override
    default void onSingleTapInDisplayArea(MotionEvent motionEvent, MotionEvent e, boolean isInArea) {
        onTapEvent(motionEvent, e, isInArea);
    }
}
