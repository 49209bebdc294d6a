/*
 * Wraps one ARCore Session for the camera pipeline: it checks whether ARCore is available, asks
 * for install or update, creates a front or back session, and drives each frame on the GL thread.
 * Per-frame results go to three providers: view/projection matrices, frame info, and tracked
 * faces. Session lifecycle events go to an ArCoreListener. setListener must come before
 * createSession, pause, resume or close, since those call the listener without a null check.
 * createSession must succeed before updateFrame, which uses the session directly. The stopping
 * flag and the cached display geometry are shared between the lifecycle calls and the frame loop.
 */
package com.renvozo.library.arcore;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLES20;
import android.os.Handler;

import androidx.annotation.MainThread;

import com.google.ar.core.ArCoreApk;
import com.google.ar.core.AugmentedFace;
import com.google.ar.core.Camera;
import com.google.ar.core.Config;
import com.google.ar.core.Coordinates2d;
import com.google.ar.core.Frame;
import com.google.ar.core.Session;
import com.google.ar.core.TrackingState;
import com.google.ar.core.exceptions.CameraNotAvailableException;
import com.google.ar.core.exceptions.UnavailableApkTooOldException;
import com.google.ar.core.exceptions.UnavailableArcoreNotInstalledException;
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException;
import com.google.ar.core.exceptions.UnavailableSdkTooOldException;
import com.google.ar.core.exceptions.UnavailableUserDeclinedInstallationException;
import com.renvozo.library.arcore.camera.listener.ArCoreListener;
import com.renvozo.library.arcore2.ArCoreDetectProvider;
import com.renvozo.library.arcore2.ArCoreInfoProvider;
import com.renvozo.library.arcore2.AugmentedFacesProvider;
import com.renvozo.library.camera.CameraContainer;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.camera.engine.GlConstants;
import com.renvozo.library.render.core.annotation.GlThread;
import com.res.ANRTrace;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * ArCore会话管理类
 */
public class ArCoreSessionManager {

    private static final String TAG = "ArCoreCameraManager";

    /**
     * Null until createSession succeeds, and reset to null by closeSession or a failed resume;
     * pause, resume and close do nothing while it is null.
     */
    private Session session;

    /**
     * Set after the first failed install check, so later createSession calls pass
     * shouldRequestInstall as false and the install prompt is not raised again.
     */
    private boolean installRequested;

    private ArCoreDetectProvider matrixFeature;
    private AugmentedFacesProvider faceFeature;
    private ArCoreInfoProvider frameFeature;

    /**
     * Stays null until checkSupport gets a definite availability; the callback is only invoked
     * once it is non-null.
     */
    private Boolean supported;

    /**
     * Reused 16-float buffers, so updateFrame allocates no matrices per frame; they are filled
     * only when matrixFeature asks for data.
     */
    private float[] projectionMatrix = new float[16];
    private float[] viewMatrix = new float[16];

    private List<AugmentedFace> trackedFaces = new ArrayList<>();

    /**
     * Checked again between the expensive steps of updateFrame, so a stop set through setStopping
     * takes effect part way through a frame.
     */
    private boolean stopping;

    /**
     * Last geometry passed to setDisplayGeometry; closeSession zeroes it so the first valid
     * viewport of a new session always differs and is applied.
     */
    private int displayRotation;
    private int viewWidth;
    private int viewHeight;

    private ArCoreListener listener;
    /**
     * Starts null, so the first frame always reports a tracking change from null to the current
     * state.
     */
    private TrackingState lastTrackingState;

    public ArCoreSessionManager(ArCoreDetectProvider matrixFeature, AugmentedFacesProvider faceFeature,
            ArCoreInfoProvider frameFeature) {
        this.matrixFeature = matrixFeature;
        this.faceFeature = faceFeature;
        this.frameFeature = frameFeature;
    }

    void setListener(ArCoreListener listener) {
        ANRTrace.enter(43243);
        this.listener = listener;
        ANRTrace.exit(43243);
    }

