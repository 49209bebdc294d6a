/*
 * Implements the camera gesture and node callbacks so that every gesture is declined and only the
 * end of a gesture reaches the ARCore hit-test provider. Each boolean callback returns false, and
 * the void callbacks do nothing besides their trace calls. onGestureEnd is the one path with an
 * effect: it resets the provider, empties its queued touches and enqueues the final event. The
 * node methods hold no server, so getNodesServer returns null whatever onAttachNodesServer was
 * given.
 */
package com.elrovio.camera.newrender.renderproxy.ar;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.node.impl.CameraEventListener;
import com.renvozo.library.arcore2.ArCoreHitTestProvider;
import com.res.ANRTrace;

public class NoOpTouchListener implements CameraEventListener, com.renvozo.library.camera.node.Node {
    /**
     * Set only in the constructor and read only by onGestureEnd; a null provider makes every other
     * callback work as usual but makes onGestureEnd throw a NullPointerException.
     */
    private ArCoreHitTestProvider delegate;

    public NoOpTouchListener(ArCoreHitTestProvider delegate) {
        this.delegate = delegate;
    }

    /**
     * Raw touch events are declined with false; the event is neither read nor changed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ANRTrace.e(22968);
        ANRTrace.a(22968);
        return false;
    }

    @Override
    public boolean onTap(MotionEvent e, MotionEvent up) {
        ANRTrace.e(22970);
        ANRTrace.a(22970);
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        ANRTrace.e(22969);
        ANRTrace.a(22969);
        return false;
    }

    @Override
    public boolean onMajorFingerDown(MotionEvent e) {
        ANRTrace.e(22972);
        ANRTrace.a(22972);
        return false;
    }

    @Override
    public boolean onMajorFingerUp(MotionEvent e) {
        ANRTrace.e(22973);
        ANRTrace.a(22973);
        return false;
    }

    @Override
    public boolean onMinorFingerUp(MotionEvent e) {
        ANRTrace.e(22975);
        ANRTrace.a(22975);
        return false;
    }

    @Override
    public boolean onMinorFingerDown(MotionEvent e) {
        ANRTrace.e(22974);
        ANRTrace.a(22974);
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
        ANRTrace.e(22971);
        ANRTrace.a(22971);
    }

    /**
     * All three events are ignored, so a double tap has no effect and is reported as not handled.
     */
    @Override
    public boolean onDoubleTap(MotionEvent first, MotionEvent second, MotionEvent third) {
        ANRTrace.e(22977);
        ANRTrace.a(22977);
        return false;
    }

    @Override
    public boolean onLongPress(MotionEvent e) {
        ANRTrace.e(22978);
        ANRTrace.a(22978);
        return false;
    }

    @Override
    public boolean onLongPressUp(MotionEvent e) {
        ANRTrace.e(22979);
        ANRTrace.a(22979);
        return false;
    }

    /**
     * Of the two events only e is forwarded; etOne and fromOutSide are ignored, so after the reset
     * and clear the provider's queue holds just this one event from this class.
     */
    @Override
    public void onGestureEnd(MotionEvent etOne, MotionEvent e, boolean fromOutSide) {
        ANRTrace.e(22976);
        // The delegate calls run in a fixed order, requestReset then clearTouchEvents then enqueueTouchEvent with the event; keep that
        // order if any of them is moved.
        delegate.requestReset();
        delegate.clearTouchEvents();
        delegate.enqueueTouchEvent(e);
        ANRTrace.a(22976);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
        ANRTrace.e(22980);
        ANRTrace.a(22980);
        return false;
    }

    @Override
    public boolean onMajorScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
        ANRTrace.e(22981);
        ANRTrace.a(22981);
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float dx, float dy) {
        ANRTrace.e(22982);
        ANRTrace.a(22982);
        return false;
    }

    @Override
    public boolean onFlingFromTopToBottom(MotionEvent e1, MotionEvent e2, float dx, float dy) {
        ANRTrace.e(22983);
        ANRTrace.a(22983);
        return false;
    }

    @Override
    public boolean onFlingFromBottomToTop(MotionEvent e1, MotionEvent e2, float dx, float dy) {
        ANRTrace.e(22984);
        ANRTrace.a(22984);
        return false;
    }

    @Override
    public boolean onFlingFromLeftToRight(MotionEvent e1, MotionEvent e2, float dx, float dy) {
        ANRTrace.e(22985);
        ANRTrace.a(22985);
        return false;
    }

    @Override
    public boolean onFlingFromRightToLeft(MotionEvent e1, MotionEvent e2, float dx, float dy) {
        ANRTrace.e(22986);
        ANRTrace.a(22986);
        return false;
    }

    /**
     * The scale factor is discarded; together with onPinchBegin returning false and onPinchEnd
     * doing nothing, pinches have no effect here.
     */
    @Override
    public void onPinch(float scaleFactor) {
        ANRTrace.e(22988);
        ANRTrace.a(22988);
    }

    @Override
    public boolean onPinchBegin() {
        ANRTrace.e(22987);
        ANRTrace.a(22987);
        return false;
    }

    @Override
    public void onPinchEnd() {
        ANRTrace.e(22989);
        ANRTrace.a(22989);
    }

    @Override
    public void onCancel(PointF centerPoint, MotionEvent event) {
        ANRTrace.e(22990);
        ANRTrace.a(22990);
    }

    /**
     * Returns null even after onAttachNodesServer has run, because the server passed there is not
     * stored; any caller must cope with a null server.
     */
    @Override
    public NodeServer getNodesServer() {
        ANRTrace.e(22991);
        ANRTrace.a(22991);
        return null;
    }

    @Override
    public void onAttachNodesServer(NodeServer nodesServer) {
        ANRTrace.e(22992);
        ANRTrace.a(22992);
    }
}
