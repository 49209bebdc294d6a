/*
 * Abstract camera built on a CameraStateMachine handed in at construction. It declares what the
 * state machine, the layout and the gesture code call on the camera: abstract methods for capture,
 * preview, sizes, focus and open and close events, and empty or false-returning hooks for gestures
 * and optional events. Its only logic is beforeStartPreview and beforeStopPreview. Each fetches
 * the current controller through getController and passes it to the matching preview callback.
 */
package com.renvozo.library.camera;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import com.renvozo.library.camera.basecamera.CameraController;
import com.renvozo.library.camera.util.MTGestureDetector;
import com.renvozo.library.camera.statistics2.EventReporter;

import com.renvozo.library.camera.basecamera.CameraStateMachine;

/**
 * The camera over a camera state machine; CameraImpl is it. The methods below are what the
 * state machine, the layout and the gesture handling call on the camera.
 */
public abstract class CameraBase extends MTCamera {

    /**
     * Final and protected: fixed for the camera's lifetime and readable by every subclass.
     */
    protected final CameraStateMachine stateMachine;

    protected CameraBase(CameraStateMachine stateMachine) {
        this.stateMachine = stateMachine;
    }

    // Callbacks below with a body are hooks CameraImpl extends: a gesture not handled here
    // returns false so it goes on to the next handler.

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
    }

    public abstract void takeJpegPicture(boolean isTakeRawData);

    /**
     * Overload of the one-argument form that also takes restartPreview; both are abstract, so each
     * subclass defines both behaviours.
     */
    public abstract void takeJpegPicture(boolean isTakeRawData, boolean restartPreview);

    public abstract void setPreviewFps(int minFps, int maxFps);

    public abstract void setSensorOrientation(int sensorOrientation);

    public abstract void setMirrorEnabled(boolean mirrorEnabled);

    /**
     * A second way to set the fps range, as an int array rather than the separate min and max of
     * setPreviewFps.
     */
    public abstract void setPreviewFpsRange(int[] fpsRange);

    public abstract EventReporter createPreviewStatistics(EventReporter.ReportCallback callback);

    public abstract void setVideoStabilization(boolean enabled);

    public abstract void setFirstFrameCallbackEnabled(boolean enabled);

    public abstract CameraApi getCameraApi();

    public abstract void onShutter();

    public abstract void resumePreview();

    public abstract void pausePreview();

    public abstract boolean setPreviewParams(MTCamera.PreviewParams params);

    public abstract void setPreviewSize(MTCamera.PreviewSize previewSize);

    public void onFlashModeChanged(String reason) {
    }

    public abstract boolean hasFrontFacingCamera();

    public abstract boolean hasBackFacingCamera();

    public abstract boolean isFirstFrameAvailable();

    public abstract boolean canTakePicture();

    public abstract boolean isVideoCamera();

    public abstract boolean isFocusModeSupported(String focusMode);

    /**
     * One overload per preview surface kind, a SurfaceHolder or a SurfaceTexture; both are
     * abstract, so an implementation must handle each.
     */
    public abstract void onSurfaceChanged(SurfaceHolder holder);

    public abstract void onSurfaceChanged(SurfaceTexture surface);

    public abstract void setCoverVisible(boolean visible);

    public void onCancel(PointF f, MotionEvent event) {
    }

    public boolean onDoubleTap(MotionEvent e1, MotionEvent e2, MotionEvent e3) {
        return false;
    }

    public boolean onDown(MotionEvent e) {
        return false;
    }

    public boolean onLongPressUp(MotionEvent e) {
        return false;
    }

    public boolean onLongPress(MotionEvent e) {
        return false;
    }

    public boolean onMajorFingerDown(MotionEvent e) {
        return false;
    }

    public boolean onMajorFingerUp(MotionEvent e) {
        return false;
    }

    public boolean onMinorFingerDown(MotionEvent e) {
        return false;
    }

    public boolean onMinorFingerUp(MotionEvent e) {
        return false;
    }

    public void onShowPress(MotionEvent e) {
    }

    public boolean onTouchEvent(MotionEvent e) {
        return false;
    }

    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    public boolean onMajorScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    public boolean onFlingFromTopToBottom(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    public boolean onFlingFromBottomToTop(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    public void onPinchEnd(MTGestureDetector detector) {
    }

    public boolean onPinch(MTGestureDetector detector) {
        return false;
    }

    public boolean onPinchBegin(MTGestureDetector detector) {
        return false;
    }

    public boolean onFlingFromRightToLeft(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    public boolean onFlingFromLeftToRight(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    public boolean onTap(MotionEvent e1, MotionEvent e2) {
        return false;
    }

    public void onTapEvent(MotionEvent e1, MotionEvent e2, boolean handled) {
    }

    public abstract void onAutoFocusCanceled();

    public abstract void onAutoFocusFailed();

    public abstract void onAutoFocusStart();

    public abstract void onAutoFocusSuccess();

    public abstract void onValidRectChanged(RectF validRect, Rect rect);

    /**
     * Both open outcomes receive the CameraController that tried to open. Success also carries its
     * CameraInfo, failure only a string error code.
     */
    public abstract void onCameraOpenSuccess(CameraController host, MTCamera.CameraInfo cameraInfo);

    public abstract void onCameraOpenFailed(CameraController host, String errorCode);

    public void onCameraError(String errorCode) {
    }

    /**
     * Abstract, unlike the two stop-preview callbacks below, which have empty defaults;
     * beforeStartPreview is the shown caller.
     */
    public abstract void beforeCameraStartPreview(CameraController controller);

    public void afterCameraStopPreview(CameraController controller) {
    }

    public void beforeCameraStopPreview(CameraController controller) {
    }

    public abstract void onCameraPrepared(CameraController controller);

    /**
     * Raw preview bytes with the frame's width and height; the byte layout is whatever preview
     * format the implementation set up.
     */
    public abstract void onPreviewFrame(byte[] data, int width, int height);

    public abstract void afterCameraStartPreview(CameraController controller);

    public abstract void onCameraClosed(CameraController host);

    public abstract void afterTakePicture();

    public abstract void onJpegPictureTaken(MTCamera.PictureData pictureData);

    public void onPictureSizeChanged(MTCamera.PictureSize pictureSize) {
    }

    public abstract void onPreviewSizeChanged(MTCamera.PreviewSize previewSize);

    public abstract void setAutoUpdateEnabled(boolean autoUpdateEnabled);

    public abstract void onPreviewLayoutChanged(int width, int height, Rect previewSurface, int marginX, int marginY, boolean isFull);

    /**
     * Takes the same values as onPreviewLayoutChanged plus isFill.
     */
    public abstract void onPreviewDataChanged(int width, int height, Rect previewSurface, int marginX, int marginY, boolean isFull, boolean isFill);

    public abstract void onDisplayRectChanged(RectF layoutRect, boolean fullFilled, Rect displayRect, boolean fullScreen, Rect surfaceRect);

    public abstract void updateFeature(String key, String value);

    public void onLayoutSizeChanged(MTCameraLayout layout, Rect previewSize, Rect viewportSize) {
    }

    /**
     * The boolean result tells the caller whether the given controller was taken on.
     */
    public abstract boolean changeBaseCamera(CameraController cameraController);

    public abstract void enterAppInteractionMode();

    public void onCaptureEnded() {
    }

    public void onCaptureStarted() {
    }

    public void onTakePictureFailed() {
    }

    public void onFocusModeChanged(String reason) {
    }

    public void onCameraStateChanged(String state) {
    }

    public void updateDisplayRotation(int rotation) {
    }

    public abstract void dispatchFirstFrameCallback();

    public abstract void resetPreviewParams(boolean animEnabled);

    public void beforeOpenCamera() {
    }

    /**
     * The camera is about to stop its preview: its listeners hear it with the base camera that
     * runs it, while frames may still arrive.
     */
    public void beforeStopPreview() {
        // getController is abstract, so the subclass decides which controller is passed here and
        // whether it may be null.
        beforeCameraStopPreview(getController());
    }

    /**
     * The camera is about to start its preview: its listeners hear it with the base camera that
     * runs it.
     */
    public void beforeStartPreview() {
        // Same pattern as beforeStopPreview, but the callback it reaches is abstract, so every
        // subclass must handle the start notice.
        beforeCameraStartPreview(getController());
    }

    public abstract CameraController getController();

    public abstract void openPreviewFrameCallback();

    public abstract void disablePreviewFrameCallbackIfPossible();
}
