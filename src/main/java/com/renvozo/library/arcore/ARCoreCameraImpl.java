/*
 * Runs an ARCore-backed camera preview. It turns host lifecycle calls into opening, pausing,
 * resuming and closing the ArCoreStateCamera, reacts to that camera's session callbacks through
 * arSessionListener, and forwards nearly every event to components through
 * CameraComponentDispatcher. Preview parameter changes flow applyConfig → configPreviewParams →
 * onPreviewParamsChanged, which either refreshes the cover rect or runs switchAspectRatio, whose
 * layout work is posted to the main thread. Four AtomicBooleans plus arCoreCamera.isProcessing()
 * make up isPreviewing(), which gates both applyConfig and the camera switch, and startSession
 * clears the busy flags. tryOpenArCoreCamera opens only once canOpenCamera is true and a handler
 * is set; it is retried from the support callback, setHandler, create, start, resume and
 * permission grant, so those can arrive in any order.
 */
package com.renvozo.library.arcore;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.OrientationEventListener;
import android.view.View;

import androidx.annotation.AnyThread;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.content.ContextCompat;

import com.google.ar.core.CameraConfig;
import com.google.ar.core.Config;
import com.google.ar.core.Session;
import com.google.ar.core.TrackingState;
import com.renvozo.library.arcore.camera.component.ArComponent;
import com.renvozo.library.arcore.camera.listener.ArSessionListener;
import com.renvozo.library.arcore2.ArCoreDetectProvider;
import com.renvozo.library.arcore2.ArCoreInfoProvider;
import com.renvozo.library.arcore2.AugmentedFacesProvider;
import com.renvozo.library.camera.CameraContainer;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.MTCameraLayout;
import com.renvozo.library.camera.SurfaceRectHelper;
import com.renvozo.library.camera.component.preview.MTSurfaceView;
import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.camera.util.MediaActionSoundHelper;
import com.renvozo.library.camera.util.OrientationListener;
import com.renvozo.library.render.core.annotation.GlThread;

import android.annotation.SuppressLint;
import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
@SuppressLint("ClassNameUpperCameCase")
public class ARCoreCameraImpl extends ArCoreCamera {

    /**
     * Because this is true, the AssertionError checks in checkPreviewSizeChanged and
     * setAspectRatioToCameraInfo never throw.
     */
    static final boolean assertionsDisabled = true;
    /**
     * Set true only by the main-thread runnable that startSession posts, and reset to false on
     * each session frame, session reset, AR resume and aspect switch without a preview-size
     * change. While false, isPreviewing() reports busy; isPaused returns this value as is.
     */
    private final AtomicBoolean firstFrameAvailable = new AtomicBoolean(false);
    /**
     * Raised by switchAspectRatio and cleared by startSession and pauseSession; while set,
     * onArResume re-lays the surface.
     */
    private final AtomicBoolean aspectRatioChanging = new AtomicBoolean(false);
    /**
     * Raised by applyConfig before configPreviewParams; cleared on that method's early returns, on
     * an update that keeps the aspect ratio, and by startSession.
     */
    private final AtomicBoolean previewParamsChanging = new AtomicBoolean(false);
    /**
     * Set just before switchCamera in isSessionRunning; cleared by onCameraSwitched and
     * pauseSession.
     */
    private final AtomicBoolean cameraSwitching = new AtomicBoolean(false);

    /**
     * The builder's camera container; supplies the Context and Activity for permission checks, the
     * orientation listener, layout orientation and every lifecycle dispatch.
     */
    private final CameraContainer cameraContext;

    /**
     * Created once, lazily, by setPreviewView; session callbacks can arrive before that, so each
     * use checks for null.
     */
    private MTCameraLayout cameraLayout;

    /**
     * The builder's hooks; they choose the preview size, rewrite params in configure, give the
     * priority that decides instant placement and name the camera to open.
     */
    private ArCoreCamera.Hooks previewConfigProvider;
    private OrientationListener orientationListener;
    /**
     * Only ever set to true, by onStart3; stopPreview resumes arCoreCamera only after that.
     */
    private boolean resumed;
    /**
     * Only its non-null state is checked here; the handler itself is handed to arCoreCamera.
     */
    private Handler cameraHandler;
    /**
     * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that constructs this object; postToMainThread compares against that looper's thread.
     */
    private Handler mainHandler = new Handler();

    private ArCoreStateCamera arCoreCamera;

    /**
     * Carries the session, aspect ratio and preview size that the hooks and components read.
     */
    private ArCoreCameraInfoImpl cameraInfo = new ArCoreCameraInfoImpl();
    protected NodeServer listenerContainer;
    /**
     * Receives the forwarded events; setBlocked decides whether camera frames reach the AR layer.
     */
    private CameraComponentDispatcher arCoreHelper;

    /**
     * Tracks surface size and preview config and reports display and valid-region rects to
     * previewLayoutListener.
     */
    private SurfaceRectHelper previewHelper;
    /**
     * Filled on session reset; isSessionRunning refuses to switch cameras while it is still null.
     */
    private CameraConfig arCoreConfig;

