/*
 * Runs a group-photo camera screen whose shutter fires on a tap, on a volume or camera key, or
 * from a face rectangle that starts a countdown animation. View-model live data drives it: camera
 * readiness sets up the delay choice and the segmentation-model download, face results steer the
 * portrait overlay, hint and icon rotation, face rectangles start countdown captures, and frame
 * results save photos and log statistics. A settings panel animator gates capture. While the panel
 * is expanded, taps and keys only collapse it and post countDownRunnable to hide it later. The
 * delay lives in countDownSeconds and is persisted through AutoCameraPrefs, and setControlsEnabled
 * locks and unlocks the controls around each capture.
 */
package com.elrovio.autocamera;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.settings.CameraConfig2;
import app.core.context.AppContext;
import app.log.Logger;

import com.airbnb.lottie.SimpleColorFilter;
import com.elrovio.beautyplus.databinding.ActivityAutoCameraBinding;
import com.elrovio.beautyplus.databinding.ImageTextBindingBase;
import com.elrovio.beautyplus.abtest.ABTestManager;
import com.elrovio.camera.lookwheel.EffectBean;
import com.elrovio.camera.mvp.SimpleFocusView;
import com.elrovio.camera.mvp.helper.ScaleFadeAnimator;
import com.elrovio.camera.mvp.helper.TimingCountdown;
import com.elrovio.camera.mvp.helper.ViewStubUtils;
import com.elrovio.home.HomeDeepLinkAnalyze;
import com.elrovio.material.ImageSegmentExecutor;
import com.elrovio.material.download.SegmentModel;
import com.elrovio.mypage.album.BpAlbumJumpRouter;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.MainThread2;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.Stopwatch;
import com.elrovio.util.VibratorUtil;
import com.elrovio.util.ViewUtils2;
import com.elrovio.util.common.SoundPlayer;
import com.elrovio.widget.ExposureSeekBar;
import com.elrovio.widget.NotchUtils;
import com.elrovio.widget.dialog.ScoreDialog;
import com.renvozo.core.types.FaceData;
import com.renvozo.library.hwanalytics.spm.SPMManager;
import com.renvozo.library.hwanalytics.spm.model.PositionModel;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.webview.utils.GsonUtils;
import com.res.provider.ResANIM;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResRAW;
import com.res.provider.ResSTRING;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.HashMap;
import java.util.Map;

/**
 * Binds ActivityAutoCameraBinding to AutoCameraViewModel through the simple camera base class,
 * whose binding and viewModel fields every handler here uses.
 */
public class AutoCameraActivity extends SimpleCameraActivity<ActivityAutoCameraBinding, AutoCameraViewModel> {
    public static final String TAG = AutoCameraActivity.class.getSimpleName();
    /**
     * Static, so it is shared by every instance in the process; it counts saved frames and stops
     * growing at 3.
     */
    private static int captureCount = 0;
    /**
     * Chosen delay in seconds, one of the DelayMode values. It starts off, is overwritten by
     * restoreCountDown or the download success handler, and is cycled by timer taps.
     */
    @DelayMode
    private int countDownSeconds = DelayMode.DELAY_OFF;
    /**
     * Created lazily by startCountDown, so it stays null until the first countdown; every other
     * use checks for null.
     */
    private TimingCountdown timingHelper;
    private PanelAnimator panelAnimator;
    private CaptureMorphAnimator focusHelper;
    private ScaleFadeAnimator guideHelper;
    private FaceViewSwitcher gestureHelper;
    /**
     * Follows the head-scale slider status: it is true while that status is 1, and then canCapture
     * refuses.
     */
    private boolean captureBlocked;
    /**
     * True from a camera-switch tap until the next ready event; meanwhile updateFaceInfo ignores
     * face results.
     */
    private boolean switchingCamera;
    /**
     * Limits the first-open setup in handleCameraStarted to the first ready event, so later ready
     * events after a lens switch skip it.
     */
    private boolean firstEntry = true;
    /**
     * Marks that restoreCountDown was deferred while the panel was expanded;
     * updateControlsVisibility runs it once the panel collapses.
     */
    private boolean pendingCountDown;
    /**
     * Reused rectangle holding the last face rectangle, shifted up 62dp on very long screens. It
     * keeps its old value when a result has no face.
     */
    private RectF lastFocusRect = new RectF();
    /**
     * Stays false until the first ready event, so canCapture refuses any shot before the camera
     * has started.
     */
    public boolean cameraReady = false;
    private SoundPlayer soundPlayer;

    /**
     * Posted with a delay to auto-hide the settings panel: 3 s after an interaction, 10 s on a
     * later open. It is removed when the ratio icon is tapped and in onDestroy.
     */
    private Runnable countDownRunnable = this::hideSettingsPanel;

    /**
     * One listener serves all buttons, so handleViewClick tells them apart by view identity.
     */
    private View.OnClickListener clickListener = this::handleViewClick;

    /**
     * Label written into the save statistics. Tap and key captures set it directly; the countdown
     * path sets it through the static setter.
     */
    private String captureTrigger;

    /** The countdown set on the screen, for its gesture-hint listener. */
    static int getCountDownSeconds(AutoCameraActivity activity) {
        return activity.countDownSeconds;
    }

    /** Records what triggered the capture (tap, gesture, …), for its gesture-hint listener. */
    static void setCaptureTrigger(AutoCameraActivity activity, String trigger) {
        activity.captureTrigger = trigger;
    }

    /** The face/camera view switcher, for its gesture-hint listener. */
    static FaceViewSwitcher getGestureHelper(AutoCameraActivity activity) {
        return activity.gestureHelper;
    }

    /**
     * Read from the IS_SHORTCUT extra in onCreate and onNewIntent, and reported as is_shotcut when
     * a photo is saved.
     */
    private boolean isShortcut = false;

    /**
     * Analytics source taken from the FROM extra; a missing extra falls back to this same default.
     */
    private String fromSource = "miniapp";
    //统计使用
    private Stopwatch sessionTimer;

    /**
     * Set in onPause. onResume clears it only when the panel is collapsed, restoring the countdown
     * icon and the controls at that point.
     */
    public boolean paused;
    /**
     * Holds the last faceIndex from a face result. Values up to 1 let the shooting hint show, and
     * larger values hide it.
     */
    private int faceCount = 0;

    /**
     * Current UI rotation in degrees, kept within -90 to 90 by updateOrientation.
     */
    private int orientation = 0;
    /**
     * True when the device screen is not very long (set in onCreate). It selects white or black
     * icons, the preview constraint, the 72dp margins, the bottom bar padding and the 62dp
     * face-rect shift.
     */
    private boolean landscape = true;
    /**
     * Upward shift of the capture view, computed once by the pre-draw listener. It is zero or
     * negative, and stays 0 when the view fits.
     */
    private int portraitOffset;
    /**
     * Set when restoreCountDown finds no segmentation model; the next ready event then starts the
     * segment animation once and clears it.
     */
    private boolean needStart;

