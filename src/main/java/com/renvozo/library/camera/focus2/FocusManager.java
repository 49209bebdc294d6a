/*
 * Drives tap-to-focus and focus-on-preview for a camera. It takes in camera, rect, orientation and
 * gesture events, turns a view coordinate into a focus or metering request for the camera, and
 * reports progress to an optional focus view. onValidRectChanged fills the preview and sensor
 * rects that autoFocus and autoMetering read later, so a request only makes sense once those rects
 * are set. Each request carries a priority. A successful tap (priority 4) locks focus for
 * focusLockDelay ms, and while it holds, lower-priority requests such as the preview-ready focus
 * (priority 1) are refused until a delayed message on the main-looper handler clears the lock.
 * Camera focus callbacks are re-posted to that same handler, so the focus view is touched on the
 * main thread.
 */
package com.renvozo.library.camera.focus2;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;

import androidx.annotation.IdRes;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvozo.library.camera.CameraContainer;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.focus.ManualFocusExposure;
import com.renvozo.library.camera.focus.NodesServerProvider;
import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.node.impl.CameraEventListener;
import com.renvozo.library.camera.node.impl.FocusEventListener;
import com.renvozo.library.camera.node.impl.CameraStateListener;
import com.renvozo.library.camera.node.impl.ParamsListener;
import com.renvozo.library.camera.node.impl.CameraLifecycleListener;
import com.renvozo.library.camera.node.impl.FrameListener;
import com.renvozo.library.camera.node.impl.GestureListener;
import com.renvozo.library.camera.util.ThrottledCameraLog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Most of the gesture and lifecycle overrides below are empty or return false, so those events are
 * not consumed here. The active paths are open, rect, orientation, preview-start, focus-result,
 * container-view and single-tap events.
 */
