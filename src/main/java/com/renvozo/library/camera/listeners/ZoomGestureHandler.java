/*
 * Turns pinch gestures into camera zoom level changes. onScaleBegin decides whether a gesture may
 * zoom at all, from the enabled flag, the camera's zoom support and its facing. Each onScale call
 * then moves the zoom one step up or down, keeps it inside the camera's range and hands it to
 * MTCamera.setZoom, and onScaleEnd closes the gesture. The camera lifecycle callbacks manage
 * shared state: zoomLocked blocks zooming while no camera is open, lastZoom skips repeat requests
 * and is cleared after preview stops, and zoomScale goes back to 1 after preview starts.
 */
package com.renvozo.library.camera.listeners;

import android.graphics.PointF;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.node.impl.CameraEventListener;
import com.renvozo.library.camera.node.impl.ParamsListener;

import java.math.BigDecimal;

/**
 * 缩放控制节点
 */
@SuppressWarnings("unused")
public class ZoomGestureHandler implements ParamsListener, CameraEventListener {
    /**
     * Gesture factor for the current onScale call; onScale multiplies it in and then puts it back
     * to 1.
     */
    private float zoomScale = 1;
    private MTCamera camera;
    private MTCamera.CameraInfo cameraInfo;
    private ZoomCallback zoomCallback;
    /**
     * True after the camera closes or fails to open, and false after a successful open; onScale
     * computes the level but sends nothing while it is true.
     */
    private boolean zoomLocked = false;
    /**
     * Last level the camera accepted; -1 means none yet, so the first request after preview stops
     * always goes through.
     */
    private float lastZoom = -1;
    private boolean enabled = true;
    /**
     * When false, gestures on a camera whose facing is "FRONT_FACING" are turned down in
     * onScaleBegin.
     */
    private boolean frontFacingAllowed;
    private NodeServer nodesServer;

    public ZoomGestureHandler() {
        this(null, false);
    }

    public ZoomGestureHandler(ZoomCallback zoomCallback) {
        this(zoomCallback, false);
    }

    public ZoomGestureHandler(ZoomCallback zoomCallback, boolean frontFacingAllowed) {
        this.zoomCallback = zoomCallback;
        this.frontFacingAllowed = frontFacingAllowed;
    }

