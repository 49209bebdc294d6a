/*
 * Lists the gestures and the finger, press and animation events a camera node may take, plus hooks
 * for a layer view and its matrix. Every method has a default, so an implementer overrides only
 * what it uses. Boolean gesture hooks return false unless overridden, the view factories return
 * null, and the rest are empty.
 */
package com.renvozo.library.camera.node.impl;

import android.graphics.Canvas;
import android.view.View;
import com.elrovio.camera.animation.FloatAnimator;
import com.elrovio.studio.MatrixBox;

import android.view.MotionEvent;
import com.renvozo.library.camera.CameraContainer;

/**
 * The camera gestures a node may take; each returns true when it used the gesture.
 */
public interface GestureListener extends com.renvozo.library.camera.node.Node {

    default boolean onFlingFromRightToLeft(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    default boolean onFlingFromLeftToRight(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    /**
     * Two onTap overloads: this one takes two events and returns a boolean, while the later one
     * takes coordinates and returns nothing, so overriding one leaves the other at its default.
     */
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
    /**
     * A field in an interface is implicitly public, static and final, so this is a constant 0
     * shared by all implementers, not per-node state.
     */
    int DefaultImpls = 0;

    default void onTap2(float x, float y, MotionEvent motionEvent) {
    }

    default void onAnimationStart(FloatAnimator animator) {
    }

    default void onAnimationUpdate(float fraction, float value) {
    }

    /**
     * The default getter always returns false and the default setter stores nothing, so a node
     * that turns its layer on must override both.
     */
    default boolean isLayerEnabled() {
        return false;
    }

    default void onMatrixChange(MatrixBox matrixBox) {
    }

    default View onCreateView() {
        return null;
    }

    default void onMove(float x, float y, MotionEvent motionEvent) {
    }

    default void onPress(float x, float y, MotionEvent motionEvent) {
    }

    default void setLayerEnabled(boolean enabled) {
    }

    default void onRelease(float x, float y, boolean moved, boolean scaled, MotionEvent motionEvent) {
    }

    default View createLayerView() {
        return null;
    }

    default void dispatchDraw(Canvas canvas) {
    }

    default void onFingerEvent(float x, float y, MotionEvent motionEvent) {
    }

    default void onFingerDown(float x, float y, MotionEvent motionEvent) {
    }

    default void onFingerScroll(float x, float y, MotionEvent motionEvent) {
    }

    default void onFingerMove(float x, float y, MotionEvent motionEvent) {
    }

    default void onFingerUp(float x, float y, boolean dragged, boolean isFinger, MotionEvent motionEvent) {
    }

    default void applyMatrixToView(MatrixBox matrixBox) {
    }

    default void addRenderListener(CameraContainer surfaceView) {
    }
}