public class FocusManager implements Handler.Callback,
        CameraStateListener,
        ParamsListener,
        CameraLifecycleListener,
        FrameListener,
        GestureListener,
        CameraEventListener,
        FocusEventListener {
    /**
     * Priority passed for tap requests. It is above the 1 used by focusOnPreviewReady, so while a
     * tap lock holds, the preview-ready focus is refused.
     */
    public static final int TOUCH_PRIORITY = 4;
    /**
     * View-space rect of the preview. updateFocusPoint normalises taps against it, and
     * focusOnPreviewReady focuses on its centre. It stays empty until onValidRectChanged reports a
     * preview change.
     */
    private final Rect previewRect = new Rect();
    /**
     * Sensor region passed unchanged to camera.autoFocus and camera.autoMetering; it is copied in
     * from onValidRectChanged.
     */
    private final Rect sensorRect = new Rect();
    /**
     * Rect of focusViewWidth by focusViewHeight centred on the last request that showed the view.
     * The same instance is handed to the focus view callbacks.
     */
    private final Rect focusRect = new Rect();
    /**
     * Set by lockFocus and cleared by unlockFocus, either through the delayed unlock message or at
     * the start of an accepted autoFocus.
     */
    private final AtomicBoolean focusLocked = new AtomicBoolean(false);
    /**
     * Last device orientation in degrees, used as the rotation angle in updateFocusPoint.
     */
    private int rotation;
    private boolean focusSupported = true;
    private MTCamera.CameraInfo cameraInfo;
    private MTCamera camera;

    /**
     * Null until onContainerViewCreated finds the view. Every callback checks for null before
     * using it, so with no view the focus results are only recorded.
     */
    private FocusViewCallback focusView;
    @IdRes
    private int focusViewId;
    private int focusViewWidth;
    private int focusViewHeight;

    private boolean showFocusView;

    /**
     * Priority of the last accepted request. A later request with a smaller priority is refused
     * only while focusLocked holds. It starts at 0, so any non-negative first request passes this
     * check.
     */
    private int lastPriority = 0;

    private boolean focusEnabled = true;
    /**
     * Set when a start was shown to the focus view, so that a following cancel still reaches it
     * even if showFocusView has been turned off since.
     */
    private boolean focusCancelPending;
    private long lastFocusTime;
    private boolean autoFocusing;
    private boolean focusSuccess;

    /**
     * One of the FocusMode strings; NONE stops onPreviewStarted from scheduling the preview-ready
     * focus.
     */
    @NonNull
    private String autoFocusMode = FocusMode.NONE;
    /**
     * Passed as the showFocusView argument of the preview-ready request.
     */
    private boolean showFocusViewOnReady = true;
    private boolean autoFocusOnPreview = true;

    @NonNull
    private String secondaryMode = FocusMode.NONE;
    private boolean secondaryFlag = false;

    private final Rect meteringRect = new Rect();
    private boolean meteringStarted;
    /**
     * Last requested point in 0..1 coordinates, rotated by the device orientation. The instance is
     * updated in place and returned as is by getFocusPoint.
     */
    private final PointF focusPoint;

    private long lastMeteringTime = Long.MIN_VALUE;

    /**
     * Decides which areas a single tap sets; NONE turns tap focus off.
     */
    @NonNull
    private String touchMode = FocusMode.FOCUS_AND_METERING;
    /**
     * Passed as the showFocusView argument of tap requests.
     */
    private boolean touchShowFocusView = true;
    private boolean touchEnabled = true;

    private boolean autoLockEnabled = false;
    /**
     * Milliseconds a tap keeps the lock before the unlock message clears it.
     */
    private long focusLockDelay = 3000;
    private long meteringLockDelay = 5000;
    private final Handler handler;
    private NodeServer nodeServer;

    private FocusManager(Builder builder) {
        // The main looper is given explicitly, so the manager can be built on a thread without a
        // looper, and the unlock message and all posted callbacks run on the main thread.
        handler = new Handler(Looper.getMainLooper(), this);
        focusViewId = Builder.getFocusViewId(builder);
        focusViewWidth = Builder.getWidth(builder);
        focusViewHeight = Builder.getHeight(builder);
        autoFocusMode = Builder.getAutoFocusMode(builder);
        showFocusViewOnReady = Builder.isShowFocusViewOnReady(builder);
        secondaryMode = Builder.getSecondaryMode(builder);
        secondaryFlag = Builder.isSecondaryFlag(builder);
        touchMode = Builder.getTouchMode(builder);
        touchShowFocusView = Builder.isTouchShowFocusView(builder);
        focusLockDelay = Builder.getFocusLockDelay(builder);
        meteringLockDelay = Builder.getMeteringLockDelay(builder);

        focusPoint = new PointF(0, 0);
    }

    /**
     * Removing any pending unlock first restarts the timer. A second tap 2000 ms into a 3000 ms
     * lock therefore runs for 3000 ms from the second tap rather than ending at the first
     * deadline.
     */
    private void lockFocus(long delay) {
        synchronized (this) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug("MTCameraFocusManager", "Lock focus: " + delay);
            }
            focusLocked.set(true);
            handler.removeMessages(MSG_UNLOCK_FOCUS);
            handler.sendEmptyMessageDelayed(MSG_UNLOCK_FOCUS, delay);
        }
    }

    /**
     * Does nothing when already unlocked. It leaves any pending unlock message in place, and that
     * message later finds the flag clear.
     */
    private void unlockFocus() {
        synchronized (this) {
            if (focusLocked.get()) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.debug("MTCameraFocusManager", "Unlock focus.");
                }
                focusLocked.set(false);
            }
        }
    }

    /**
     * Delay in ms before the preview-ready focus: 300 for two board and manufacturer pairs,
     * matched case-insensitively, and 0 for every other device.
     */
    private int getDeviceDelay() {
        int delay = 0;
        if (("msm8994".equalsIgnoreCase(Build.BOARD)
                    && "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER))
                    || ("msm8916".equalsIgnoreCase(Build.BOARD)
                    && "motorola".equalsIgnoreCase(Build.MANUFACTURER))
                ) {
            delay = 300;
        }

        return delay;
    }

    /**
     * Centres focusRect on the point using integer halves, so an odd size loses a pixel: a width
     * of 101 gives an offset of 50 and a rect 100 wide. Nothing clamps it to the view, so near an
     * edge the rect can have negative coordinates.
     */
    private void setFocusViewRect(int viewX, int viewY) {
        int offsetX = focusViewWidth / 2;
        int offsetY = focusViewHeight / 2;
        focusRect.left = viewX - offsetX;
        focusRect.top = viewY - offsetY;
        focusRect.right = viewX + offsetX;
        focusRect.bottom = viewY + offsetY;
    }

    /**
     * Normalises the point to 0..1 within previewRect, then rotates it about the centre by
     * rotation degrees. Example: a tap a quarter across and halfway down gives (0.25, 0.5), and
     * with rotation 90 the matrix maps it to (0.5, 0.25). With an empty previewRect the float
     * divisions give infinity or NaN.
     */
    private void updateFocusPoint(int viewX, int viewY) {
        float relativeX = viewX - previewRect.left;
        float relativeY = viewY - previewRect.top;

        float[] point = new float[2];
        point[0] = relativeX / previewRect.width();
        point[1] = relativeY / previewRect.height();

        int orientation = this.rotation;
        Matrix matrix = new Matrix();
        matrix.setRotate(orientation, .5f, .5f);
        matrix.mapPoints(point);

        focusPoint.set(point[0], point[1]);
    }

    /**
     * Adds a ManualFocusExposure node unless some lifecycle node already implements
     * NodesServerProvider. The node server must be bound through bindServer or setNodesServer
     * before this runs, because it is read here without a null check.
     */
    @Override
    public void onCameraOpenCompleted(@Nullable MTCamera mtCamera, long costTime) {
        boolean hasNodeServer = false;
        ArrayList lifeCycleNodes = getNodesServer().getLifecycleNodes();
        for (int i = 0; i < lifeCycleNodes.size(); i++) {
            if (lifeCycleNodes.get(i) instanceof NodesServerProvider) {
                hasNodeServer = true;
            }
        }

        if (!hasNodeServer) {
            ManualFocusExposure focusExposure = new ManualFocusExposure();
            getNodesServer().addNode(focusExposure);
        }
    }

    @Override
    public void onCameraOpened(@NonNull MTCamera camera, @NonNull MTCamera.CameraInfo info) {
        // Both autoFocus and autoMetering refuse requests while cameraInfo is null, so nothing
        // reaches the camera before this runs.
        this.camera = camera;
        cameraInfo = info;
        focusSupported = camera.isFocusSupported();
    }

    @Override
    public void beforeCameraOpen(MTCamera.CameraInfo info) {

    }

    @Override
    public void beforePreviewStop() {

    }

    @Override
    public void onSceneModeChanged(String sceneMode) {

    }

    @Override
    public void onZoom(float zoom) {

    }

    @Override
    public void onContainerPause(CameraContainer container) {

    }

    @Override
    public void bindServer(NodeServer nodeServer) {
        this.nodeServer = nodeServer;
    }

    @Override
    public void onContainerResume(CameraContainer container) {

    }

    @Override
    public void onContainerDestroy(CameraContainer container) {

    }

    @NonNull
    public PointF getFocusPoint() {
        return focusPoint;
    }

    /**
     * Returns false without touching state when no camera info is set, focus is disabled, the
     * camera is closed, or a lock holds and priority is below the last accepted one. Otherwise it
     * clears the lock, records the priority, updates focusRect, showFocusView and focusPoint, and
     * asks the camera to focus. A caller that wants a lock must call lockFocus after a true
     * result.
     */
    public boolean autoFocus(int priority, int viewX, int viewY, int width, int height, boolean setFocusArea, boolean setMeteringArea, boolean showFocusView) {
        synchronized (this) {
            MTCamera.CameraInfo info = cameraInfo;
            MTCamera camera = this.camera;
            if (info == null || !focusEnabled || !camera.isCameraOpened()) {
                return false;
            }

            // Example: after a tap at priority 4 locks, a preview-ready call at 1 returns false.
            // Another tap at 4 is not below 4, so it goes through.
            if (priority < lastPriority &&
                    focusLocked.get()) {
                return false;
            }

            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug("MTCameraFocusManager", "autoFocus() called with: priority = [" + priority + "], viewX = [" + viewX +
                        "], viewY = [" + viewY + "], width = [" + width + "], height = [" + height +
                        "], setFocusArea = [" + setFocusArea + "], setMeteringArea = [" + setMeteringArea + "], showFocusView = [" + showFocusView + "]");
            }

            // Cleared before the new request so it starts unlocked; onSingleTap locks again after
            // a true return.
            unlockFocus();
            lastPriority = priority;

            // When the view is not shown, focusRect keeps its previous position.
            if (showFocusView) {
                setFocusViewRect(viewX, viewY);
            }
            // The posted callbacks read this flag later on the main thread, so the view only
            // reacts to requests that asked to show it.
            this.showFocusView = showFocusView;

            updateFocusPoint(viewX, viewY);

            camera.autoFocus(viewX, viewY, sensorRect, width, height, setFocusArea, setMeteringArea);

            lastFocusTime = System.currentTimeMillis();
            autoFocusing = true;

            return true;
        }
    }

    public long getFocusLockDelay() {
        return focusLockDelay;
    }

    @Override
    public void onDeviceOrientationChanged(int orientation_) {
        rotation = orientation_;
    }

    /**
     * Uses the same gates as autoFocus but never sets or clears the lock. A request with width and
     * height both 0 sends the camera call with the final flag true, and is skipped while
     * meteringStarted stays set. Any other size, including a zero width with a non-zero height,
     * clears meteringStarted, records the priority and sends with false.
     */
    protected boolean autoMetering(int priority, int viewX, int viewY, int width, int height) {
        synchronized (this) {
            boolean ret;
            MTCamera.CameraInfo info = cameraInfo;
            MTCamera camera = this.camera;

            if (info == null || !focusEnabled || !camera.isCameraOpened()) {
                ret = false;
            } else if (priority < lastPriority && focusLocked.get()) {
                ret = false;
            } else {
                if ((width == 0) && (height == 0)) {
                    if (meteringStarted) {
                        // Returns true without a new camera call, so repeated zero-size requests
                        // reach the camera once until a sized one resets the flag.
                        return true;
                    }

                    meteringStarted = true;
                    camera.autoMetering(viewX, viewY, sensorRect, width, height, true);
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.debug("MTCameraFocusManager", "autoMetering null");
                    }
                } else {
                    meteringStarted = false;
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.debug("MTCameraFocusManager", "autoMetering ");
                    }
                    lastPriority = priority;
                    camera.autoMetering(viewX, viewY, sensorRect, width, height, false);
                }
                ret = true;
            }
            return ret;
        }
    }

    @Override
    public void onPreviewStarted() {
        // Nothing is scheduled when autoFocusMode is NONE or autoFocusOnPreview is off. Otherwise
        // focusOnPreviewReady is posted to the main handler after getDeviceDelay, so it runs on
        // the main thread as its annotation requires.
        if (!FocusMode.NONE.equals(autoFocusMode) && autoFocusOnPreview) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    focusOnPreviewReady();
                }
            }, getDeviceDelay());
        }
    }

    @Override
    public void onAutoFocusSuccess(@NonNull MTCamera camera) {
        // Posting to the main-looper handler makes the flag write and the view call happen on the
        // main thread, in posting order with the other focus callbacks.
        handler.post(new Runnable() {
            @Override
            public void run() {
                focusSuccess = true;

                if (focusView != null && showFocusView) {
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.debug("MTCameraFocusManager", "Callback FocusView.onAutoFocusSuccess()");
                    }
                    focusView.onAutoFocusSuccess(focusRect);
                }
            }
        });
    }

    @Override
    public void afterAspectRatioChange(@NonNull MTCamera.AspectRatio newRatio) {

    }

    @Override
    public void onContainerViewCreated(@NonNull CameraContainer container, Bundle arguments) {
        // Casts whatever findViewById returns. A null result leaves the callbacks skipped, and a
        // view that does not implement FocusViewCallback throws ClassCastException here.
        focusView = (FocusViewCallback) container.findViewById(focusViewId);
    }

    @Override
    public void onContainerStop(CameraContainer container) {

    }

    public long getMeteringLockDelay() {
        return meteringLockDelay;
    }

    @Override
    public void onIsoModeChanged(String isoMode) {

    }

    @Override
    public void onContainerStart(CameraContainer container) {

    }

    public boolean isFocusEnabled() {
        return focusEnabled;
    }

    @Override
    public void beforeCameraClose() {

    }

    @Override
    public void onValidRectChanged(RectF previewAreaRect, boolean isPreviewRectChanged, Rect previewRect_, boolean isSensorRegionRectChanged, Rect sensorRect_) {
        // Each rect is copied only when its flag says it changed, so the other keeps its old
        // value. Copying with set keeps the manager's own Rect instances.
        if (isPreviewRectChanged) {
            previewRect.set(previewRect_);
        }

        if (isSensorRegionRectChanged) {
            sensorRect.set(sensorRect_);
        }
    }

    public boolean isFocusSuccess() {
        return focusSuccess;
    }

    @Override
    public NodeServer getNodesServer() {
        return nodeServer;
    }

    @Override
    public void afterCameraClose() {

    }

    public boolean isAutoFocusOnPreview() {
        return autoFocusOnPreview;
    }

    @Override
    public boolean handleMessage(Message msg) {
        synchronized (this) {
            // Runs on the main looper. MSG_UNLOCK_FOCUS, sent by lockFocus, clears the lock, and
            // every message returns false.
            switch (msg.what) {
                case MSG_UNLOCK_FOCUS:
                    unlockFocus();
                    break;
            }
            return false;
        }
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    @Override
    public void onCameraError() {

    }

    @Override
    public void onContainerSaveInstanceState(CameraContainer container, Bundle outState) {

    }

    public void setFocusEnabled(boolean enabled) {
        focusEnabled = enabled;
    }

    @Override
    public void beforeAspectRatioChange(@NonNull MTCamera.AspectRatio oldRatio, @NonNull MTCamera.AspectRatio newRatio) {

    }

    @Override
    public boolean onZoomBegin() {
        return false;
    }

    public void setFocusLockDelay(long lockDelay) {
        focusLockDelay = lockDelay;
    }

    @Override
    public void onAutoFocusCanceled(@NonNull MTCamera camera) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The cancel reaches the view if the current request showed it or a start was
                // already shown. Clearing the pending flag means one start lets through at most
                // one cancel by that path.
                if (focusView != null &&
                        (showFocusView || focusCancelPending)) {
                    focusCancelPending = false;
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.debug("MTCameraFocusManager", "Callback FocusView.onAutoFocusCanceled()");
                    }
                    focusView.onAutoFocusCanceled();
                }
            }
        });
    }

    public void setSecondaryMode(@NonNull String modeIs, boolean flag) {
        secondaryMode = modeIs;
        secondaryFlag = flag;
    }

    public void setMeteringLockDelay(long lockDelay) {
        meteringLockDelay = lockDelay;
    }

    public void setAutoFocusMode(String modeIs, boolean showView) {
        autoFocusMode = modeIs;
        showFocusViewOnReady = showView;
    }

    @Override
    public void beforeCameraSwitch() {

    }

    @Override
    public void onAutoFocusStart(@NonNull MTCamera camera) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (focusView != null
                        && showFocusView) {
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.debug("MTCameraFocusManager", "Callback FocusView.onAutoFocusStart()");
                    }
                    // Records that the view has seen a start, so a later cancel gets through even
                    // if showFocusView changes first.
                    focusCancelPending = true;
                    focusView.onAutoFocusStart(focusRect);
                }
            }
        });
    }

    public void setAutoFocusOnPreview(boolean autoFlag) {
        autoFocusOnPreview = autoFlag;
    }

    @Override
    public void onCancel(PointF argumentPoint, MotionEvent e) {

    }

    @Override
    public boolean onDoubleTap(MotionEvent e, MotionEvent pointEvent, MotionEvent secondPointEvent) {
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent firstPointEvent, MotionEvent secondPointEvent, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onFlingFromBottomToTop(MotionEvent firstPointEvent, MotionEvent secondPointEvent, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onFlingFromLeftToRight(MotionEvent firstPointEvent, MotionEvent secondPointEvent, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onFlingFromRightToLeft(MotionEvent firstPointEvent, MotionEvent secondPointEvent, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onFlingFromTopToBottom(MotionEvent firstPointEvent, MotionEvent secondPointEvent, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onLongPress(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onLongPressUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onMajorFingerDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onMajorFingerUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onMajorScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public boolean onMinorFingerDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onMinorFingerUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onTap(MotionEvent pointEvent, MotionEvent secondPointEvent) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public void afterCameraSwitch() {

    }

    @Override
    public void onAutoFocusFailed(@NonNull MTCamera camera) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Recorded before the view is notified. isFocusSuccess reports whichever of
                // success or failure was posted last.
                focusSuccess = false;

                if (focusView != null
                        && showFocusView) {
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.debug("MTCameraFocusManager", "Callback FocusView.onAutoFocusFailed()");
                    }
                    focusView.onAutoFocusFailed(focusRect);
                }
            }
        });
    }

    public void setTouchMode(@NonNull String modeIs, boolean showView) {
        touchMode = modeIs;
        touchShowFocusView = showView;
    }

    @Override
    public void onTouchStateChanged(int touchEvent) {

    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    @Override
    public void onSingleTap(MotionEvent e, MotionEvent pointEvent, boolean isTouchedInCamera) {
        // The tap is ignored when touchMode is NONE, touch is disabled, or the touch fell outside
        // the camera area.
        if (FocusMode.NONE.equals(touchMode)) {
            return;
        }

        if (!touchEnabled) {
            return;
        }

        if (!isTouchedInCamera) {
            return;
        }

        // The float coordinates are truncated toward zero; for example, 120.9 becomes 120.
        int x = (int) e.getX();
        int y = (int) e.getY();
        // FOCUS_ONLY sets the focus area, METERING_ONLY the metering area and FOCUS_AND_METERING
        // both. Any other non-NONE string sets neither but still sends the request.
        boolean setFocusArea = (FocusMode.FOCUS_ONLY.equals(touchMode)
                || FocusMode.FOCUS_AND_METERING.equals(touchMode));

        boolean setMeteringArea = (FocusMode.METERING_ONLY.equals(touchMode)
                || FocusMode.FOCUS_AND_METERING.equals(touchMode));
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug("MTCameraFocusManager", "Try to focus on touch.");
        }
        boolean auto = autoFocus(TOUCH_PRIORITY, x, y, focusViewWidth, focusViewHeight,
                setFocusArea, setMeteringArea, touchShowFocusView);
        // Locking only after an accepted request keeps a refused tap from extending an earlier
        // lock.
        if (auto) {
            lockFocus(focusLockDelay);
        }
    }

    @Override
    public void onContainerCreate(CameraContainer container, Bundle outState) {

    }

    @Override
    public void afterPreviewStop() {

    }

    @Override
    public void onZoomEnd() {

    }

    @Override
    public void onCameraReleased() {

    }

    /**
     * What the handler uses for the delayed unlock; lockFocus removes pending messages with this
     * code before sending a new one.
     */
    private static final int MSG_UNLOCK_FOCUS = 23424;

    /**
     * With SOURCE retention, uses of this as an annotation are dropped by the compiler; the code
     * reads only its string constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FocusMode {
        String NONE = "NONE";
        String FOCUS_ONLY = "FOCUS_ONLY";
        String METERING_ONLY = "METERING_ONLY";
        String FOCUS_AND_METERING = "FOCUS_AND_METERING";
    }

    /**
     * Defaults match the manager's own field defaults. The width and height become the focus view
     * size, used both for the drawn focusRect and as the area size passed to the camera.
     */
    public static class Builder {
        @IdRes
        private int focusViewId;
        private int width;
        private int height;
        @NonNull
        private String autoFocusMode = FocusMode.NONE;
        private boolean showFocusViewOnReady = true;
        private long focusLockDelay = 3000;
        private long meteringLockDelay = 5000;
        @NonNull
        private String secondaryMode = FocusMode.NONE;
        private boolean secondaryFlag = false;
        @NonNull
        private String touchMode = FocusMode.FOCUS_AND_METERING;
        private boolean touchShowFocusView = true;

        public Builder(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public FocusManager build() {
            return new FocusManager(this);
        }

        public Builder focusViewId(@IdRes int val) {
            focusViewId = val;
            return this;
        }

        public Builder focusLockDelay(long val) {
            focusLockDelay = val;
            return this;
        }

        public Builder secondaryMode(@NonNull String val, boolean b) {
            secondaryMode = val;
            secondaryFlag = b;
            return this;
        }

        public Builder meteringLockDelay(long val) {
            meteringLockDelay = val;
            return this;
        }

        public Builder autoFocusMode(String val, boolean b) {
            autoFocusMode = val;
            showFocusViewOnReady = b;
            return this;
        }

        public Builder touchMode(@NonNull String val, boolean b) {
            touchMode = val;
            touchShowFocusView = b;
            return this;
        }

        // The same settings under the names the camera view models use.

        /** The view models hand over the focus view's id (non-zero when the screen has one). */
        public Builder setFocusAction(@IdRes int val) {
            return focusViewId(val);
        }

        /**
         * Takes a view id and sets focusViewId, exactly as setFocusAction and focusViewId do.
         */
        public Builder setFocusMode(@IdRes int val) {
            return focusViewId(val);
        }

        public Builder setTapFocusAction(@NonNull String val, boolean b) {
            return touchMode(val, b);
        }

        /** The mode used on a detected face, after the touch mode. */
        public Builder setFaceMode(@NonNull String val, boolean b) {
            return secondaryMode(val, b);
        }

        /**
         * Forwards through setFaceMode to secondaryMode, so both face setters write secondaryMode
         * and secondaryFlag.
         */
        public Builder setFaceFocusAction(@NonNull String val, boolean b) {
            return setFaceMode(val, b);
        }

        /**
         * These static reads let the private manager constructor copy each builder setting.
         */
        static int getFocusViewId(Builder builder) {
            return builder.focusViewId;
        }

        static int getWidth(Builder builder) {
            return builder.width;
        }

        static int getHeight(Builder builder) {
            return builder.height;
        }

        @NonNull
        static String getAutoFocusMode(Builder builder) {
            return builder.autoFocusMode;
        }

        static boolean isShowFocusViewOnReady(Builder builder) {
            return builder.showFocusViewOnReady;
        }

        static long getFocusLockDelay(Builder builder) {
            return builder.focusLockDelay;
        }

        static long getMeteringLockDelay(Builder builder) {
            return builder.meteringLockDelay;
        }

        @NonNull
        static String getSecondaryMode(Builder builder) {
            return builder.secondaryMode;
        }

        static boolean isSecondaryFlag(Builder builder) {
            return builder.secondaryFlag;
        }

        @NonNull
        static String getTouchMode(Builder builder) {
            return builder.touchMode;
        }

        static boolean isTouchShowFocusView(Builder builder) {
            return builder.touchShowFocusView;
        }
    }

    /**
     * Implemented by the view found under focusViewId. Each method is called on the main thread
     * from a posted runnable, and the rect-taking ones receive the manager's own focusRect
     * instance.
     */
    public interface FocusViewCallback {

        void onAutoFocusStart(@NonNull Rect focusRect);

        void onAutoFocusFailed(@NonNull Rect focusRect);

        void onAutoFocusSuccess(@NonNull Rect focusRect);

        void onAutoFocusCanceled();
    }

    /**
     * 预览就绪后，对预览区域中心进行自动对焦
     */
    @MainThread
    public void focusOnPreviewReady() {
        // The centre of previewRect in view coordinates; with the rect still empty, this is (0,
        // 0).
        int x = previewRect.centerX();
        int y = previewRect.centerY();
        boolean setFocusArea = (FocusMode.FOCUS_ONLY.equals(autoFocusMode)
                || FocusMode.FOCUS_AND_METERING.equals(autoFocusMode));

        boolean setMeteringArea = (FocusMode.METERING_ONLY.equals(autoFocusMode)
                || FocusMode.FOCUS_AND_METERING.equals(autoFocusMode));
        // Priority 1 is below TOUCH_PRIORITY, so while a tap lock holds this call is refused and
        // the tap's focus stands.
        boolean resultFocus = autoFocus(1,
                x, y, focusViewWidth, focusViewHeight, setFocusArea, setMeteringArea, showFocusViewOnReady);
        if (resultFocus && ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug("MTCameraFocusManager", "Try to focus on preview ready.");
        }
    }

    /** The node server hands itself to the focus manager as to any node. */
    @Override
    public void setNodesServer(NodeServer nodeServer) {
        // Both setters end in bindServer, and onCameraOpenCompleted reads the result through
        // getNodesServer.
        bindServer(nodeServer);
    }

    // The face-lost and metering tasks reach the manager's state through these.

    static Rect getMeteringRect(FocusManager manager) {
        // Returns the manager's own rect, so writes through it change meteringRect directly.
        return manager.meteringRect;
    }

    static String getTouchFocusModeName(FocusManager manager) {
        return manager.touchMode;
    }

    static int getFocusWidth(FocusManager manager) {
        return manager.focusViewWidth;
    }

    static int getFocusHeight(FocusManager manager) {
        return manager.focusViewHeight;
    }

    /** The time the touch metering was set, from which its lock runs. */
    static void focusLockedFlag(FocusManager manager, long timestamp) {
        // Writes lastMeteringTime, which holds Long.MIN_VALUE until this is first called.
        manager.lastMeteringTime = timestamp;
    }
}