    /**
     * 检查是否支持AR Core
     *
     * @param context context
     */
    @MainThread
    public void checkSupport(Context context, SupportCallback callback) {
        ANRTrace.enter(43244);
        // While ARCore is still checking, the check is re-posted every 200 ms on the calling
        // thread's Looper, and this pass sets no result.
        ArCoreApk.Availability availability = checkAvailability(context);
        if (availability == ArCoreApk.Availability.UNKNOWN_CHECKING) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug(TAG, "ArCore support request is running,check later");
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ANRTrace.enter(43054);
                    checkSupport(context, callback);
                    ANRTrace.exit(43054);
                }
            }, 200L);
        } else if (availability == ArCoreApk.Availability.SUPPORTED_INSTALLED
                || availability == ArCoreApk.Availability.SUPPORTED_NOT_INSTALLED
                || availability == ArCoreApk.Availability.SUPPORTED_APK_TOO_OLD) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug(TAG, "ar core is support status is " + availability.toString());
            }
            supported = true;
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug(TAG, "ArCore check is support");
            }
        } else if (availability == ArCoreApk.Availability.UNKNOWN_ERROR
                || availability == ArCoreApk.Availability.UNKNOWN_TIMED_OUT) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.error(TAG, "get ar core support error : " + availability.toString());
            }
            supported = false;
        } else {
            supported = false;
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug(TAG, "ArCore check is not support");
            }
        }

        if (supported != null && callback != null) {
            callback.onResult(supported);
        }
        ANRTrace.exit(43244);
    }

    /**
     * 获取AR Core安装状态
     *
     * @param context [{@link Context}]
     * @return [{@link ArCoreApk.Availability}]
     */
    public static ArCoreApk.Availability checkAvailability(Context context) {
        // Any exception is mapped to UNKNOWN_ERROR, which checkSupport treats as unsupported.
        ANRTrace.enter(43252);
        try {
            return ArCoreApk.getInstance().checkAvailability(context);
        } catch (Exception e) {
            ThrottledCameraLog.printStackTrace(TAG, e);
            return ArCoreApk.Availability.UNKNOWN_ERROR;
        } finally {
            ANRTrace.exit(43252);
        }
    }

    /**
     * Returns true only when ARCore reports INSTALLED; INSTALL_REQUESTED, other statuses and all
     * exceptions give false. recreateInfo true tells ARCore the user was already informed, and
     * shouldRequestInstall false makes this a check that raises no install prompt.
     */
    public static boolean requestInstall(Activity context, boolean recreateInfo, boolean shouldRequestInstall) {
        ANRTrace.enter(43253);
        ArCoreApk.UserMessageType userMessageMode = recreateInfo ? ArCoreApk.UserMessageType.USER_ALREADY_INFORMED
                : ArCoreApk.UserMessageType.FEATURE;

        boolean result = true;

        String message = null;
        Exception exception = null;
        try {
            ArCoreApk.InstallStatus status = ArCoreApk.getInstance().requestInstall(context,
                    shouldRequestInstall,
                    ArCoreApk.InstallBehavior.REQUIRED,
                    userMessageMode);

            switch (status) {
                case INSTALL_REQUESTED:
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.debug(TAG, "requestInstall INSTALL_REQUESTED");
                    }
                    result = false;
                    break;
                case INSTALLED:
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.debug(TAG, "requestInstall INSTALLED");
                    }
                    result = true;
                    break;
                default:
                    result = false;
                    break;
            }
        } catch (UnavailableUserDeclinedInstallationException e) {
            message = "Please install ARCore";
            exception = e;
            result = false;
        } catch (UnavailableDeviceNotCompatibleException e) {
            message = "This device does not support AR";
            exception = e;
            result = false;
        } catch (Exception e) {
            message = "Failed to create AR session";
            exception = e;
            result = false;
        }

        // Only logs the collected failure; every catch branch has already set result to false.
        if (message != null && exception != null) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.errorWithCause(TAG, message, exception);
            }
            result = false;
        }
        ANRTrace.exit(43253);
        return result;
    }

    /**
     * Sizes of zero or less are ignored. The session geometry is pushed only when rotation, width
     * or height changed. For example, 1080x1920 at rotation 0 followed by 1920x1080 at rotation 1
     * gives exactly one setDisplayGeometry call.
     */
    private void updateSessionIfNeeded(int deviceOrientation, int viewportWidth, int viewportHeight) {
        ANRTrace.enter(43251);
        if (viewportWidth <= 0 || viewportHeight <= 0) {
            ANRTrace.exit(43251);
            return;
        }

        if (displayRotation != deviceOrientation
                || viewportWidth != viewWidth
                || viewportHeight != viewHeight) {
            viewWidth = viewportWidth;
            viewHeight = viewportHeight;
            displayRotation = deviceOrientation;
            ThrottledCameraLog.debug(TAG, "updateSessionIfNeeded 0 " + viewportWidth + " " + viewportHeight);
            session.setDisplayGeometry(displayRotation, viewportWidth, viewportHeight);
        }

        ANRTrace.exit(43251);
    }

    /**
     * 创建Session
     */
    public void createSession(CameraContainer container, final ArCoreCamera input, String lensFacing) {
        ANRTrace.enter(43245);
        // Creation only happens when no session exists; a second call while one is open does
        // nothing.
        if (session == null) {
            // Ensure that ARCore is installed and up-to-date.
            if (!requestInstall(container.getActivity(), false, !installRequested)) {
                installRequested = true;
                listener.onArCoreUnavailable();
                ANRTrace.exit(43245);
                return;
            }

            Exception exception = null;
            String message = null;
            try {
                listener.beforeSessionCreate();
                // Create the session based on front or back camera setting.

                Config config;
                // Only the exact string "FRONT_FACING" selects the front camera with 3D face mesh
                // tracking. Any other value, including null, opens the back camera.
                if ("FRONT_FACING".equals(lensFacing)) {
                    // Front-facing.
                    session = new Session(container.getContext(), EnumSet.of(Session.Feature.FRONT_CAMERA));
                    config = new Config(session);

                    config.setAugmentedFaceMode(Config.AugmentedFaceMode.MESH3D);

                    // Enable auto focus mode while ARCore is running.
                    config.setFocusMode(Config.FocusMode.AUTO);
                } else {
                    // Back-facing.
                    session = new Session(container.getContext());
                    // Enable auto focus mode while ARCore is running.
                    config = new Config(session);
                    config.setFocusMode(Config.FocusMode.AUTO);
                }
                session.configure(config);

                //通知session已创建
                listener.afterSessionCreated(input, session, null);
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.debug(TAG, "create session success");
                }
            } catch (UnavailableArcoreNotInstalledException e) {
                message = "Please install ARCore";
                exception = e;
            } catch (UnavailableApkTooOldException e) {
                message = "Please update ARCore";
                exception = e;
            } catch (UnavailableSdkTooOldException e) {
                message = "Please update this app";
                exception = e;
            } catch (UnavailableDeviceNotCompatibleException e) {
                message = "This device does not support AR";
                exception = e;
            } catch (Exception e) {
                message = "Failed to create AR session";
                exception = e;
            }

            // The specific message is only logged; the listener always receives the same fixed
            // error code whatever the cause.
            if (exception != null) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.errorWithCause(TAG, message, exception);
                }
                listener.onError("OPEN_AR_CORE_SESSION_ERROR");
            }
        }
        ANRTrace.exit(43245);
    }

    /**
     * Returns null when the frame was processed and is usable; otherwise it returns a short reason
     * string. Display geometry is updated before the stopping check, so a stopping input still
     * records viewport changes.
     */
    @GlThread
    String updateFrame(int[] textures, int displayRotation, int curWidth, int curHeight,
            FloatBuffer vertexCoordinateBuffer) {
        ANRTrace.enter(43247);
        updateSessionIfNeeded(displayRotation, curWidth, curHeight);
        if (stopping) {
            ANRTrace.exit(43247);
            return "ARCore input is stopping";
        }

        // Clear screen to notify driver it should not load any pixels from previous frame.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

        // Set the camera texture name.
        session.setCameraTextureName(textures[0]); //假设texture只会传一个

        try {
            if (stopping) {
                return "ARCore input is stopping";
            }
            Frame frame = session.update();
            Camera camera = frame.getCamera();
            //获取TrackingState状态
            TrackingState currentTrackingState = camera.getTrackingState();
            // The listener is told only on transitions, for example PAUSED to TRACKING, not on
            // every frame.
            if (lastTrackingState != currentTrackingState) {
                listener.onTrackingStateChanged(lastTrackingState, currentTrackingState);
                lastTrackingState = currentTrackingState;
            }

            // Vertex positions are remapped to camera texture coordinates only when ARCore reports
            // changed geometry. The result is written into the caller's buffer, which must keep
            // its contents between frames.
            if (frame.hasDisplayGeometryChanged()) {
                frame.transformCoordinates2d(
                        Coordinates2d.OPENGL_NORMALIZED_DEVICE_COORDINATES, GlConstants.VERTEX_BUFFER,
                        Coordinates2d.TEXTURE_NORMALIZED, vertexCoordinateBuffer);
            }

            if (stopping) {
                return "ARCore input is stopping";
            }

            //如果检测插件没有被添加就不计算每帧矩阵
            if (matrixFeature.isDataRequired()) {
                // Near and far clip planes of 0.001 and 10000 are passed to ARCore for the
                // projection.
                camera.getProjectionMatrix(projectionMatrix, 0, 0.001f, 10000f);
                camera.getViewMatrix(viewMatrix, 0);
                matrixFeature.updateMatrices(viewMatrix, projectionMatrix);
            }

            if (frameFeature.isEnabled()) {
                frameFeature.updateInfo(session, camera, frame);
            }

            if (stopping) {
                return "ARCore input is stopping";
            }

            // Only faces currently in TRACKING state are handed on; the list is cleared each
            // frame, so faces that are paused or lost drop out.
            if (faceFeature.isDataRequired()) {
                trackedFaces.clear();
                for (AugmentedFace face : session.getAllTrackables(AugmentedFace.class)) {
                    if (face.getTrackingState() == TrackingState.TRACKING) {
                        trackedFaces.add(face);
                    }
                }
                faceFeature.updateFaces(trackedFaces);
            }

            // A zero timestamp is reported as not ready, even though the providers above already
            // received data from this frame.
            if (0 == frame.getTimestamp()) {
                return "camera frame not ready";
            }

            return null;
        } catch (CameraNotAvailableException e) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.printStackTrace(TAG, e);
            }
            return e.getMessage();
        } finally {
            ANRTrace.exit(43247);
        }
    }

    /**
     * Must be set before tearing down the session so that updateFrame stops touching it.
     */
    void setStopping(boolean stop) {
        ANRTrace.enter(43248);
        this.stopping = stop;
        ANRTrace.exit(43248);
    }

    void pauseSession() {
        ANRTrace.enter(43249);
        if (session != null) {
            listener.beforeSessionPause();
            session.pause();
            listener.afterSessionPause();
        }
        ANRTrace.exit(43249);
    }

    /**
     * If the camera is unavailable, the session reference is dropped without close and an error
     * code is sent; a later createSession then builds a new session.
     */
    public void resume() {
        ANRTrace.enter(43246);
        if (session != null) {
            try {
                listener.beforeSessionResume();
                session.resume();
                listener.afterSessionResume();
            } catch (CameraNotAvailableException e) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.error(TAG, "Camera not available. Please restart the app.");
                }
                session = null;
                listener.onError("AR_CORE_CAMERA_NOT_AVAILABLE");
            }
        }
        ANRTrace.exit(43246);
    }

    /**
     * Geometry is zeroed so the next session gets setDisplayGeometry on its first frame with a
     * valid viewport.
     */
    void closeSession() {
        ANRTrace.enter(43250);
        if (session != null) {
            listener.beforeSessionClose();
            session.close();
            session = null;
            viewWidth = viewHeight = displayRotation = 0;
            listener.afterSessionClose();
        }
        ANRTrace.exit(43250);
    }

    /**
     * Receives the result of checkSupport, only after availability is no longer UNKNOWN_CHECKING.
     */
    interface SupportCallback {

        void onResult(boolean supported);
    }
}
