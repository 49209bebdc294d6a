package com.renvozo.library.camera.node.impl;

import android.view.MotionEvent;

/**
 * The camera gestures a node may take; each returns true when it used the gesture.
 */
public interface GestureListener {

    default boolean onFlingFromRightToLeft(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    default boolean onFlingFromLeftToRight(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    default boolean onTap(MotionEvent e1, MotionEvent e2) {
        return false;
    }

    default boolean onMajorFingerDown(MotionEvent e) {
        return false;
    }

    default boolean onMajorScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    default boolean onMajorFingerUp(MotionEvent upEvent) {
        return false;
    }

    default void onLongPress(float x, float y, MotionEvent motionEvent) {
    }

    default void onTap(float x, float y, MotionEvent motionEvent) {
    }

    default void reset(Object value, long time) {
    }
}
