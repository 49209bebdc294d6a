/*
 * Bridges one camera gesture event into a LiveData flag: onTouchHint sets the supplied
 * MutableLiveData to true, while every other callback does nothing and any that return a value
 * return false, so no gesture is reported as handled. It exposes no node server and never
 * intercepts touches, so it only observes. Nothing in this class sets the flag back to false.
 */
package com.elrovio.autocamera;

import android.graphics.PointF;
import android.view.MotionEvent;

import androidx.lifecycle.MutableLiveData;

import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.node.impl.CameraEventListener;
import com.res.ANRTrace;

public class TouchHintListener implements CameraEventListener, com.renvozo.library.camera.node.Node {
    /**
     * Supplied and observed by the owner; this listener only writes true to it.
     */
    private MutableLiveData<Boolean> touchLiveData;

    public TouchHintListener(MutableLiveData<Boolean> touchLiveData) {
        this.touchLiveData = touchLiveData;
    }

    @Override
    public void onZoom(float v) {
        ANRTrace.e(32070);
        ANRTrace.a(32070);
    }

    @Override
    public void onAttachNodesServer(NodeServer nodeServer) {
        ANRTrace.e(32074);
        ANRTrace.a(32074);
    }

    /**
     * Returns null; the node server passed to onAttachNodesServer is not kept.
     */
    @Override
    public NodeServer getNodesServer() {
        ANRTrace.e(32073);
        ANRTrace.a(32073);
        return null;
    }

    /**
     * Returning false means this listener never claims touch input for itself.
     */
    @Override
    public boolean isInterceptTouch() {
        ANRTrace.e(32069);
        ANRTrace.a(32069);
        return false;
    }

    @Override
    public void onCancel(PointF pointF, MotionEvent motionEvent) {
        ANRTrace.e(32072);
        ANRTrace.a(32072);
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent, MotionEvent motionEvent1, MotionEvent motionEvent2) {
        ANRTrace.e(32059);
        ANRTrace.a(32059);
        return false;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        ANRTrace.e(32051);
        ANRTrace.a(32051);
        return false;
    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        ANRTrace.e(32064);
        ANRTrace.a(32064);
        return false;
    }

    @Override
    public boolean onFlingFromBottomToTop(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        ANRTrace.e(32066);
        ANRTrace.a(32066);
        return false;
    }

    @Override
    public boolean onFlingFromLeftToRight(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        ANRTrace.e(32067);
        ANRTrace.a(32067);
        return false;
    }

    @Override
    public boolean onFlingFromRightToLeft(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        ANRTrace.e(32068);
        ANRTrace.a(32068);
        return false;
    }

    @Override
    public boolean onFlingFromTopToBottom(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        ANRTrace.e(32065);
        ANRTrace.a(32065);
        return false;
    }

    @Override
    public boolean onLongPress(MotionEvent motionEvent) {
        ANRTrace.e(32060);
        ANRTrace.a(32060);
        return false;
    }

    @Override
    public boolean onLongPressUp(MotionEvent motionEvent) {
        ANRTrace.e(32061);
        ANRTrace.a(32061);
        return false;
    }

    @Override
    public boolean onMajorFingerDown(MotionEvent motionEvent) {
        ANRTrace.e(32054);
        ANRTrace.a(32054);
        return false;
    }

    @Override
    public boolean onMajorFingerUp(MotionEvent motionEvent) {
        ANRTrace.e(32055);
        ANRTrace.a(32055);
        return false;
    }

    @Override
    public boolean onMajorScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        ANRTrace.e(32063);
        ANRTrace.a(32063);
        return false;
    }

    @Override
    public boolean onMinorFingerDown(MotionEvent motionEvent) {
        ANRTrace.e(32056);
        ANRTrace.a(32056);
        return false;
    }

    @Override
    public boolean onMinorFingerUp(MotionEvent motionEvent) {
        ANRTrace.e(32057);
        ANRTrace.a(32057);
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        ANRTrace.e(32062);
        ANRTrace.a(32062);
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {
        ANRTrace.e(32053);
        ANRTrace.a(32053);
    }

    @Override
    public boolean onTap(MotionEvent motionEvent, MotionEvent motionEvent1) {
        ANRTrace.e(32052);
        ANRTrace.a(32052);
        return false;
    }

    /**
     * Raw touch events are left unconsumed as well.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        ANRTrace.e(32050);
        ANRTrace.a(32050);
        return false;
    }

    @Override
    public void onTouchHint(MotionEvent motionEvent, MotionEvent motionEvent1, boolean b) {
        ANRTrace.e(32058);
        // LiveData.setValue throws when called off the main thread, so onTouchHint must arrive
        // there. The two events and the boolean are ignored, and each hint sets true again, which
        // observers receive as a new change even when the value was already true.
        touchLiveData.setValue(true);
        ANRTrace.a(32058);
    }


    @Override
    public void onReset() {
        ANRTrace.e(32071);
        ANRTrace.a(32071);
    }
}
