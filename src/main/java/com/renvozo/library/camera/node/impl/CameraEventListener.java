package com.renvozo.library.camera.node.impl;

import android.graphics.RectF;
import com.renvozo.library.camera.node.NodeServer;

import android.graphics.PointF;
import android.view.MotionEvent;

public interface CameraEventListener {

    void onTouchEvent(MotionEvent event);

    void onFaceRectChanged(int rawX, RectF rect);

    void onFaceCountChanged(int faceNumber);

    void onZoom(float v);

    void onAttachNodesServer(NodeServer nodeServer);

    NodeServer getNodesServer();

    boolean isInterceptTouch();

    boolean onDoubleTap(MotionEvent motionEvent, MotionEvent motionEvent1, MotionEvent motionEvent2);

    boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1);

    boolean onFlingFromBottomToTop(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1);

    boolean onFlingFromLeftToRight(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1);

    boolean onFlingFromRightToLeft(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1);

    boolean onFlingFromTopToBottom(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1);

    boolean onMajorScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1);

    boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1);

    boolean onTap(MotionEvent motionEvent, MotionEvent motionEvent1);

    void onTouchHint(MotionEvent motionEvent, MotionEvent motionEvent1, boolean b);

    void onReset();

    public static Object onDown(MotionEvent motionEvent) {
        return null;
    }

    public static Object onMajorFingerDown(MotionEvent motionEvent) {
        return null;
    }

    public static Object onMajorFingerUp(MotionEvent motionEvent) {
        return null;
    }

    public static Object onMinorFingerDown(MotionEvent motionEvent) {
        return null;
    }

    public static Object onMinorFingerUp(MotionEvent motionEvent) {
        return null;
    }

    public static Object onPinchBegin() {
        return null;
    }

    public static Object onPinchEnd() {
        return null;
    }

    public static Object onPinch(float amount) {
        return null;
    }

    public static Object onLongPress(MotionEvent motionEvent) {
        return null;
    }

    public static Object onLongPressUp(MotionEvent motionEvent) {
        return null;
    }

    public static Object onGestureEnd(MotionEvent motionEvent, MotionEvent motionEvent2, boolean enabled) {
        return null;
    }

    public static Object onShowPress(MotionEvent motionEvent) {
        return null;
    }

    public static Object onCancel(PointF pointF, MotionEvent motionEvent) {
        return null;
    }

    public static Object onScrollEnd(MotionEvent motionEvent, MotionEvent motionEvent2, boolean enabled) {
        return null;
    }
}