    public ZoomGestureHandler(boolean frontFacingAllowed) {
        this(null, frontFacingAllowed);
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void onCameraOpenSuccess(MTCamera mtCamera, MTCamera.CameraInfo cameraInfo) {
        this.camera = mtCamera;
        this.cameraInfo = cameraInfo;
        zoomLocked = false;
    }

    @Override
    public void onCameraStartPreview(MTCamera.CameraInfo cameraInfo) {

    }

    @Override
    public void onCameraClosed() {
        zoomLocked = true;
    }

    @Override
    public void onCameraOpenFailed(String action) {
        zoomLocked = true;
    }

    @Override
    public void onCameraError(String action) {

    }

    @Override
    public void beforeCameraStartPreview() {

    }

    @Override
    public void beforeCameraStopPreview() {

    }

    @Override
    public void afterCameraStopPreview() {
        lastZoom = -1;
    }

    @Override
    public void onFirstFrameAvailable() {

    }

    @Override
    public void beforeAspectRatioChange() {

    }

    @Override
    public void beforeCameraSwitch() {

    }

    @Override
    public void afterAspectRatioChanged(@NonNull MTCamera.AspectRatio aspectRatio) {

    }

    @Override
    public void onAspectRatioChanging(@NonNull MTCamera.AspectRatio from,
                                      @NonNull MTCamera.AspectRatio to) {

    }

    @Override
    public void afterCameraSwitch() {

    }

    @Override
    public void bindServer(NodeServer nodeServer) {
        nodesServer = nodeServer;
    }

    @Override
    public NodeServer getNodesServer() {
        return nodesServer;
    }

    @Override
    public void afterCameraStartPreview() {
        zoomScale = 1;
    }

    @Override
    public boolean onScaleBegin() {
        MTCamera.CameraInfo cameraInfo = this.cameraInfo;
        // Returning false turns the gesture down, so onZoomStart is never sent for it.
        if (!getEnabled() || cameraInfo == null || !cameraInfo.isZoomSupported()) {
            return false;
        }
        if ("FRONT_FACING".equals(cameraInfo.getFacing()) && !frontFacingAllowed) {
            return false;
        }

        if (zoomCallback != null) {
            zoomCallback.onZoomStart();
        }
        return true;
    }

    @Override
    public void onScale(float factor) {
        float max, current, min, realZoomScale;
        MTCamera camera = this.camera;
        MTCamera.CameraInfo cameraInfo = this.cameraInfo;
        // cameraInfo is null until a camera has opened, and without zoom support there are no
        // bounds to work with.
        if (cameraInfo == null || !cameraInfo.isZoomSupported()) {
            return;
        }
        max = cameraInfo.getMaxZoom();
        current = cameraInfo.getCurrentZoom();
        min = cameraInfo.getMinZoom();
        realZoomScale = zoomScale;

        realZoomScale *= factor;
        zoomScale = realZoomScale;
        // The accumulated factor minus 1 gives the direction, and zoomScale goes back to 1, so
        // each call depends only on its own factor. For example, 1.05 gives +0.05 and zooms in,
        // 0.9 gives -0.1 and zooms out, and exactly 1 returns early.
        realZoomScale = realZoomScale - 1;
        if (Math.abs(realZoomScale) > 0) {
            zoomScale = 1;
        } else {
            return;
        }
        // The step is 1% of the maximum but never below 0.1. A max of 30 gives 0.3, a max of 5
        // gives 0.05, which is raised to 0.1, and a max of 200 gives 2.
        float step = max / 100f;
        if (step < 0.1F) {
            step = 0.1F;
        }

        if (realZoomScale > 0) {
            current = addPrecise(current, step);
        } else if (realZoomScale < 0) {
            current = subtractPrecise(current, step);
        }

        // Clamps to the range, so at 30 with max 30 another zoom-in stays at 30.
        current = Math.max(min, Math.min(max, current));

        // 步长不小于 1 时，缩放级向下取整
        if (step >= 1) {
            // Integer steps go with integer levels. With a step of 2, a current of 10.5 becomes
            // 12.5 and is then floored to 12.
            current = (float) Math.floor(current);
        }
        if(zoomLocked) {
            return;
        }
        // Skips the call when the level equals the last one accepted, as happens when it is held
        // at a bound.
        if (camera.isZoomSupported() && lastZoom != current) {
            boolean bRet = camera.setZoom(current);
            if (bRet) {
                // lastZoom changes only on success, so a request the camera refused is tried again
                // on the next step.
                lastZoom = current;
            }
            if (bRet && zoomCallback != null) {
                // The callback gets the new zoom level, not the gesture factor.
                zoomCallback.onZoomChanged(current);
            }
        }

    }

    private float addPrecise(float f1, float f2) {
        // Both floats are converted through their decimal strings, so 2.7 + 0.3 is worked out as
        // exactly 3.0 before it goes back to float.
        BigDecimal b1 = new BigDecimal(Float.toString(f1));
        BigDecimal b2 = new BigDecimal(Float.toString(f2));
        return b1.add(b2).floatValue();
    }

    private float subtractPrecise(float f1, float f2) {
        // Same decimal-string method as addPrecise, so 3.0 - 0.3 comes to exactly 2.7.
        BigDecimal b1 = new BigDecimal(Float.toString(f1));
        BigDecimal b2 = new BigDecimal(Float.toString(f2));
        return b1.subtract(b2).floatValue();
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onTap(MotionEvent motionEvent, MotionEvent motionEvent1) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onMajorFingerDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onMajorFingerUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onMinorFingerDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onMinorFingerUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onMultiTouch(MotionEvent firstEvent, MotionEvent secondEvent, boolean state) {

    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent, MotionEvent motionEvent1, MotionEvent motionEvent2) {
        return false;
    }

    @Override
    public boolean onLongPress(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onLongPressUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    @Override
    public boolean onMajorScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float v, float v1) {
        return false;
    }

    @Override
    public boolean onFlingFromTopToBottom(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    @Override
    public boolean onFlingFromBottomToTop(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    @Override
    public boolean onFlingFromLeftToRight(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    @Override
    public boolean onFlingFromRightToLeft(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    @Override
    public void onScaleEnd() {
        // Sent at every gesture end, even when onScaleBegin turned the gesture down and
        // onZoomStart was never sent.
        if (zoomCallback != null) {
            zoomCallback.onZoomStop();
        }
    }

    @Override
    public void onCancel(PointF startPoint, MotionEvent event) {

    }

    /**
     * Lets the owner follow a zoom gesture: start and stop mark the gesture, and onZoomChanged
     * reports each level the camera accepted.
     */
    public interface ZoomCallback {
        /**
         * 缩放开始
         */
        void onZoomStart();

        /**
         * 缩放结束
         */
        void onZoomStop();

        /**
         * 缩放发生改变
         *
         * @param factor 缩放级
         */
        void onZoomChanged(float factor);
    }

}
