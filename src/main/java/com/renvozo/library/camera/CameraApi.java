/*
 * Turns the base camera's many listener calls into the camera's own steps. Rect, touch and size
 * calls are forwarded under other names; the size calls are filtered by runtime subtype. Every
 * controller state, event and action call goes through runOnMain, so the implementer's steps
 * always run on the main thread. Those posted steps ignore the controller the event carried and
 * call getController() when they run, not when the event arrived. An implementer supplies the
 * abstract steps and getController(); the defaults wire them to the listeners.
 */
package com.renvozo.library.camera;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.renvozo.library.camera.basecamera.CameraController;

/**
 * What the camera hears from the parts under it: the base camera's preview frames, the surface
 * rect helper's rects and the camera layout's touches and layout changes.
 */
public interface CameraApi extends CameraController.PreviewCallback, SurfaceRectHelper.RectListener,
        MTCameraLayout.CameraLayoutCallback, CameraController.StateListener, CameraController.EventListener,
        CameraController.ActionListener {

    void onPreviewSizeChanged(MTCamera.PreviewSize previewSize);

    void onPictureSizeChanged(MTCamera.PictureSize pictureSize);

    /** The base camera reports the preview size it now uses. */
    @Override
    default void onEventPictureTaken(MTCamera.PictureInfo previewSize) {
        // Only a PreviewSize gets through; any other PictureInfo, for example a plain
        // PictureInfo(1280, 720), is dropped without a call.
        if (previewSize instanceof MTCamera.PreviewSize) {
            onPreviewSizeChanged((MTCamera.PreviewSize) previewSize);
        }
    }

    /** The base camera reports the picture size it now uses. */
    @Override
    default void onEventFrameInfo(MTCamera.FrameInfo pictureSize) {
        // Only a PictureSize gets through; a FrameInfo of another kind, including
        // FrameInfo.DEFAULT_SIZE, is dropped.
        if (pictureSize instanceof MTCamera.PictureSize) {
            onPictureSizeChanged((MTCamera.PictureSize) pictureSize);
        }
    }

    // The rect helper's two calls under the names the camera handles them by.

    void onDisplayRectChanged(RectF layoutRect, boolean fullFilled, Rect displayRect, boolean fullScreen, Rect surfaceRect);

    void onValidRectChanged(RectF validRect, Rect rect);

    @Override
    default void onRectsUpdated(RectF validRect, boolean isDisplayRectChanged, Rect displayRect, boolean isRectChanged, Rect previewRect) {
        // The arguments are passed on by position only: validRect arrives as layoutRect,
        // isDisplayRectChanged as fullFilled, and so on, so the two signatures must keep the same
        // order.
        onDisplayRectChanged(validRect, isDisplayRectChanged, displayRect, isRectChanged, previewRect);
    }

    /**
     * The two-argument onDisplayRectChanged is the helper's call and the five-argument one is the
     * camera's own; Java tells them apart by arity.
     */
    @Override
    default void onDisplayRectChanged(RectF validRect, Rect displayRect) {
        onValidRectChanged(validRect, displayRect);
    }

    /** A tap the gesture detector confirmed, and whether it fell inside the display area. */
    void onTapEvent(MotionEvent e1, MotionEvent e2, boolean handled);

    @Override
    default void onSingleTapInDisplayArea(MotionEvent motionEvent, MotionEvent e, boolean isInArea) {
        // isInArea arrives as the handled flag of onTapEvent.
        onTapEvent(motionEvent, e, isInArea);
    }

    // ---- The base camera's events, handed to the camera's own steps on the main thread ----

    CameraController getController();

    /**
     * The defaults below call these steps on the main thread, always passing getController() in
     * place of the camera argument the event carried.
     */
    void onCameraOpenSuccess(CameraController host, MTCamera.CameraInfo cameraInfo);

    void onCameraOpenFailed(CameraController host, String errorCode);

    void onCameraError(String errorCode);

    void onCameraPrepared(CameraController controller);

    void onCameraClosed(CameraController host);

    void afterCameraStartPreview(CameraController controller);

    void afterCameraStopPreview(CameraController controller);

    void afterTakePicture();

    void onPictureTaken(MTCamera.CameraParams cameraParams);

    static void runOnMain(Runnable runnable) {
        // On the main thread the step runs inline, before the caller returns. From any other
        // thread a new Handler posts it to the main looper, so it runs later, in the order the
        // posts were made.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /** The opened camera's info: the camera opened. */
    @Override
    default void onEventCameraChanged(CameraController camera, final MTCamera.CameraInfo cameraInfo) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // cameraInfo is captured from the event; the controller is read only when the
                // posted step runs.
                onCameraOpenSuccess(getController(), cameraInfo);
            }
        });
    }

    @Override
    default void onEventPrepared(CameraController camera) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                onCameraPrepared(getController());
            }
        });
    }

    @Override
    default void onEventClosing(CameraController camera) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                onCameraClosed(getController());
            }
        });
    }

    /** A failed open is reported as such; any other failure code as a camera error. */
    @Override
    default void onStateChanged(final String state) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // The four open-stage codes become onCameraOpenFailed. Any other string, including
                // null (the constant-first equals gives false), becomes onCameraError.
                if ("OPEN_CAMERA_ERROR".equals(state) || "OPEN_CAMERA_TIMEOUT".equals(state)
                        || "CAMERA_PERMISSION_DENIED".equals(state) || "FAILED_TO_GET_CAMERA_INFO".equals(state)) {
                    onCameraOpenFailed(getController(), state);
                } else {
                    onCameraError(state);
                }
            }
        });
    }

    @Override
    default void onActionStarted() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                afterCameraStartPreview(getController());
            }
        });
    }

    @Override
    default void onActionStopped() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                afterCameraStopPreview(getController());
            }
        });
    }

    /** The Camera2 camera reports a finished preview stop this way. */
    @Override
    default void onEventResumed(CameraController camera) {
        // Goes through onActionStopped rather than calling afterCameraStopPreview directly, so the
        // stop step still lands on the main thread.
        onActionStopped();
    }

    /** The JPEG of a capture arrived. */
    @Override
    default void onActionPreviewSize(final MTCamera.CameraParams params) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // The same params object is handed on, not a copy; any change made to it before
                // the post runs is what onPictureTaken sees.
                onPictureTaken(params);
            }
        });
    }

    /** The capture finished and the camera is ready again. */
    @Override
    default void onActionReady() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                afterTakePicture();
            }
        });
    }
}