    /**
     * Because calcNearestRealAspectRatio only computes while this is null, the first value found
     * is kept for all later FULL_SCREEN comparisons.
     */
    private MTCamera.AspectRatio fixedAspectRatio;//类似16:9这么固定的真实比例
    /**
     * Set true by resumeSession, onCreate2 and onStartSession, and false by closeSession;
     * tryOpenArCoreCamera does nothing while false.
     */
    private boolean canOpenCamera;
    /**
     * Last display rect from previewHelper; gives the full-screen height/width when no layout
     * exists and must be non-empty for that calculation to run at all.
     */
    private Rect previewRect = new Rect();
    /**
     * Set on a runtime grant and cleared in pauseSession; while set, onStartSession skips its own
     * open attempt because the grant already made one.
     */
    private final AtomicBoolean cameraPermissionGranted = new AtomicBoolean(false);
    // 是否打开 ar core，由上层传入
    private boolean arCoreEnabled = false;
    /**
     * Replaced rather than mutated in configPreviewParams and setVisible; getParams hands out
     * copies of it.
     */
    private ArCoreCamera.ArCoreParams previewParams = new ArCoreCamera.ArCoreParams();

    /**
     * Receives callbacks from ArCoreStateCamera; most forward to arCoreHelper, and a few first
     * update session, config, layout or first-frame state here.
     */
    private ArSessionListener arSessionListener = new ArSessionListener() {
        // Cached by onArSessionFrame; onSessionReset reads it, so that callback relies on a
        // session frame having arrived first.
        private Session session;

        @Override
        public void onArSessionFrame(final ArCoreCamera camera, Session session, CameraProvider provider) {
            this.session = session;
            cameraInfo.setSession(session);
            initPreviewParams();
            setAspectRatioToCameraInfo();
            configureSession(session);
            // Makes isPreviewing() report busy again until startSession's posted runnable flips
            // the flag back.
            firstFrameAvailable.set(false);
            postToMainThread(new Runnable() {
                @Override
                public void run() {
                    // The posted layout update runs only once setPreviewView has built the layout;
                    // otherwise it just logs.
                    if (cameraLayout != null) {
                        cameraLayout.setCameraOpened(true);
                        updateSurfaceViewLayout();
                    } else if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.error("MTARCoreCameraImpl", "mCameraLayout is null");
                    }
                }
            });

            arCoreHelper.dispatchArSessionFrame(camera, session, cameraInfo);
        }

        @Override
        public void onTrackStateChanged(@Nullable TrackingState oldState, TrackingState newState) {
            arCoreHelper.dispatchTrackingStateChanged(oldState, newState);
        }

        @Override
        public void onSessionTeardown() {
            // Turns layout animation back on after onArAttach switched it off.
            if (cameraLayout != null) {
                cameraLayout.setAnimEnabled(true);
            }
            pauseArCoreSession();
            arCoreHelper.dispatchSessionTeardown();
        }

        @Override
        public void onPreviewStarted() {

        }

        @Override
        public void onPreviewStopped() {

        }

        @Override
        public void onFrameIdle() {

        }

        @Override
        public void onSessionReset() {
            // Starts from the session's current camera config and replaces it with the one for the
            // hook-chosen preview size when cameraInfo has one, so the surface size below follows
            // cameraInfo's preview size.
            arCoreConfig = session.getCameraConfig();
            CameraConfig.FacingDirection facing = arCoreConfig.getFacingDirection();
            CameraConfig config = resolveCameraConfig(session);
            if (config != null) {
                arCoreConfig = config;
                session.setCameraConfig(config);
            }
            MTCamera.Area area = cameraInfo.getPreviewSize();
            previewHelper.setSurfaceSize(new MTCamera.PreviewSize(area.width, area.height));
            firstFrameAvailable.set(false);
            arCoreHelper.dispatchSessionReset();
        }

        @Override
        public void onCameraSwitched() {
            cameraSwitching.set(false);
            arCoreHelper.dispatchCameraSwitched();

        }

        // Returns null when the hooks choose no size or cameraInfo has no config for it; the
        // caller then keeps the session's own config.
        private CameraConfig resolveCameraConfig(Session session) {
            CameraConfig config = null;
            MTCamera.PreviewSize previewSize = previewConfigProvider.selectPreviewSize(cameraInfo);
            if (previewSize != null) {
                config = cameraInfo.getCameraConfig(previewSize);
            }

            return config;
        }

        @Override
        public void onArSessionUpdate() {
            arCoreHelper.dispatchArSessionUpdate();
        }

        @Override
        public void onArAttach() {
            arCoreHelper.dispatchArAttach();
            if (cameraLayout != null) {
                cameraLayout.setAnimEnabled(false);
            }
        }

        @Override
        public void onArDetach() {
            arCoreHelper.dispatchArDetach();
        }

        @Override
        public void onArMessage(String message) {
            arCoreHelper.dispatchArMessage(message);
        }