    /**
     * State listener of the panel animator. True (panel expanded) dims the flash, grid, timer and
     * switch icons to half alpha and hides the hint and the countdown banner. False re-enables
     * them, with the timer enabled only when segmentation is available. It then runs a deferred
     * restoreCountDown, or fades the banner in when a delay is set.
     */
    private void updateControlsVisibility(boolean visible) {
        if (visible) {
            setViewEnabledWithAlpha(binding.flashIcon, false);
            setViewEnabledWithAlpha(binding.gridIcon, false);
            setViewEnabledWithAlpha(binding.timerIcon, false);
            setViewEnabledWithAlpha(binding.hdrIcon, false);
            binding.shootText.setVisibility(View.GONE);
            binding.topContainer.setVisibility(View.GONE);
        } else {
            setViewEnabledWithAlpha(binding.flashIcon, true);
            setViewEnabledWithAlpha(binding.gridIcon, true);
            setViewEnabledWithAlpha(binding.timerIcon, viewModel.isSegmentationAvailable());
            setViewEnabledWithAlpha(binding.hdrIcon, true);
            if (pendingCountDown) {
                pendingCountDown = false;
                restoreCountDown();
            } else if (countDownSeconds != DelayMode.DELAY_OFF && viewModel.isSegmentationAvailable()) {
                binding.topContainer.setVisibility(View.VISIBLE);
                binding.topContainer.animate().cancel();
                binding.topContainer.animate().setDuration(200).alpha(1).start();
            }
        }
    }

    /**
     * Expands (true) or collapses (false) the settings panel, whose state listener is
     * updateControlsVisibility. Before initViews creates the animator it does nothing.
     */
    private void setCountDownActive(boolean active) {
        if (panelAnimator != null) {
            panelAnimator.setExpanded(active);
        }
    }

    /**
     * Disabled views drop to alpha 0.5 and enabled ones return to full alpha; null views are
     * skipped.
     */
    private void setViewEnabledWithAlpha(View view, boolean enabled) {
        if (view != null) {
            view.setEnabled(enabled);
            if (enabled) {
                view.setAlpha(1.0f);
            } else {
                view.setAlpha(0.5f);
            }
        }
    }

