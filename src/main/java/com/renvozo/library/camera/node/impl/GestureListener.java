package com.renvozo.library.camera.node.impl;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import com.elrovio.camera.animation.FloatAnimator;
import com.elrovio.studio.MatrixBox;

public interface GestureListener {

    void onTap2(float x, float y, MotionEvent motionEvent);

    boolean onFlingFromRightToLeft(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);

    boolean onFlingFromLeftToRight(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);

    boolean onTap(MotionEvent e1, MotionEvent e2);

    boolean onMajorFingerDown(MotionEvent e);

    boolean onMajorScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

    boolean onMajorFingerUp(MotionEvent upEvent);

    void onAnimationStart(FloatAnimator animator);

    void onAnimationUpdate(float fraction, float value);

    boolean isLayerEnabled();

    void onMatrixChange(MatrixBox matrixBox);

    View onCreateView();

    void onMove(float x, float y, MotionEvent motionEvent);

    void onPress(float x, float y, MotionEvent motionEvent);

    void setLayerEnabled(boolean enabled);

    void onLongPress(float x, float y, MotionEvent motionEvent);

    void onRelease(float x, float y, boolean moved, boolean scaled, MotionEvent motionEvent);

    View createLayerView();

    void dispatchDraw(Canvas canvas);

    void onFingerEvent(float x, float y, MotionEvent motionEvent);

    void onFingerDown(float x, float y, MotionEvent motionEvent);

    void onFingerScroll(float x, float y, MotionEvent motionEvent);

    void onFingerMove(float x, float y, MotionEvent motionEvent);

    void onTap(float x, float y, MotionEvent motionEvent);

    void onFingerUp(float x, float y, boolean dragged, boolean isFinger, MotionEvent motionEvent);

    void applyMatrixToView(MatrixBox matrixBox);
    int DefaultImpls = 0;

    public static Object reset(Object value, long time) {
        return null;
    }
}
