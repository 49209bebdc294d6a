package com.elrovio.camera;

import android.graphics.RectF;
import android.view.MotionEvent;

/**
 * Events the camera's detection and AR layers report to the screen: touches on the preview,
 * face rectangle and count changes, the zone and step of an AR help material, hand gestures and
 * the animal kinds found in the frame. Every method has an empty default so a listener only
 * overrides what it needs. Calls may arrive on the render thread.
 */
public interface CameraEventListener {

    /** A touch on the preview, as passed to the AR layer. */
    default void onTouchEvent(MotionEvent event) {
    }

    /** The main face's rectangle changed; rawX is the face's x position in the raw frame. */
    default void onFaceRectChanged(int rawX, RectF rect) {
    }

    default void onFaceCountChanged(int faceCount) {
    }

    /** The tracked target entered zone 1..9 of a 3x3 grid over the preview (0 when none). */
    default void onRegionChanged(int zoneValue, RectF rect) {
    }

    /** An AR material reported progress to the given step. */
    default void onStepChanged(int stepProgress) {
    }

    /** A hand gesture of the given type was held for several frames inside rect. */
    default void onGestureDetected(int gestureType, RectF rect) {
    }

    /** Animals in the frame: 0 none, 1 cat, 2 dog, 3 both. */
    default void setAnimalType(int animalType) {
    }
}