    /**
     * Runs from countDownRunnable. The animation changes no property, so it only acts as a 200 ms
     * delay before hiding the ratio icon, bottom bar and capture icon. The controls are re-enabled
     * at once, and nothing happens if the binding is already null.
     */
    private void hideSettingsPanel() {
        if (binding != null) {
            binding.ratioIcon.animate().cancel();
            binding.ratioIcon.animate().setDuration(200).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    binding.ratioIcon.setVisibility(View.GONE);
                    binding.bottomBar.setVisibility(View.GONE);
                    binding.captureIcon.setVisibility(View.GONE);
                }
            }).start();
            setControlsEnabled(true);
        }
    }

    /**
     * Dispatches every button tap by identity. Timer and settings cycle the delay, persist it and
     * flash the new text, but only with segmentation available. The bottom bar collapses the panel
     * and schedules auto-hide in 3 s, the ratio icon cancels auto-hide and expands it, and the
     * camera container aborts a countdown capture.
     */
    private void handleViewClick(View view) {
        if (view == binding.backIcon) {
            onBackPressed();
        } else {
            if (view == binding.timerIcon || view == binding.settingsIcon) {
                if (!viewModel.isSegmentationAvailable()) {
                    return;
                }
                // Cycle order is 3, 5, 7, off, then 3 again: a delay of 5 becomes 7, and off
                // becomes 3. A value outside the four stays as it is but is still saved and shown.
                if (countDownSeconds == DelayMode.DELAY_3) {
                    countDownSeconds = DelayMode.DELAY_5;
                } else if (countDownSeconds == DelayMode.DELAY_5) {
                    countDownSeconds = DelayMode.DELAY_7;
                } else if (countDownSeconds == DelayMode.DELAY_7) {
                    countDownSeconds = DelayMode.DELAY_OFF;
                } else if (countDownSeconds == DelayMode.DELAY_OFF) {
                    countDownSeconds = DelayMode.DELAY_3;
                }
                AnalyticsAgent2.logSingleParamEvent("group_photo_clk_set", "set", "delay");
                AutoCameraPrefs.setCountDownTime(countDownSeconds);
                applyCountDownIcon(true);
                updateCountDownText();
            } else {
                if (view == binding.gridIcon) {
                    BpAlbumJumpRouter.INSTANCE.openDirectPreview(this);
                    AnalyticsAgent2.logSimpleEvent("group_photo_inputpic");
                } else {
                    if (view == binding.flashIcon) {
                        updateFlashText(viewModel.toggleFlash(), true);
                        AnalyticsAgent2.logSingleParamEvent("group_photo_clk_set", "set", "flash");
                    } else {
                        if (view == binding.hdrIcon) {
                            // Set before switching so face results arriving during the switch are
                            // ignored until handleCameraStarted clears the flag.
                            switchingCamera = true;
                            AnalyticsAgent2.logSingleParamEvent("group_photo_clk_set", "set", "switch_camera");
                            viewModel.switchCamera();
                            // Refreshes the flash label for the new lens without a tip; on the
                            // front lens it shows the torch state instead of the flash mode.
                            updateFlashText(viewModel.getFlashMode(), false);
                            if (viewModel.isFrontFacing()) {
                                binding.hdrIcon.setTag("Front");
                            } else {
                                binding.hdrIcon.setTag("Back");
                            }
                        } else {
                            if (view == binding.bottomBar) {
                                MainThread2.postToMainDelayed(countDownRunnable, 3000);
                                setCountDownActive(false);
                            } else {
                                if (view == binding.ratioIcon) {
                                    MainThread2.removeFromMain(countDownRunnable);
                                    setCountDownActive(true);
                                } else {
                                    // Tapping the container stops a running countdown, returns to
                                    // the face view, turns auto-capture off and unlocks the
                                    // controls.
                                    if (view == binding.cameraContainer) {
                                        if (timingHelper != null) {
                                            timingHelper.cancel();
                                        }
                                        if (gestureHelper != null) {
                                            gestureHelper.showFaceView();
                                        }
                                        viewModel.setAutoCaptureEnabled(false);
                                        setControlsEnabled(true);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles every camera-ready event, including those after a lens switch. It marks the camera
     * ready, clears the switch flag, reloads the effect and turns auto-capture off. On the first
     * event only it sets up the countdown. It then either refreshes segmentation or downloads the
     * human segmentation model while observing its progress, success and failure.
     */
    private void handleCameraStarted(Boolean started) {
        cameraReady = true;
        switchingCamera = false;
        viewModel.reloadEffect();
        viewModel.setAutoCaptureEnabled(false);
        // Consumed once, so the segment animation that restoreCountDown could not start without a
        // model runs on this ready event.
        if (needStart) {
            needStart = false;
            focusHelper.startSegmentAnimation();
        }
        if (firstEntry) {
            firstEntry = false;
            // On the very first open the panel is expanded, and the countdown restore waits for
            // the panel to collapse through pendingCountDown. Later opens restore it now, hide the
            // shutter icon and auto-hide the panel after 10 s.
            if (AutoCameraPrefs.isFirstOpenGroupCamera()) {
                AutoCameraPrefs.setFirstOpenGroupCamera(false);//不是第一次打开相机
                setCountDownActive(true);
                pendingCountDown = viewModel.isSegmentationAvailable();
            } else {
                AutoCameraPrefs.setAutoShortcutFirst(false);//非首次打开
                binding.shutterIcon.setVisibility(View.GONE);
                restoreCountDown();
                MainThread2.postToMainDelayed(countDownRunnable, 10000);
            }
        }
        if (viewModel.isSegmentationAvailable()) {
            viewModel.refreshSegmentation();
        } else {
            ImageSegmentExecutor imageSegmentExecutor = ImageSegmentExecutor.INSTANCE;
            imageSegmentExecutor.getDownloadObserver().progressEvent().observeFunction(this, new Function1<ImageSegmentExecutor.ProgressEntity, Unit>() {
                @Override
                public Unit invoke(ImageSegmentExecutor.ProgressEntity progressEntity) {
                    // The executor reports events for more than one model, and only the human
                    // model is handled here.
                    if (progressEntity.getModel() != SegmentModel.Human) {
                        return null;
                    }
                    // The loading bar stays hidden while the panel is expanded.
                    if (panelAnimator == null || !panelAnimator.isExpanded()) {
                        binding.loadingBar.setVisibility(View.VISIBLE);
                    }
                    return null;
                }
            });
            imageSegmentExecutor.getDownloadObserver().successEvent().observeFunction(this, new Function1<ImageSegmentExecutor.ProgressEntity, Unit>() {
                @Override
                public Unit invoke(ImageSegmentExecutor.ProgressEntity downloadModel) {
                    if (downloadModel.getModel() != SegmentModel.Human) {
                        return null;
                    }
                    binding.loadingBar.setVisibility(View.GONE);
                    viewModel.refreshSegmentation();
                    // A finished download sets the delay to 3 s, both saved and in memory,
                    // replacing any earlier choice.
                    AutoCameraPrefs.setCountDownTime(DelayMode.DELAY_3);
                    AutoCameraActivity.this.countDownSeconds = DelayMode.DELAY_3;
                    applyCountDownIcon(false);
                    // With the panel collapsed, the timer is enabled and the animation starts now.
                    // Otherwise pendingCountDown defers restoreCountDown to the collapse, which
                    // then reads the saved 3 s.
                    if (panelAnimator != null && !panelAnimator.isExpanded()) {
                        setViewEnabledWithAlpha(binding.timerIcon, true);
                        focusHelper.startSegmentAnimation();
                    } else {
                        pendingCountDown = true;
                    }
                    return null;
                }
            });
            imageSegmentExecutor.getDownloadObserver().failedEvent().observeFunction(this, new Function1<ImageSegmentExecutor.ProgressEntity, Unit>() {
                @Override
                public Unit invoke(ImageSegmentExecutor.ProgressEntity progressEntity) {
                    if (progressEntity.getModel() != SegmentModel.Human) {
                        return null;
                    }
                    binding.loadingBar.setVisibility(View.GONE);
                    return null;
                }
            });
            // The three observers are attached before the download is requested.
            imageSegmentExecutor.downloadModel(SegmentModel.Human, null);
        }
    }

    /**
     * Handles a captured frame. The controls and the face view are restored in either case. A
     * non-null frame turns auto-capture off, saves the photo, logs statistics and hides the
     * gesture hint; a null frame only hides the capture progress.
     */
    private void handleCaptureResult(SimpleCameraViewModel.FrameResult result) {
        setControlsEnabled(true);
        gestureHelper.showFaceView();
        if (result != null) {
            viewModel.setAutoCaptureEnabled(false);
            viewModel.savePhoto(result);
            reportCaptureStats(result);
            hideGestureHint();
            // Capped at 3, so the shared count stops changing after the third save.
            if (captureCount < 3) {
                captureCount++;
            }
        } else {
            hideGuideLayer();
        }

    }

    /**
     * Observes the saved photo path. It hides the capture progress and reports a save to the
     * deep-link analyzer; the path value itself is not used.
     */
    private void handleCameraError(String error) {
        hideGuideLayer();
        HomeDeepLinkAnalyze.Companion.getInstance().reportMiniAppSave();
    }

    /**
     * As a side effect, it pushes the landscape flag to the view model as compact mode each time
     * the layout id is requested. This is why onCreate assigns landscape before calling
     * super.onCreate.
     */
    @Override
    public int getCameraLayoutId() {
        viewModel.setCompactMode(landscape);
        return ResID.mMTCameraLayout;
    }

    @Override
    public int getFocusViewId() {
        return ResID.mFocusView;
    }

    @Override
    public int getLayoutId() {
        return ResLAYOUT.activity_auto_camera;
    }

    /**
     * Observes face rectangles from the view model. A rectangle starts a countdown capture only
     * when a shot is allowed, a delay is set and the morph animation is idle. Auto-capture is then
     * switched on, the controls are locked, the rectangle is logged as JSON, and the animation
     * runs with a listener that reaches back through the static accessors.
     */
    private void handleFocusTouch(RectF rect) {
        if (rect != null && canCapture() && countDownSeconds != DelayMode.DELAY_OFF && !focusHelper.isRunning()) {
            binding.bottomPanel.setAlpha(0.0F);
            viewModel.setAutoCaptureEnabled(true);
            setControlsEnabled(false);
            Logger.setTag(GsonUtils.getGson().toJson(rect));
            focusHelper.animateFromRect(rect, new GestureHintAnimListener(this));
        }
    }

    /**
     * Sets the initial icons and builds the three helpers on the binding. It wires the panel state
     * listener before applying the orientation layout, installs the one-shot pre-draw measurement,
     * and starts the head-scale slider at its saved progress.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initViews() {
        binding.timerIcon.setVisibility(View.VISIBLE);
        binding.settingsIcon.setVisibility(View.GONE);
        binding.guideIcon.setImageResource(ResDRAWABLE.miniapp_gesture_guide_icon);
        binding.attachIcon.setImageResource(ResDRAWABLE.miniapp_gesture_attach_icon);
        binding.timerTipIcon.setImageResource(ResDRAWABLE.miniapp_gesture_timer_icon);
        binding.countDownText.setVisibility(View.GONE);
        panelAnimator = new PanelAnimator(binding);
        focusHelper = new CaptureMorphAnimator(binding);
        gestureHelper = new FaceViewSwitcher(binding);
        panelAnimator.setStateListener(this::updateControlsVisibility);
        applyOrientationLayout();
        installPreDrawListener();
        binding.captureView.setProgress(AutoCameraPrefs.getHeadScaleProgress());
        binding.exposureSeekBar.setOnProgressChangeListener(new ExposureListener());
        ((TextView)binding.hdrIcon).setTag("Front");
        sessionTimer = Stopwatch.newInstance();
    }

    /**
     * Dragging the exposure bar while the panel is expanded collapses it and schedules auto-hide
     * in 3 s. Changes made in code and default-progress events are ignored.
     */
    class ExposureListener implements ExposureSeekBar.OnProgressChangeListener {

        @Override
        public void onProgressChanged(int currentProgress, boolean isTouch) {
            if (isTouch && panelAnimator != null && panelAnimator.isExpanded()) {
                MainThread2.postToMainDelayed(countDownRunnable, 3000);
                setCountDownActive(false);
            }
        }

        @Override
        public void onDefaultProgress(int progress) {

        }
    }

    /**
     * While auto-capture is off, each processing-status update shows the focus view; the Boolean
     * value itself is ignored.
     */
    private void handlePreviewReady(Boolean ready) {
        if (!viewModel.isAutoCaptureEnabled()) {
            binding.focusView.showFocusView();
        }
    }

    @Override
    public boolean shouldKeepScreenOn() {
        return true;
    }

    @Override
    public boolean shouldHideStatusBar() {
        return false;
    }

    private void applyEffect(EffectBean bean) {
        viewModel.applyEffectBean(bean);
    }

    private void resetExposureSeekBar() {
        binding.exposureSeekBar.startShowAnimation();
    }

    /**
     * Wires the buttons to the shared click listener and subscribes the handlers to view-model
     * live data bound to this activity's lifecycle. It also adds the slider, shutter-touch and
     * focus callbacks.
     */
    @Override
    public void bindListeners() {
        ((TextView) binding.backIcon).setOnClickListener(clickListener);
        binding.timerIcon.setOnClickListener(clickListener);
        ((TextView) binding.settingsIcon).setOnClickListener(clickListener);
        ((TextView) binding.gridIcon).setOnClickListener(clickListener);
        ((TextView) binding.flashIcon).setOnClickListener(clickListener);
        ((TextView) binding.hdrIcon).setOnClickListener(clickListener);
        binding.bottomBar.setOnClickListener(clickListener);
        binding.ratioIcon.setOnClickListener(clickListener);
        binding.cameraContainer.setOnClickListener(clickListener);
        viewModel.getReadyData().observe(this, this::handleCameraStarted);
        viewModel.getFrameData().observe(this, this::handleCaptureResult);
        viewModel.getSavedPhotoPath().observe(this, this::handleCameraError);
        viewModel.getFaceRectData().observe(this, this::handleFocusTouch);
        // Head-scale slider callback. Status 1 blocks capture and marks the overlay as changing,
        // status 0 or 1 puts it in preview, and status 2 saves and logs the progress. With a delay
        // set, status 0 hides the countdown banner and 2 shows it; with at most one face, the
        // shooting hint follows the same rule.
        binding.captureView.setOnProgressChangeListener(new NewCaptureView.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(int oldProgress, int newProgress, boolean isTouch, int status) {
                VibratorUtil.vibrateTick();
                if (isTouch && panelAnimator != null && panelAnimator.isExpanded()) {
                    MainThread2.postToMainDelayed(countDownRunnable, 3000);
                    setCountDownActive(false);
                }
                captureBlocked = status == 1;
                binding.portraitView.setPreview(status == 1 || status == 0);
                viewModel.applyFilterAlpha(newProgress);
                binding.portraitView.setProgress(newProgress);
                binding.portraitView.setChanging(status == 1);
                // The overlay is told whether the value did not grow: 40 to 30 or 40 to 40 gives
                // true, and 30 to 40 gives false.
                binding.portraitView.setUp(newProgress <= oldProgress);
                if (status == 2) {
                    AnalyticsAgent2.logSingleParamEvent("group_photo_slide_head", "缩头滑竿值", newProgress + "");
                    AutoCameraPrefs.setHeadScaleProgress(newProgress);
                }
                if (countDownSeconds != DelayMode.DELAY_OFF) {
                    if (status == 0) {
                        binding.topContainer.setVisibility(View.GONE);
                    } else if (status == 2) {
                        binding.topContainer.setVisibility(View.VISIBLE);
                    }
                }
                if (faceCount <= 1) {
                    if (status == 0) {
                        binding.shootText.setVisibility(View.GONE);
                    } else if (status == 2) {
                        binding.shootText.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        binding.captureView.setOnCaptureTouchListener(new NewCaptureView.OnCaptureTouchListener() {
            @Override
            public void onTouchDown() {
                if (panelAnimator != null && panelAnimator.isExpanded()) {
                    setCountDownActive(false);
                    MainThread2.postToMainDelayed(countDownRunnable, 3000);
                    return;
                }
                if (canCapture() && !isDestroyed()) {
                    binding.bottomPanel.setAlpha(0.0F);
                    viewModel.capture(CameraConfig2.isSoundTakePictureOn(AppContext.getContext()));
                    showGestureHint();
                    showGuideLayer();
                    captureTrigger = "点击";
                }
            }

            @Override
            public void onTouchUp() {
                // Releasing the shutter also collapses an expanded panel, but without scheduling
                // auto-hide.
                if (panelAnimator != null && panelAnimator.isExpanded()) {
                    setCountDownActive(false);
                }
            }
        });
        viewModel.getResultData().observe(this, this::updateFaceInfo);
        // After a focus attempt, the exposure bar is shown when a face is present, the output
        // width exceeds the output height and auto-capture is off. The focus result flag is
        // ignored.
        binding.focusView.setOnFocusListener(new SimpleFocusView.FocusCallback() {
            @Override
            public void onFocusResult(boolean result) {
                int faceCount = viewModel.getOutputWidth();
                int faceLimit = viewModel.getOutputHeight();
                if (viewModel.hasFace() && faceCount > faceLimit && !viewModel.isAutoCaptureEnabled()) {
                    showFocusHint();
                }
            }
        });
        viewModel.getProcessingStatus().observe(this, this::handlePreviewReady);
        viewModel.getEffectBeanData().observe(this, this::applyEffect);
    }

    /**
     * Runs at the first pre-draw and then removes itself. If less of the capture view is visible
     * than half its height plus 15dp, the view moves up by the shortfall plus 10dp, and the hint's
     * bottom margin grows to match. Example at 3 px per dp: height 200 and visible 100 give -(100
     * + 45 - 100) - 30 = -75, and a margin of 135 + 75 = 210.
     */
    private void installPreDrawListener() {
        binding.getRoot().getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                Rect rect = new Rect();
                binding.captureView.getGlobalVisibleRect(rect);
                if (rect.bottom - rect.top < binding.captureView.getHeight() / 2 + DeviceUtils.dpToPxInt(15)) {
                    portraitOffset = -(binding.captureView.getHeight() / 2 + DeviceUtils.dpToPxInt(15) - rect.bottom + rect.top) - DeviceUtils.dpToPxInt(10);
                    binding.captureView.setTranslationY(portraitOffset);
                    ViewUtils2.setBottomMargin(binding.shootText, DeviceUtils.dpToPxInt(45) - portraitOffset);
                }
                // In the landscape layout, the bottom bar gets 62dp of top padding and bottom
                // padding equal to the shift, which is 0 when nothing moved.
                if (landscape) {
                    binding.bottomBar.setPadding(0, DeviceUtils.dpToPxInt(62), 0, Math.abs(portraitOffset));
                }
                // Returning true lets the current frame draw.
                binding.getRoot().getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }

    /**
     * Colors the top icons white when landscape is true and black otherwise, then anchors the
     * preview container to the top of rl_top or just below it. Only the landscape case pushes the
     * ratio icon, countdown banner and bottom panel down 72dp. The hint is capped at 125dp wide
     * there, versus 250dp otherwise.
     */
    private void applyOrientationLayout() {
        if (landscape) {
            ((TextView) binding.backIcon).setTextColor(Color.WHITE);
            ((TextView) binding.flashIcon).setTextColor(Color.WHITE);
            ((TextView) binding.gridIcon).setTextColor(Color.WHITE);
            binding.timerIcon.setColorFilter(new SimpleColorFilter(Color.WHITE));
            ((TextView) binding.settingsIcon).setTextColor(Color.WHITE);
            ((TextView) binding.hdrIcon).setTextColor(Color.WHITE);
        } else {
            ((TextView) binding.backIcon).setTextColor(Color.BLACK);
            ((TextView) binding.flashIcon).setTextColor(Color.BLACK);
            ((TextView) binding.gridIcon).setTextColor(Color.BLACK);
            binding.timerIcon.setColorFilter(new SimpleColorFilter(Color.BLACK));
            ((TextView) binding.settingsIcon).setTextColor(Color.BLACK);
            ((TextView) binding.hdrIcon).setTextColor(Color.BLACK);
        }
        ViewGroup.LayoutParams layoutParams = binding.previewContainer.getLayoutParams();
        // Constraints change only when the container sits in a ConstraintLayout; other layout
        // params are left as they are.
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams constraintParams = (ConstraintLayout.LayoutParams) layoutParams;
            if (landscape) {
                // The opposing top constraint is unset before the new one is set, so only one of
                // the two applies.
                constraintParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                constraintParams.topToTop = ResID.rl_top;
            } else {
                constraintParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
                constraintParams.topToBottom = ResID.rl_top;
            }
            binding.previewContainer.setLayoutParams(constraintParams);
        }
        if (landscape) {
            ViewUtils2.setTopMargin(binding.ratioIcon, DeviceUtils.dpToPxInt(72));
            ViewUtils2.setTopMargin(binding.topContainer, DeviceUtils.dpToPxInt(72));
            ViewUtils2.setTopMargin(binding.bottomPanel, DeviceUtils.dpToPxInt(72));
        }
        if (landscape) {
            binding.hintText.setMaxWidth(DeviceUtils.dpToPxInt(125));
        } else {
            binding.hintText.setMaxWidth(DeviceUtils.dpToPxInt(250));
        }
    }

    /**
     * Loads the saved delay. Without a segmentation model the delay is forced off, the timer is
     * dimmed, and needStart is set so the next ready event starts the animation. With a model, a
     * saved 5 stays 5 and its tip is not flashed. A set delay starts the segment animation unless
     * needStart is still pending.
     */
    private void restoreCountDown() {
        countDownSeconds = AutoCameraPrefs.getCountDownTime();
        if (!viewModel.isSegmentationAvailable()) {
            needStart = true;
            countDownSeconds = DelayMode.DELAY_OFF;
            setViewEnabledWithAlpha(binding.timerIcon, false);
            return;
        }
        // -2 means no choice saved yet: default to 3s
        countDownSeconds = countDownSeconds == -2 ? DelayMode.DELAY_3 : countDownSeconds;
        // Any negative value other than -2 counts as off.
        countDownSeconds = countDownSeconds < 0 ? DelayMode.DELAY_OFF : countDownSeconds;
        applyCountDownIcon(false);
        if (countDownSeconds != DelayMode.DELAY_OFF && viewModel.isSegmentationAvailable() && !needStart) {
            focusHelper.startSegmentAnimation();
        }
    }

    /**
     * True while the settings panel is expanded; false when it is collapsed or the animator does
     * not exist yet.
     */
    private boolean isCountDownRunning() {
        return panelAnimator != null && panelAnimator.isExpanded();
    }

    /**
     * Handles each face result. During a lens switch or with the panel expanded, it only stops the
     * overlay preview and hides the hint. Otherwise it stores the face rectangle, sets the
     * countdown scale, passes the region to the overlay, rotates the UI by result.faceCount, and
     * updates the hint when faceIndex changes.
     */
    private void updateFaceInfo(AutoCameraViewModel.FaceResult result) {
        if (switchingCamera || isCountDownRunning()) {
            binding.portraitView.setPreview(false);
            binding.shootText.setVisibility(View.GONE);
            return;
        }
        if (result.faceRect != null) {
            lastFocusRect.set(result.faceRect);
            // On very long screens, the stored copy is moved up 62dp while result.faceRect itself
            // is left unchanged.
            if (!landscape) {
                lastFocusRect.top -= DeviceUtils.dpToPxInt(62);
                lastFocusRect.bottom -= DeviceUtils.dpToPxInt(62);
                Logger.logMessage(result.faceRect.toShortString());
            }
        }
        if (viewModel.isAutoCaptureEnabled()) {
            binding.portraitView.setPreview(false);
        } else {
            if (result.faceRect != null) {
                // Faces wider than a third of the short screen side set scale 0, and others set 1.
                // On a 1080 px side the limit is 360, so a 400 px face gives 0 and a 300 px face
                // gives 1.
                int maxSide = DeviceUtils.getMinScreenSide() / 3;
                float scale = result.faceRect.width() > maxSide ? 0 : 1;
                Log.e("UpRatio", scale == 1 ? "大" : "小");
                if (timingHelper != null) {
                    timingHelper.setScale(scale);
                }
            }
        }
        // A result without a face passes null, even though lastFocusRect still holds the earlier
        // rectangle.
        binding.portraitView.setFaceRegion(result.faceRect == null ? null : lastFocusRect, result.centerX, result.centerY, result.faceCount);
        updateOrientation(result.faceCount);
        // Applies only outside auto-capture: the hint shows for index 0 or 1 and hides above 1.
        if (faceCount != result.faceIndex && !viewModel.isAutoCaptureEnabled()) {
            faceCount = result.faceIndex;
            if (faceCount <= 1) {
                binding.shootText.setVisibility(View.VISIBLE);
            } else if (faceCount > 1) {
                binding.shootText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Turns 270 into -90 and acts only on a new value within ±90, so 180 is ignored. It informs
     * the morph animator and rotates and re-anchors the shooting hint. It then inflates the top
     * bar stub and animates the icons to the opposite angle, so they turn against the device.
     */
    public void updateOrientation(int rotation) {
        if (rotation == 270) {
            rotation -= 360;
        }
        if (orientation != rotation && Math.abs(rotation) <= 90) {
            orientation = rotation;
            if (focusHelper != null) {
                focusHelper.setOrientation(orientation);
            }
            ViewGroup.LayoutParams layoutParams = binding.shootText.getLayoutParams();
            if (layoutParams instanceof FrameLayout.LayoutParams) {
                binding.shootText.setRotation(-orientation);
                FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) layoutParams;
                if (orientation == 90) {
                    frameParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                    // On a side edge the hint is pushed outward by a third of its width; a 300 px
                    // hint gets a -100 px margin.
                    frameParams.setMargins(0,0,-binding.shootText.getWidth()/3,0);
                } else if (orientation == -90) {
                    frameParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                    frameParams.setMargins(-binding.shootText.getWidth()/3,0,0,0);
                }else{
                    frameParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                    // The bottom margin is the same one the pre-draw listener set, including the
                    // portrait shift.
                    frameParams.setMargins(0,0,0, DeviceUtils.dpToPxInt(45) - portraitOffset);
                }
                binding.shootText.setLayoutParams(frameParams);
            }
            // The stub is inflated first so that its root exists for the rotation below.
            ViewStubUtils.getOrInflate(binding.stubTopBar);
            animateRotation(binding.stubTopBar.getRoot(), -orientation);
            animateRotation(binding.hintText, -orientation);
            animateRotation(binding.backIcon, -orientation);
            animateRotation(binding.flashIcon, -orientation);
            animateRotation(binding.gridIcon, -orientation);
            animateRotation(binding.timerIcon, -orientation);
            animateRotation(binding.settingsIcon, -orientation);
            animateRotation(binding.hdrIcon, -orientation);
            animateRotation(binding.topContainer, -orientation);
            animateRotation(binding.attachIcon, -orientation);
            animateRotation(binding.cameraContainer, -orientation);
        }
    }

    /**
     * Animates from the current rotation to the target over 250 ms; null views are skipped.
     */
    private void animateRotation(View view, int destRotation) {
        if (view != null) {
            ObjectAnimator.ofFloat(view, "rotation", destRotation).setDuration(250).start();
        }
    }

    /**
     * Registers this page with the position manager on entry, using the class's simple name as the
     * page id.
     */
    @Override
    protected void initPageModel() {
        PositionModel positionModel = new PositionModel();
        positionModel.setPageObject(this);
        positionModel.setPageId(AutoCameraActivity.class.getSimpleName());
        SPMManager.Companion.getInstance().onPageEnter(positionModel);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AnalyticsAgent2.logSimpleEvent("group_photo_clk_home");
    }

    /**
     * A shot needs the camera started and auto-capture off. When the panel animator exists, the
     * panel must also be collapsed and the head-scale slider not in status 1.
     */
    private boolean canCapture() {
        return cameraReady && !viewModel.isAutoCaptureEnabled() && (panelAnimator == null || (!panelAnimator.isExpanded() && !captureBlocked));
    }

    /**
     * Runs the exposure-bar show animation through runOnUiThread, so callers on other threads can
     * use it.
     */
    public void showFocusHint() {
        runOnUiThread(this::resetExposureSeekBar);
    }

    /**
     * Creates the fade helper on first use and reuses it afterwards. It shows and starts the
     * capture progress, which hideGuideLayer stops again.
     */
    public void showGuideLayer() {
        if (guideHelper == null) {
            guideHelper = new ScaleFadeAnimator(this, binding.maskView, binding.gridIcon);
        }
        guideHelper.playIntro(true);
        binding.captureProgress.setVisibility(View.VISIBLE);
        binding.captureProgress.start();
    }

    /**
     * Shows the bottom stub only on the front lens with its torch toggled.
     */
    public void showGestureHint() {
        if (viewModel.isFrontFacing() && viewModel.isTorchToggled()) {
            ViewStubUtils.show(binding.stubBottomBar);
        }
    }

    /**
     * Volume up, volume down and camera keys act as the shutter and are consumed on both down and
     * up, so they never reach the default handling. Only ACTION_UP (action value 1) acts: an
     * expanded panel is collapsed with auto-hide scheduled, and otherwise a permitted shot runs as
     * on a shutter press, with its own trigger label.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public boolean dispatchKeyEvent(KeyEvent ev) {
        int keyCode = ev.getKeyCode();
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_CAMERA) {
            if (ev.getAction() == 1) {
                if (panelAnimator != null && panelAnimator.isExpanded()) {
                    setCountDownActive(false);
                    MainThread2.postToMainDelayed(countDownRunnable, 3000);
                } else {
                    if (canCapture() && !isDestroyed()) {
                        binding.bottomPanel.setAlpha(0.0F);
                        viewModel.capture(CameraConfig2.isSoundTakePictureOn(AppContext.getContext()));
                        showGestureHint();
                        showGuideLayer();
                        captureTrigger = "音量键";
                    }
                }
            }
            return true;
        }
        return super.dispatchKeyEvent(ev);
    }

    /**
     * Hides and stops the capture progress; it is used after saves, null frames, saved-path events
     * and in onStop.
     */
    public void hideGuideLayer() {
        binding.captureProgress.setVisibility(View.GONE);
        binding.captureProgress.stop();
    }

    /**
     * Hides the bottom stub that showGestureHint may have shown.
     */
    public void hideGestureHint() {
        ViewStubUtils.hide(binding.stubBottomBar);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Delay choices in seconds. DELAY_OFF is -1, matching the negative-means-off rule in
     * restoreCountDown and reportCaptureStats.
     */
    public @interface DelayMode {
        int DELAY_3 = 3;
        int DELAY_5 = 5;
        int DELAY_7 = 7;
        int DELAY_OFF = -1;
    }

    /**
     * Removes any pending auto-hide so that it does not run after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MainThread2.removeFromMain(countDownRunnable);
    }

    /**
     * Applies the same slide transitions on exit as on entry.
     */
    @Override
    public void finish() {
        overridePendingTransition(ResANIM.beauty_bottom_menu_up, ResANIM.beauty_bottom_menu_down);
        super.finish();
    }

    /**
     * landscape is assigned before super.onCreate, so any setup there that reads it sees the real
     * screen shape rather than the default true. Afterwards the top bar is padded for a notch, and
     * the source and shortcut flag are read from the intent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        landscape = !DeviceUtils.isVeryLongScreen();
        super.onCreate(savedInstanceState);
        if (NotchUtils.hasNotch()) {
            binding.topBar.setPadding(0, DeviceUtils.getStatusBarHeight(), 0, 0);
        }
        overridePendingTransition(ResANIM.beauty_bottom_menu_up, ResANIM.beauty_bottom_menu_down);
        if (getIntent() != null) {
            fromSource = getIntent().getStringExtra("FROM");
            if (fromSource == null) {
                fromSource = "miniapp";
            }
            isShortcut = getIntent().getBooleanExtra("IS_SHORTCUT", false);
        }
    }

    /**
     * A reused activity takes the new intent's flags, falling back to the same default source.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            isShortcut = intent.getBooleanExtra("IS_SHORTCUT", false);
            fromSource = intent.getStringExtra("FROM");
            if (fromSource == null) {
                fromSource = "miniapp";
            }
        }
    }

    @Override
    protected boolean isShortcutLaunch() {
        return isShortcut;
    }

    /**
     * Restarts the session stopwatch. After a pause with the panel collapsed, it refreshes the
     * countdown icon with its tip and unlocks the controls. With the panel expanded, paused stays
     * set for a later resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        sessionTimer.start();
        if (paused && (panelAnimator != null && !panelAnimator.isExpanded())) {
            paused = false;
            applyCountDownIcon(true);
            setControlsEnabled(true);
        }
        AnalyticsAgent2.logSingleParamEvent("group_photo_appr", "source", fromSource);
    }

    /**
     * Stops any running countdown and returns to the face view, so no countdown shot fires while
     * away. It then logs this visit's stopwatch time.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (timingHelper != null) {
            timingHelper.cancel();
        }
        if (gestureHelper != null) {
            gestureHelper.showFaceView();
        }
        paused = true;
        AnalyticsAgent2.logSingleParamEvent("group_photo_appr_time", "time", sessionTimer.stop() + "");
    }

    /**
     * Resets the flash label without a tip and hides the capture progress before stopping.
     */
    @Override
    protected void onStop() {
        updateFlashText(viewModel.getFlashMode(),false);
        hideGuideLayer();
        super.onStop();
    }

    /**
     * On the first call only, it builds the sound player, loads the timing sound, inflates the top
     * bar stub and creates the countdown helper on that stub's binding. Every call then starts a
     * countdown of the given seconds with the callback.
     */
    public void startCountDown(int seconds, TimingCountdown.CountdownListener callback) {
        if (soundPlayer == null) {
            //初始化音效
            soundPlayer = new SoundPlayer(this, 1);
            soundPlayer.loadSound(ResRAW.timing);
            ViewStubUtils.getOrInflate(binding.stubTopBar);
            timingHelper = new TimingCountdown(this, (ImageTextBindingBase) binding.stubTopBar.getBinding(), soundPlayer, true);
        }
        timingHelper.start(seconds, callback);
    }

    /**
     * Asks the A/B test manager to show its test for the scene, with a score-dialog listener whose
     * callbacks do nothing.
     */
    private void showRatingDialog(int scene) {
        ABTestManager.getInstance().showTest(this, scene, new ScoreDialog.ScoreDialogListener() {
            @Override
            public void onRated(Context context, int score) {
            }

            @Override
            public void onOtherAction() {
            }

            @Override
            public void onClose() {
            }
        }, false);
    }

    /**
     * Builds the save event from the exposure value and the direction derived from the frame
     * rotation (90 Left, 270 Right, 180 Upsidedown, others Normal). It adds male, female and total
     * face counts, lens and flash state, the delay, the trigger label, the head-scale value and
     * the shortcut flag.
     */
    private void reportCaptureStats(SimpleCameraViewModel.FrameResult result) {
        Map<String, String> map = new HashMap<>(16);
        map.put("曝光滑竿值", binding.exposureSeekBar.getProgress() + "");
        String direction = result.rotation == 90 ? "Left" : (result.rotation == 270 ? "Right" : (result.rotation == 180 ? "Upsidedown" : "Normal"));
        map.put("direction", direction);
        FaceData faceData = result.getFaceData();
        if (faceData != null && faceData.getFaceCount() > 0) {
            int maleCount = 0;
            int femaleCount = 0;
            // Faces of other genders count only in the total: 3 faces with 1 male and 1 female
            // give 1, 1 and 3.
            for (int i = 0; i < faceData.getFaceCount(); i++) {
                FaceData.MTGender gender = faceData.getGender(i);
                if (gender == FaceData.MTGender.MALE) {
                    maleCount++;
                } else if (gender == FaceData.MTGender.FEMALE) {
                    femaleCount++;
                }
            }
            map.put("男", maleCount + "");
            map.put("女", femaleCount + "");
            map.put("人脸识别", faceData.getFaceCount() + "");
        } else {
            map.put("男", "0");
            map.put("女", "0");
            map.put("人脸识别", "0");
        }
        String cameraId = viewModel.getCameraId();
        if (TextUtils.isEmpty(cameraId) || cameraId != "FRONT_FACING") {
            map.put("摄像头", "后置");
            map.put("闪光灯", viewModel.getFlashMode() != "off" ? "开" : "关");
        } else {
            map.put("摄像头", "前置");
            map.put("闪光灯", viewModel.isTorchToggled() ? "开" : "关");
        }
        // A negative delay is logged as off; a delay of 5 is logged as 5s.
        if (countDownSeconds < 0) {
            map.put("手势设置", "关闭");
        } else {
            map.put("手势设置", countDownSeconds + "s");
        }
        map.put("拍照触发", captureTrigger);
        map.put("缩头滑竿值", binding.captureView.getProgress() + "");
        map.put("is_shotcut", isShortcut ? "yes" : "no");
        AnalyticsAgent2.logEventInternal("group_photo_save", map);
    }

    /**
     * On the front lens, the label and tip follow the torch toggle and flashMode is ignored. On
     * the back lens, an empty mode changes nothing, off and torch get their own labels, and any
     * other mode shows auto. showToast adds the matching tip.
     */
    private void updateFlashText(String flashMode,boolean showToast) {
        boolean isFrontCamera = viewModel.isFrontFacing();
        int flashOnId = ResSTRING.if_flash_open;
        int flashOffId = ResSTRING.if_flash_close;
        //前置摄像头特殊处理
        if (isFrontCamera) {
            //常亮
            if (viewModel.isTorchToggled()) {
                ((TextView) binding.flashIcon).setText(flashOnId);
                if (showToast){
                    showTipText(getString(ResSTRING.camera_screen_fillin_light_on));
                }
            } else {
                ((TextView) binding.flashIcon).setText(flashOffId);
                if (showToast) {
                    showTipText(getString(ResSTRING.camera_screen_fillin_light_off));
                }
            }
            return;
        }
        if (TextUtils.isEmpty(flashMode)) {
            return;
        }
        switch (flashMode) {
            case "off":
                ((TextView) binding.flashIcon).setText(flashOffId);
                if (showToast) {
                    showTipText(getString(ResSTRING.camera_flash_off));
                }
                break;
            case "torch":
                ((TextView) binding.flashIcon).setText(flashOnId);
                if (showToast) {
                    showTipText(getString(ResSTRING.camera_flash_permanent_on));
                }
                break;
            default:
                ((TextView) binding.flashIcon).setText(ResSTRING.if_flash_auto);
                if (showToast) {
                    showTipText(getString(ResSTRING.camera_flash_auto));
                }
        }
    }

    /**
     * Keyframes 0, 1, 1, 1, 1, 0 over 2000 ms make five 400 ms steps: fade in during the first 400
     * ms, hold, then fade out during the last 400 ms.
     */
    private void showTipText(String text) {
        binding.hintText.setText(text);
        ValueAnimator toast = ObjectAnimator.ofFloat(binding.hintText,
                "alpha", 0, 1f, 1f, 1f, 1f, 0f).setDuration(2000);
        toast.start();
    }

    @SuppressLint("StringFormatInvalid")
    private void updateCountDownText() {
        if (countDownSeconds == DelayMode.DELAY_OFF) {
            binding.hintText.setText(ResSTRING.group_capture_count_down_off);
        } else {
            String catchString = getResources().getString(ResSTRING.group_capture_count_down_tip);
            String catchFormat = String.format(catchString, countDownSeconds + "");
            binding.hintText.setText(catchFormat);
        }
        ValueAnimator toast = ObjectAnimator.ofFloat(binding.hintText,
                "alpha", 0, 1f, 1f, 1f, 1f, 0f).setDuration(2000);
        toast.start();
    }

    /**
     * Stores the delay as the timer tag and sets the icon, settings label and badge text for 3, 5
     * or 7. Off shows the off icon, fades the countdown banner out and returns. Other values leave
     * icon and text unchanged. For a non-off delay, showTip then fades the banner in.
     */
    private void applyCountDownIcon(boolean showTip) {
        // Cancels any running banner animation first, so the new fade does not compete with an
        // older one.
        binding.topContainer.animate().setStartDelay(0).cancel();
        binding.timerIcon.setTag(countDownSeconds);
        if (countDownSeconds == DelayMode.DELAY_3) {
            binding.timerIcon.setImageResource(ResDRAWABLE.miniapp_count_down_3);
            ((TextView)binding.settingsIcon).setText(ResourceUtil.getString3(ResSTRING.if_gesture_countdown_3));
            binding.countDownText.setText("3s");
        } else {
            if (countDownSeconds == DelayMode.DELAY_5) {
                binding.timerIcon.setImageResource(ResDRAWABLE.miniapp_count_down_5);
                ((TextView)binding.settingsIcon).setText(ResourceUtil.getString3(ResSTRING.if_gesture_countdown_5));
                binding.countDownText.setText("5s");
            } else {
                if (countDownSeconds == DelayMode.DELAY_7) {
                    binding.timerIcon.setImageResource(ResDRAWABLE.miniapp_count_down_7);
                    ((TextView)binding.settingsIcon).setText(ResourceUtil.getString3(ResSTRING.if_gesture_countdown_7));
                    binding.countDownText.setText("7s");
                } else {
                    if (countDownSeconds == DelayMode.DELAY_OFF) {
                        binding.timerIcon.setImageResource(ResDRAWABLE.miniapp_count_down_off);
                        ((TextView)binding.settingsIcon).setText(ResourceUtil.getString3(ResSTRING.if_gesture_countdown_off));
                        binding.topContainer.animate().alpha(0).setDuration(200).start();
                        return;
                    }
                }
            }
        }
        if (showTip) {
            binding.topContainer.animate().alpha(1f).setDuration(200).start();
        }
    }

    /**
     * False locks every control, hides the shooting hint and stops the overlay preview during a
     * countdown capture. True unlocks them, shows the banner for a set delay and the hint for at
     * most one face. The timer unlocks only with segmentation, and only the flash icon's alpha is
     * restored.
     */
    public void setControlsEnabled(boolean enabled) {
        if (enabled) {
            if (countDownSeconds != DelayMode.DELAY_OFF) {
                binding.timerTipIcon.setImageResource(ResDRAWABLE.miniapp_gesture_timer_icon);
                binding.topContainer.animate().setStartDelay(0).cancel();
                binding.topContainer.animate().setDuration(200).alpha(1f).start();
            }
            binding.ratioLayout.setEnabled(true);
            if (faceCount <= 1) {
                binding.shootText.setVisibility(View.VISIBLE);
            }
            binding.shootText.setEnabled(true);
            binding.captureView.setEnabled(true);
            binding.backIcon.setEnabled(true);
            setViewEnabledWithAlpha(binding.flashIcon, true);
            binding.gridIcon.setEnabled(true);
            if (viewModel.isSegmentationAvailable()) {
                binding.timerIcon.setEnabled(true);
            }
            binding.hdrIcon.setEnabled(true);
            binding.ratioIcon.setEnabled(true);
        } else {
            binding.portraitView.setPreview(false);
            binding.ratioLayout.setEnabled(false);
            binding.shootText.setVisibility(View.GONE);
            binding.shootText.setEnabled(false);
            binding.captureView.setEnabled(false);
            binding.backIcon.setEnabled(false);
            binding.flashIcon.setEnabled(false);
            binding.gridIcon.setEnabled(false);
            binding.timerIcon.setEnabled(false);
            binding.hdrIcon.setEnabled(false);
            binding.ratioIcon.setEnabled(false);
        }
    }

}