        @Override
        public void onArResume() {
            firstFrameAvailable.set(false);
            // A surface relayout happens on resume only while an aspect switch is still in
            // progress.
            if (aspectRatioChanging.get()) {
                updateSurfaceViewLayout();
            }
            arCoreHelper.dispatchArResume();
        }

        @Override
        public void onArStart() {
            arCoreHelper.dispatchArStart();
        }

        @Override
        public void onArRelease() {
            arCoreHelper.dispatchArRelease();
        }

        @Override
        public void onAfterStopPreview() {
            arCoreHelper.dispatchAfterStopPreview();
        }
    };

    /**
     * Stores each new display rect in previewRect before forwarding, so a later full-screen ratio
     * calculation can use it when no layout exists.
     */
    private SurfaceRectHelper.RectListener previewLayoutListener = new SurfaceRectHelper.RectListener() {
        @Override
        public void onRectsUpdated(RectF validSurfaceRegion,
                                   boolean displayChanged, Rect newDisplayRect,
                                   boolean validRegionChanged, Rect newValidRegion) {
            previewRect.set(newDisplayRect);
            arCoreHelper.dispatchRectsUpdated(validSurfaceRegion, displayChanged, newDisplayRect,
                    validRegionChanged, newValidRegion);
        }

        @Override
        public void onDisplayRectChanged(RectF validSurfaceRegion, Rect newDisplayRect) {
            arCoreHelper.dispatchDisplayRectChanged(validSurfaceRegion, newDisplayRect);
        }
    };

    /**
     * The dispatcher and state camera are built before checkSupport; if that callback runs
     * synchronously, canOpenCamera is still false, so tryOpenArCoreCamera only logs and the camera
     * opens on a later retry.
     */
    public ARCoreCameraImpl(ArCoreCamera.Builder builder, ArCoreDetectProvider detectProvider,
                            AugmentedFacesProvider augmentedFacesProvider,
                            ArCoreInfoProvider arCoreInfoProvider) {
        arCoreHelper = new CameraComponentDispatcher(builder.params, this);
        ArCoreSessionManager sessionManager = new ArCoreSessionManager(detectProvider, augmentedFacesProvider,
                arCoreInfoProvider);
        arCoreCamera = new ArCoreStateCamera(sessionManager, arSessionListener);
        // 等支持情况得到结果之后再打开相机
        sessionManager.checkSupport(builder.camera.getContext(), new ArCoreSessionManager.SupportCallback() {
            @Override
            public void onResult(boolean isSupport) {
                if (isSupport) {
                    tryOpenArCoreCamera();
                }
            }
        });
        cameraContext = builder.camera;
        listenerContainer = builder.params;
        previewConfigProvider = builder.hooks;

        arCoreEnabled = builder.enabled;
        previewHelper = new SurfaceRectHelper(previewLayoutListener);
        orientationListener = new OrientationListener(cameraContext.getContext(), new ArOrientationListener
                ());
        // 如果不需要创建 ARCoreSession 则不转发 camera frame 给 Ar 层
        if (!arCoreEnabled) {
            // With AR disabled, this blocking is never lifted by the shown code, because
            // pauseSession and tryOpenArCoreCamera toggle blocking only when AR is enabled.
            arCoreHelper.setBlocked(true);
        }
    }

    /**
     * Reads, edits and writes back the session's whole Config so other settings keep their current
     * values.
     */
    private void configureSession(Session session) {
        Config config = session.getConfig();
        config.setInstantPlacementMode(getInstantPlacementMode(cameraInfo));
        session.configure(config);
    }

    @NonNull
    private Config.InstantPlacementMode getInstantPlacementMode(ArCoreCamera.CameraProvider provider) {
        int priority = previewConfigProvider.getPriority(provider);
        return priority == 1 ? Config.InstantPlacementMode.ENABLED : Config.InstantPlacementMode.DISABLED;
    }

    @GlThread
    @Override
    public void setAutoFocus(boolean autoFocus) {
        arCoreCamera.setGlEnabled(autoFocus);
    }

    @Override
    public boolean applyConfig(ArCoreCamera.ArCoreParams params) {
        boolean isProcessing = isPreviewing();
        if (isProcessing) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.warn("MTARCoreCameraImpl", "Failed to set preview params: isCameraProcessing = " + isProcessing);
            }
            return false;
        }

        // fullscreen的时候，预览边距只能为0
        if (params != null && params.aspectRatio == MTCamera.AspectRatios.FULL_SCREEN) {
            if (params.marginTop != 0) {
                params.marginTop = 0;
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.warn("MTARCoreCameraImpl", "Rest preview margin top 0.");
                }
            }
            if (params.marginBottom != 0) {
                params.marginBottom = 0;
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.warn("MTARCoreCameraImpl", "Rest preview margin bottom 0.");
                }
            }
            if (params.marginLeft != 0) {
                params.marginLeft = 0;
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.warn("MTARCoreCameraImpl", "Rest preview margin left 0.");
                }
            }
            if (params.marginRight != 0) {
                params.marginRight = 0;
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.warn("MTARCoreCameraImpl", "Rest preview margin right 0.");
                }
            }
        }

        // Raised before the change so concurrent callers see busy; configPreviewParams or
        // onPreviewParamsChanged clears it, or startSession does after an aspect switch.
        previewParamsChanging.set(true);
        return configPreviewParams(params);
    }

    // 切换摄像头，相机处理中或尚无配置时失败
    @Override
    public boolean isSessionRunning() {
        // Switches the camera when a config exists and nothing is busy; it locks on this, the same
        // monitor as tryOpenArCoreCamera, startPreview and stopPreview.
        synchronized (this) {
            if (arCoreConfig != null) {
                if (isPreviewing()) {
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.warn("MTARCoreCameraImpl", "Failed to switch camera for camera is processing.");
                    }
                    return false;
                }
                cameraSwitching.set(true);
                arCoreCamera.switchCamera(arCoreConfig, cameraContext, this);
                return true;
            } else {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.warn("MTARCoreCameraImpl", "Failed to switch camera for mCurrentArCoreConfig is null.");
                }
                return false;
            }
        }
    }

    private boolean configPreviewParams(ArCoreParams previewParams) {
        // A false result from arCoreCamera.onDestroy() aborts the update before previewParams is
        // touched, and drops the changing flag applyConfig raised.
        if (!arCoreCamera.onDestroy()) {
            previewParamsChanging.set(false);
            return false;
        }

        // Null params or params equal to the current ones are a no-op returning false; for
        // example, hooks that return unchanged params from initPreviewParams change nothing.
        if (previewParams == null || this.previewParams.equals(previewParams)) {
            previewParamsChanging.set(false);

            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug("MTARCoreCameraImpl", "configPreviewParams fail previewParams:" + previewParams + ",mPreviewParams:" + this.previewParams);
            }

            return false;
        }

        // The old copy is taken before replacing, and the new object is stored by reference, so
        // later edits by the caller reach the stored params.
        ArCoreParams oldPreviewParams = this.previewParams.copy();
        this.previewParams = previewParams;
        onPreviewParamsChanged(this.previewParams, oldPreviewParams);
        return true;
    }

    /**
     * 当preview参数发生改变的时候，尝试对preview进行更新
     */
    private void onPreviewParamsChanged(@NonNull ArCoreParams newParams, @NonNull ArCoreParams oldParams) {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug("MTARCoreCameraImpl", "On preview params changed:" + "\nNewParams: " + newParams + "\nOldParams: " + oldParams);
        }

        // Both ratios must be non-null for anything to happen.
        if (oldParams.aspectRatio != null && newParams.aspectRatio != null) {
            // A real ratio change takes the switch path, which leaves aspectRatioChanging set
            // until startSession; otherwise only cameraInfo and, if previewHelper reports a config
            // change, the cover rect are refreshed.
            if (isAspectRatioChanged(oldParams.aspectRatio, newParams.aspectRatio)) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.debug("MTARCoreCameraImpl", "Aspect ratio changed from " + oldParams.aspectRatio + " to " + newParams.aspectRatio);
                }
                switchAspectRatio(newParams.aspectRatio, oldParams.aspectRatio);
            } else {
                setAspectRatioToCameraInfo();
                if (previewHelper.updateCameraConfig(this.previewParams)) {
                    updateCoverView();
                }
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.debug("MTARCoreCameraImpl", "Aspect ratio no changed.");
                }
                previewParamsChanging.set(false);
            }
        } else if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.error("MTARCoreCameraImpl", "old or new aspectRatio is null ");
        }
    }

    /**
     * Runs only for FULL_SCREEN with no cached ratio and a non-empty previewRect. The ratio is
     * height/width of the layout, or of previewRect without one; for example, a layout 1080 wide
     * and 2160 tall gives 2.0, and the candidate whose getRatio() is nearest 2.0 wins, the earlier
     * one on a tie because the comparison is strict.
     */
    private void calcNearestRealAspectRatio(@NonNull MTCamera.AspectRatio newAspectRatio) {
        if (newAspectRatio == MTCamera.AspectRatios.FULL_SCREEN
                && getFixedAspectRatio() == null && previewRect != null
                && previewRect.width() > 0) {
            ThrottledCameraLog.debug("MTARCoreCameraImpl", "afterAspectRatioChanged,AspectRatio is full screen,calc nearest real ratio");
            float fullRatio;
            if (cameraLayout != null) {
                fullRatio = (float) cameraLayout.getHeight() / (float) cameraLayout.getWidth();
            } else {
                fullRatio = (float) previewRect.height() / (float) previewRect.width();
            }
            MTCamera.AspectRatio realAspectRatio = null;
            // An exact float match with 4:3 or 16:9 is taken first; any other value goes to the
            // nearest-ratio search.
            if (fullRatio == MTCamera.AspectRatios.RATIO_4_3.getRatio()) {
                realAspectRatio = MTCamera.AspectRatios.RATIO_4_3;
            } else if (fullRatio == MTCamera.AspectRatios.RATIO_16_9.getRatio()) {
                realAspectRatio = MTCamera.AspectRatios.RATIO_16_9;
            }
            if (realAspectRatio == null) {
                float minValue = Float.MAX_VALUE;
                for (MTCamera.AspectRatio ratio : MTCamera.aspectRatios) {
                    if (Math.abs(ratio.getRatio() - fullRatio) < minValue) {
                        minValue = Math.abs(ratio.getRatio() - fullRatio);
                        realAspectRatio = ratio;
                    }
                }
            }
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug("MTARCoreCameraImpl", "calc nearest real ratio is " + realAspectRatio);
            }
            setFixedAspectRatio(realAspectRatio);
        }
    }

    /**
     * FULL_SCREEN on either side is replaced by the cached real ratio before comparing, so
     * FULL_SCREEN resolved to 16:9 followed by an explicit 16:9 counts as unchanged, and so do two
     * FULL_SCREEN values.
     */
    private boolean isAspectRatioChanged(MTCamera.AspectRatio oldAspectRatio, MTCamera.AspectRatio newAspectRatio) {
        //根据具体的机型计算出实际显示区域比例
        MTCamera.AspectRatio realAspectRatio = newAspectRatio;
        if (realAspectRatio == MTCamera.AspectRatios.FULL_SCREEN) {
            calcNearestRealAspectRatio(newAspectRatio);
            realAspectRatio = getFixedAspectRatio() != null ? getFixedAspectRatio() : realAspectRatio;
        }
        MTCamera.AspectRatio realOldRatio = oldAspectRatio;
        if (realOldRatio == MTCamera.AspectRatios.FULL_SCREEN) {
            calcNearestRealAspectRatio(oldAspectRatio);
            realOldRatio = getFixedAspectRatio() != null ? getFixedAspectRatio() : oldAspectRatio;
        }
        return realAspectRatio != null && !realAspectRatio.equals(realOldRatio);
    }

    /**
     * The cover-update need is computed before any state changes, and the new ratio goes into
     * cameraInfo before checkPreviewSizeChanged so the hooks pick a size for the new ratio.
     */
    private void switchAspectRatio(@NonNull MTCamera.AspectRatio newAspectRatio, @NonNull MTCamera.AspectRatio
            oldAspectRatio) {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug("MTARCoreCameraImpl", "----------------------- Switch Aspect Ratio Start ------------------------");
            ThrottledCameraLog.debug("MTARCoreCameraImpl", "Switch aspect ratio from " + oldAspectRatio + " to " + newAspectRatio);
        }
        final boolean coverUpdateNeeded = previewHelper.updateCameraConfig(previewParams);
        aspectRatioChanging.set(true);
        this.setAspectRatioToCameraInfo();

        final boolean previewSizeChanged = this.checkPreviewSizeChanged();
        // The cover is shown first so a changed display area or preview size is hidden while the
        // preview reconfigures.
        if ((cameraLayout != null && cameraLayout.hasDisplayAreaChanged()) || previewSizeChanged) {
            callbackOnShowPreviewCover();
        }
        notifyAspectRatioSwitched(newAspectRatio, oldAspectRatio);
        // On the main thread, a new preview size restarts the preview; otherwise the first-frame
        // flag is cleared and the pause dispatch is posted as a later message, after the layout
        // refresh when the display area changed.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.debug("MTARCoreCameraImpl", "onAspectRatioChanged post run");
                }
                if (coverUpdateNeeded) {
                    updateCoverView();
                }
                if (previewSizeChanged) {
                    arCoreCamera.restartPreview();
                } else {
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.debug("MTARCoreCameraImpl", "onAspectRatioChanged post firstFrameAvailable : " + firstFrameAvailable.get());
                    }
                    firstFrameAvailable.set(false);
                    if (cameraLayout != null && cameraLayout.hasDisplayAreaChanged()) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // 调整了 layout，刷信息
                                updateSurfaceViewLayout();
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        pauseArCoreSession();
                                    }
                                });
                            }
                        });
                    } else {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                pauseArCoreSession();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * A null size from the hooks counts as no change; otherwise Area equality against cameraInfo
     * decides.
     */
    private boolean checkPreviewSizeChanged() {
        if (!assertionsDisabled && cameraInfo == null) {
            throw new AssertionError("Camera info must not be null on config preview size.");
        }

        MTCamera.Area newPreviewSize = previewConfigProvider.selectPreviewSize(cameraInfo);
        if (newPreviewSize == null) {
            return false;
        }

        if (!newPreviewSize.equals(cameraInfo.getPreviewSize())) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug("MTARCoreCameraImpl", "Preview size changed from " + cameraInfo.getPreviewSize() + " to " + newPreviewSize);
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the current previewParams ratio, so it must run after previewParams is updated.
     */
    private void setAspectRatioToCameraInfo() {
        if (!assertionsDisabled && cameraInfo == null) {
            throw new AssertionError("Camera info must not be null on config aspect ratio.");
        }

        cameraInfo.setAspectRatio(previewParams.aspectRatio);
    }

    private MTCamera.AspectRatio getFixedAspectRatio() {
        return fixedAspectRatio;
    }

    private void setFixedAspectRatio(MTCamera.AspectRatio fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
    }

    /**
     * The hooks get a copy, so the current params stay intact for the equality check in
     * configPreviewParams.
     */
    private void initPreviewParams() {
        ArCoreParams initPreviewParams = previewConfigProvider.configure(previewParams.copy());
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug("MTARCoreCameraImpl", "Initialize preview params: " + initPreviewParams);
        }

        configPreviewParams(initPreviewParams);
    }

    /**
     * Sets the surface size from cameraInfo and then refreshes the layout display area; it runs
     * inline on the main thread and is posted from any other thread.
     */
    private void updateSurfaceViewLayout() {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug("MTCameraImpl", "updateSurfaceViewLayout is called and waite to run");
        }
        postToMainThread(new Runnable() {
            @Override
            public void run() {
                if (cameraInfo == null || cameraLayout == null) {
                    return;
                }

                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.debug("MTARCoreCameraImpl", "Update surface rect.");
                }

                previewHelper.setSurfaceSize(cameraInfo.getPreviewSize());
                cameraLayout.refreshDisplayArea();

                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.debug("MTCameraImpl", "updateSurfaceViewLayout is already run");
                }
            }
        });
    }


    /**
     * Shows the preview cover on the main thread.
     */
    private void callbackOnShowPreviewCover() {
        ThrottledCameraLog.debug("MTCameraImpl", "callbackOnShowPreviewCover is called and waite to run");
        postToMainThread(new Runnable() {
            @Override
            public void run() {
                doShowPreviewCover();
                ThrottledCameraLog.debug("MTCameraImpl", "callbackOnShowPreviewCover is already run");
            }
        });
    }

    /**
     * Hides the preview cover on the main thread.
     */
    private void callbackOnHidePreviewCover() {
        ThrottledCameraLog.debug("MTCameraImpl", "callbackOnHidePreviewCover is called and waite to run");
        postToMainThread(new Runnable() {
            @Override
            public void run() {
                onHidePreviewCover3();
                ThrottledCameraLog.debug("MTCameraImpl", "callbackOnHidePreviewCover is already run");
            }
        });
    }

    private void onHidePreviewCover3() {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug("MTARCoreCameraImpl", "onHidePreviewCover() called");
        }
        if (cameraLayout != null) {
            cameraLayout.hidePreviewCover();
        }
    }

    /**
     * Recomputes the layout's cover rect on the main thread when a layout exists.
     */
    private void updateCoverView() {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug("MTCameraImpl", "updateCoverView is called and waite to run");
        }

        postToMainThread(new Runnable() {
            @Override
            public void run() {
                if (cameraLayout != null) {
                    cameraLayout.updatePreviewCoverRect(true);

                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.debug("MTCameraImpl", "updateCoverView is already run");
                    }
                }
            }
        });
    }

    /**
     * Only data nodes that are ArComponent instances receive the change; other nodes are skipped.
     */
    protected void notifyAspectRatioChange(@NonNull MTCamera.AspectRatio aspectRatio) {
        final ArrayList observers = listenerContainer.getDataNodes();
        if (observers.size() > 0) {
            for (int i = 0; i < observers.size(); i++) {
                if (observers.get(i) instanceof ArComponent) {
                    ((ArComponent) observers.get(i)).onAspectRatioChanged(aspectRatio);
                }
            }
        }
    }

    /**
     * Same filter as notifyAspectRatioChange, passing both new and old ratios.
     */
    protected void notifyAspectRatioSwitched(@NonNull MTCamera.AspectRatio newAspectRatio, @NonNull MTCamera.AspectRatio oldAspectRatio) {
        final ArrayList observers = listenerContainer.getDataNodes();
        if (observers.size() > 0) {
            for (int i = 0; i < observers.size(); i++) {
                if (observers.get(i) instanceof ArComponent) {
                    ((ArComponent) observers.get(i)).onAspectRatioSwitched(newAspectRatio, oldAspectRatio);
                }
            }
        }
    }

    private void doShowPreviewCover() {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug("MTARCoreCameraImpl", "onShowPreviewCover() called");
        }
        if (cameraLayout != null) {
            cameraLayout.showPreviewCover();
        }
    }

    /**
     * Components are set up before the layout is made with a null preview view, and
     * setVisible(false) then turns off animation and re-runs the hooks on the params.
     */
    protected void setupCamera(@NonNull CameraContainer context, Bundle savedInstanceState) {
        arCoreHelper.dispatchSetupCamera(context, savedInstanceState);
        setPreviewView(null);
        setVisible(false);
    }

    @Override
    public void setPreviewView(MTSurfaceView mPreviewView) {
        if (cameraLayout == null) {
            cameraLayout = arCoreHelper.createCameraLayout(mPreviewView);
            cameraLayout.addCallback(arCoreHelper);
            if (cameraContext != null && cameraContext.getActivity() != null && cameraContext.getActivity().getResources() != null) {
                cameraLayout.setActivityOrientation(cameraContext.getActivity().getResources().getConfiguration().orientation);
            }
            cameraLayout.addOrientationListener(previewHelper);
            arCoreHelper.setCameraLayout(cameraLayout);
        }
    }

    @Override
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void startPreview() {
        synchronized (this) {
            arCoreCamera.pause();
        }
    }

    @Override
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void stopPreview() {
        synchronized (this) {
            if (resumed) {
                arCoreCamera.resume();
            }
        }
    }

    @AnyThread
    protected void postToMainThread(Runnable r) {
        if (mainHandler != null) {
            if (Thread.currentThread() == mainHandler.getLooper().getThread()) {
                r.run();
            } else {
                mainHandler.post(r);
            }
        }
    }

    /**
     * The lock keeps concurrent retries from interleaving; the camera name defaults to
     * FRONT_FACING unless the hooks supply one.
     */
    private void tryOpenArCoreCamera() {
        synchronized (this) {
            if (canOpenCamera && cameraHandler != null) {
                if (arCoreEnabled) {
                    // 阻塞 camera 数据
                    arCoreHelper.setBlocked(true);
                }
                String cameraName = "FRONT_FACING";
                if (previewConfigProvider != null && previewConfigProvider.getName() != null) {
                    cameraName = previewConfigProvider.getName();
                }
                arCoreCamera.openCamera(cameraContext, this, cameraName);
            } else if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.warn("MTARCoreCameraImpl", "tryOpenArCoreCamera fail,mCanOpenCamera:" + canOpenCamera + ",mCameraHandler:" + cameraHandler);
            }
        }
    }

    /**
     * 打开并不是立即显示，需要等待 firstFrameAvailable
     */
    @Override
    public void startSession() {
        // The busy flags are cleared right away, but firstFrameAvailable flips only when the
        // posted runnable runs, so isPreviewing() stays true until then; the cover is hidden both
        // now and in that runnable.
        arCoreCamera.notifyPreviewing();
        callbackOnHidePreviewCover();

        if (!firstFrameAvailable.get()) {
            postToMainThread(new Runnable() {
                @Override
                public void run() {
                    callbackOnHidePreviewCover();
                    firstFrameAvailable.set(true);
                }
            });
            aspectRatioChanging.set(false);
            previewParamsChanging.set(false);

            // The cached full-screen ratio is computed before listeners are told the ratio.
            calcNearestRealAspectRatio(cameraInfo.getAspectRatio());
            notifyAspectRatioChange(cameraInfo.getAspectRatio());

        }
        arCoreHelper.dispatchSessionStarted();
    }

    private void pauseArCoreSession() {
        arCoreHelper.dispatchPauseArCoreSession();
    }

    @Override
    public void pauseSession() {
        if (arCoreEnabled) {
            arCoreHelper.setBlocked(false);
        }
        cameraPermissionGranted.set(false);
        cameraSwitching.set(false);
        aspectRatioChanging.set(false);
        arCoreCamera.closeCamera();
        callbackOnShowPreviewCover();
    }

    @Override
    public void resumeSession() {
        canOpenCamera = true;
        tryOpenArCoreCamera();
    }

    @Override
    public void closeSession() {
        canOpenCamera = false;
        arCoreCamera.closeCamera();
    }


    @Override
    public void onStart3() {
        ((OrientationEventListener) orientationListener).enable();

        resumed = true;
        stopPreview();
    }

    @Override
    public void onStop() {
        ((OrientationEventListener) orientationListener).disable();

        startPreview();
    }

    @Override
    public FrameListener getFrameListener() {
        return arCoreCamera;
    }

    @Override
    public NodeServer getPreviewParams() {
        return listenerContainer;
    }

    @Override
    public ArCoreCamera.ArCoreParams getParams() {
        return previewParams.copy();
    }

    @Override
    public void setVisible(boolean visible) {
        ArCoreParams params = previewParams.copy();
        params = previewConfigProvider.configure(params);
        previewParams = params;

        previewHelper.reset();

        if (cameraLayout != null) {
            cameraLayout.setAnimEnabled(visible);
        }

        if (previewHelper.updateCameraConfig(this.previewParams)) {
            cameraLayout.updatePreviewCoverRect(true);
        }
    }

    @Override
    public boolean isPreviewing() {
        // Busy while any change flag is set, the state camera is processing, or no first frame has
        // been acknowledged yet.
        return previewParamsChanging.get() || cameraSwitching.get() || aspectRatioChanging.get() || arCoreCamera.isProcessing() || !firstFrameAvailable.get();
    }

    @Override
    public boolean isPaused() {
        // Returns firstFrameAvailable unchanged.
        return firstFrameAvailable.get();
    }

    @Override
    public void setHandler(Handler handler) {
        if (cameraHandler != handler) {
            cameraHandler = handler;
            arCoreCamera.setCameraHandler(handler);
            if (cameraHandler != null) {
                tryOpenArCoreCamera();
                stopPreview();
            }
        } else if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug("MTARCoreCameraImpl", "set the same camera handler,glPrimaryHandler:" + handler
                    + ",mCameraHandler:" + cameraHandler);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        int cameraIndex = -1;
        for (int i = 0; i < permissions.length; i++) {
            if (permissions[i].equals(Manifest.permission.CAMERA)) {
                cameraIndex = i;
            }
        }

        if (cameraIndex != -1 && grantResults.length > 0
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (grantResults[cameraIndex] == PackageManager.PERMISSION_GRANTED) {
                onCameraPermissionGranted();
            }
        }
        arCoreHelper.dispatchRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 查看是否有权限
     */
    private boolean hasCameraPermission() {
        final Context context = cameraContext.getContext();
        return context != null
                && ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    @CallSuper
    protected void onCameraPermissionGranted() {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug("MTARCoreCameraImpl", "Camera permission has been granted at runtime.");
            ThrottledCameraLog.debug("MTARCoreCameraImpl", "Open camera on permission granted.");
        }

        cameraPermissionGranted.set(true);
        tryOpenArCoreCamera();
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug("MTARCoreCameraImpl", "onCreate() called with: savedInstanceState = [" + savedInstanceState + "]");
        }

        if (arCoreEnabled) {
            arCoreHelper.setBlocked(true);
        }
        canOpenCamera = true;
        if (hasCameraPermission()) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug("MTARCoreCameraImpl", "try open ar core camera onCreate");
            }
            tryOpenArCoreCamera();
        } else if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.warn("MTARCoreCameraImpl", "Failed to open camera on start due to camera permission denied at runtime.");
        }

        arCoreHelper.dispatchCreate(cameraContext, savedInstanceState);

        if (cameraContext.isActivity()) {
            setupCamera(cameraContext, savedInstanceState);
        }

        // The sound helper set up here is released in onResume2.
        MediaActionSoundHelper.getInstance().init(cameraContext.getContext());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Sets up the camera once the hosting view exists.
        setupCamera(cameraContext, savedInstanceState);
    }

    @Override
    public void onResume2() {
        // Closes the session, dispatches destroy to components, then releases the sound helper.
        closeSession();
        arCoreHelper.dispatchDestroy(cameraContext);
        MediaActionSoundHelper.getInstance().release();
    }

    @Override
    public void onPause3() {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug("MTARCoreCameraImpl", "onPause() called");
        }
        onStop();
        arCoreHelper.dispatchPause(cameraContext);
    }

    @Override
    public void onStartSession() {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug("MTARCoreCameraImpl", "onStart() called");
        }
        canOpenCamera = true;
        callbackOnShowPreviewCover();

        if (hasCameraPermission()) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug("MTARCoreCameraImpl", "Open camera onStart");
            }
            if (!cameraPermissionGranted.get()) {
                tryOpenArCoreCamera();
            }
        } else if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.warn("MTARCoreCameraImpl", "Failed to open camera on start due to camera permission denied at runtime.");
        }
        arCoreHelper.dispatchStart(cameraContext);

    }

    @Override
    public void onStopSession() {
        // Pauses the session before components are told to stop.
        pauseSession();
        arCoreHelper.dispatchStop(cameraContext);
    }

    @Override
    public void onDestroy() {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug("MTARCoreCameraImpl", "onResume() called");
        }
        onStart3();
        arCoreHelper.dispatchResume(cameraContext);
    }

    @Override
    public void onSaveInstanceState2(@NonNull Bundle outState) {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug("MTARCoreCameraImpl", "onSaveInstanceState() called with: outState = [" + outState + "]");
        }
        arCoreHelper.dispatchSaveInstanceState(cameraContext, outState);
    }

    /**
     * Forwards rotation degrees and raw orientation values from the orientation listener to
     * components.
     */
    private class ArOrientationListener implements OrientationListener.OrientationCallback {
        @Override
        public void onRotationChanged(int degrees) {
            arCoreHelper.dispatchRotationChanged(degrees);
        }

        @Override
        public void onRawOrientationChanged(int rotation) {
            arCoreHelper.dispatchRawOrientationChanged(rotation);
        }
    }

    // ArCoreCamera's lifecycle calls, led to this camera's own.

    @Override
    public void onStart() {
        // Delegates to onStart3.
        onStart3();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Delegates to onCreate2, which also makes the first open attempt.
        onCreate2(savedInstanceState);
    }

    @Override
    public void onResume() {
        // Delegates to onResume2, which closes the session and dispatches destroy.
        onResume2();
    }

    @Override
    public void onPause() {
        // Delegates to onPause3.
        onPause3();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Delegates to onSaveInstanceState2.
        onSaveInstanceState2(outState);
    }
}
