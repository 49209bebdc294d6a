/*
 * Runs the shutter-area overlay of the camera screen. It binds the capture button, mode tab, AR
 * and effect entry buttons and montage album button to lazily resolved view models, and shows,
 * hides or animates them as capture mode, bottom panel, ratio style and recording state change.
 * initView registers click listeners, the lifecycle observer and the layout and ratio observers,
 * and initData wires the state observers and the capture button callbacks. Opening or closing a
 * bottom function goes through animateCameraBar, which drives one shared FloatAnimator that moves
 * the camera bar and scales the capture button. Touch and volume keys reach the capture button
 * unless an AR material with a background-music flag, a montage or a filter refresh claims them.
 */
package com.elrovio.camera.xcamera.cover;

import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import com.elrovio.beautyplus.armaterial.ArGiphyMaterialViewModel;
import com.elrovio.beautyplus.databinding.CoverCameraCaptureBinding;
import com.elrovio.beautyplus.util.ArMaterialUtils;
import com.elrovio.camera.VideoSegmentManager;
import com.elrovio.camera.CameraModeSwitchListener;
import com.elrovio.camera.animation.FloatAnimator;
import com.elrovio.camera.animation.FloatValuer;
import com.elrovio.camera.fastcapture.model.CaptureRecord;
import com.elrovio.camera.mvp.annotation.CameraModeDef;
import com.elrovio.camera.xcamera.BaseBpCameraViewModel;
import com.elrovio.camera.xcamera.BpCameraViewModel;
import com.elrovio.camera.xcamera.FastCaptureViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunction;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunctionViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.EaseInterpolator;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.EffectFunction;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.EffectFunctionViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.BeautyFilterViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.look.LookConfig;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.look.LookViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupViewModel;
import com.elrovio.camera.xcamera.cover.montage.MontageViewModel;
import com.elrovio.camera.xcamera.widget.CameraArIconFrontView;
import com.elrovio.camera.xcamera.widget.CameraCaptureView;
import com.elrovio.camera.xcamera.widget.CameraModeTab;
import com.elrovio.mypage.album.BpAlbumJumpRouter;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.ViewUtils2;
import com.elrovio.util.common.ClickDebouncer;
import com.elrovio.widget.IconFrontView;
import com.renvozo.library.camera.audio.OrientationRange;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.Filter;
import com.res.provider.ResCOLOR;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;

import app.device.DeviceModels;
import app.settings.ArMaterialConfig;
import app.settings.CameraConfig2;
import app.core.context.AppContext;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * Holds per-screen state in the flags below, and every view it touches goes through
 * getMViewBinding(). Each view model field is a Kotlin Lazy, so a view model is looked up with
 * getViewModel the first time its getter runs and the same instance is returned after that.
 */
public final class CameraCaptureCover extends AbsCover<CoverCameraCaptureBinding> implements View.OnClickListener {

    /**
     * Each Lazy below wraps one of the small getter classes at the end of this class, which calls
     * getViewModel with the matching class literal.
     */
    @NonNull
    private final Lazy<BottomFunctionViewModel> bottomFunctionViewModel = LazyKt.lazy(new BottomFunctionViewModelGetter(this));
    @NonNull
    private final Lazy<EffectFunctionViewModel> effectFunctionViewModel = LazyKt.lazy(new EffectFunctionViewModelGetter(this));
    @NonNull
    private final Lazy<CameraConfigViewModel> cameraConfigViewModel = LazyKt.lazy(new CameraConfigViewModelGetter(this));
    @NonNull
    private final Lazy<CameraCaptureViewModel> cameraCaptureViewModel = LazyKt.lazy(new CameraCaptureViewModelGetter(this));
    @NonNull
    private final Lazy<BpCameraViewModel> bpCameraViewModel = LazyKt.lazy(new BpCameraViewModelGetter(this));
    @NonNull
    private final Lazy<ArGroupViewModel> arViewModel = LazyKt.lazy(new ArViewModelGetter(this));
    @NonNull
    private final Lazy<MakeupViewModel> makeupViewModel = LazyKt.lazy(new MakeupViewModelGetter(this));
    @NonNull
    private final Lazy<LookViewModel> lookViewModel = LazyKt.lazy(new LookViewModelGetter(this));
    @NonNull
    private final Lazy<MontageViewModel> createMontageViewModel = LazyKt.lazy(new MontageViewModelGetter(this));
    @NonNull
    private final Lazy<ArGiphyMaterialViewModel> arGiphyMaterialViewModel = LazyKt.lazy(new ArGiphyMaterialViewModelGetter(this));
    @NonNull
    private final Lazy<BeautyFilterViewModel> filterViewModel = LazyKt.lazy(new BeautyFilterViewModelGetter(this));
    @NonNull
    private final Lazy<FastCaptureViewModel> fastCaptureViewModel = LazyKt.lazy(new FastCaptureViewModelGetter(this));
    @NonNull
    private final Lazy<CoverStateViewModel> cameraVideoViewModel = LazyKt.lazy(new CameraVideoViewModelGetter(this));

    /**
     * True while the full-screen ratio style (style 3) is applied. updateRatioStyle restyles the
     * AR and effect entry icons only when this flag flips.
     */
    private boolean lookShape = false;
    /**
     * Gates the AR icon group sync in onClick; the first AR button click sets it to false, so
     * later clicks skip the sync until setArEnabled(true) is called.
     */
    private boolean arEnabled = true;

    /**
     * Target state of the camera bar: true when it is shown at rest, false when it is moved away
     * for a bottom function. animateCameraBar compares against it to skip repeated requests, and
     * the animator listener reads it to decide which views to finalize.
     */
    private boolean cameraBarVisible = true;
    /**
     * Start and end translationY of rlCameraBar for the current bottom animation; valueAt maps the
     * animated percent onto this range.
     */
    @NonNull
    private final FloatValuer cameraBarAnimator = new FloatValuer();
    /**
     * Start and end scale of the capture button for the current bottom animation, read in step
     * with cameraBarAnimator.
     */
    @NonNull
    private final FloatValuer captureScaleAnimator = new FloatValuer();
    /**
     * One shared 0 to 1 animator for both showing and hiding the bar. Callers set the two
     * FloatValuer ranges, cancel the running animation, then start it, so a new request always
     * begins from the current on-screen translation and scale.
     */
    private final FloatAnimator bottomAnimator = FloatAnimator.ofFloat(0, 1)
            .setDuration(BottomFunction.BOTTOM_DURATION)
            .setInterpolator(new EaseInterpolator())
            .setAnimationListener(new FloatAnimator.AnimationListener() {
                @Override
                public void onAnimationStart(@Nullable FloatAnimator animation) {

                }

                // When a hide animation finishes, the tab, AR entry, effect entry and red dot are
                // removed from layout only now, so they stay visible while they slide away.
                @Override
                public void onAnimationEnd(@Nullable FloatAnimator animation) {
                    if (!getCameraBarVisible()) {
                        ViewUtils.gone(getMViewBinding().cst);
                        ViewUtils.gone(getMViewBinding().ivArEnter);
                        ViewUtils.gone(getMViewBinding().flEffectEnter);
                        ViewUtils.gone(getMViewBinding().redDot);
                        // With no previous function recorded and montage or AR Giphy now selected,
                        // the capture button is hidden too, since those panels take its place.
                        if (getBottomFunctionViewModel().previousFunction == null) {
                            if (getBottomFunctionViewModel().isMontageSelected() || getBottomFunctionViewModel().isArGiphySelected()) {
                                ViewUtils.gone(getMViewBinding().cb);
                            }
                        }
                        // Marks the cover state as enabled once the hide has fully settled.
                        CameraCaptureCover.this.getCameraVideoViewModel().getEnabledLiveData().setValue(true);
                    }
                }

                @Override
                public void onAnimationRepeat(@Nullable FloatAnimator animation) {

                    // Restores the mode tab and the per-mode buttons when the bar is shown outside
                    // burst or video mode. The tab stays hidden in selfie and multi-shot modes.
                    if (getCameraBarVisible() && !getCameraCaptureViewModel().isBurstOrVideoMode()) {
                        if (!getCameraCaptureViewModel().isSelfieMode() && !getCameraCaptureViewModel().isMultiShotMode()) {
                            ViewUtils.visible(getMViewBinding().cst);
                        }
                        CameraCaptureCover.this.getCameraVideoViewModel().getVisibleLiveData().setValue(true);

                        // Re-applies visibility for the current capture mode so the buttons match
                        // it again; a null mode skips this.
                        Integer value = getCameraCaptureViewModel().getCameraCaptureModeEvent().getValue();
                        if (value != null) {
                            updateCameraModeVisibility(value);
                        }
                    }
                }

                // Called for each frame with the eased percent. Example: with a bar range of 0 to
                // 300 and a scale range of 1 to 0.7142, a percent of 0.5 gives translationY 150
                // and a scale of about 0.857, given valueAt interpolates linearly.
                @Override
                public void onAnimationUpdate(float animatedPercent, float originalPercent) {
                    getMViewBinding().rlCameraBar.setTranslationY(getCameraBarAnimator().valueAt(animatedPercent));
                    float captureScale = getCaptureScaleAnimator().valueAt(animatedPercent);
                    getMViewBinding().cb.setScaleX(captureScale);
                    getMViewBinding().cb.setScaleY(captureScale);
                }
            });

    /**
     * Deferred hide step posted by animateCameraBar. It needs the bottom layout to know where to
     * move the bar, so it does nothing until the layout LiveData has a value.
     */
    private final Runnable updateBarRunnable = () -> {
        LiveData<BottomFunctionViewModel.BottomLayout> bottomSizeParamEvent = getBottomFunctionViewModel().getLayoutLiveData();
        BottomFunctionViewModel.BottomLayout value = bottomSizeParamEvent.getValue();
        if (value == null) {
            return;
        }
        getBottomAnimator().cancel();
        // animateFlag picks the target: buttonY when the caller asked for it, otherwise buttonTop.
        // Example: a case 1 to 3 function hides with animateFlag true and ends at buttonY; cases 4
        // to 6 end at buttonTop.
        getCameraBarAnimator().setStartAndEnd(getMViewBinding().rlCameraBar.getTranslationY(), this.animateFlag ? value.buttonY : value.buttonTop);
        // Shrinks the capture button to 0.7714 on long screens and to 0.7142 otherwise, always
        // starting from its current scale so an interrupted animation continues smoothly.
        if (DeviceUtils.isLongScreen()) {
            getCaptureScaleAnimator().setStartAndEnd(getMViewBinding().cb.getScaleX(), 0.7714f);
        } else {
            getCaptureScaleAnimator().setStartAndEnd(getMViewBinding().cb.getScaleX(), 0.7142f);
        }
        getBottomAnimator().start();
    };
    /**
     * Set by animateCameraBar before the hide runnable is posted and read when that runnable runs.
     */
    private boolean animateFlag;

    @NonNull
    public final BottomFunctionViewModel getBottomFunctionViewModel() {
        return bottomFunctionViewModel.getValue();
    }

    @NonNull
    public final CameraCaptureViewModel getCameraCaptureViewModel() {
        return cameraCaptureViewModel.getValue();
    }

    @NonNull
    public final CameraConfigViewModel getCameraConfigViewModel() {
        return cameraConfigViewModel.getValue();
    }

    @NonNull
    public final CoverStateViewModel getCameraVideoViewModel() {
        return cameraVideoViewModel.getValue();
    }

    @NonNull
    public final MontageViewModel getCreateMontageViewModel() {
        return createMontageViewModel.getValue();
    }

    @NonNull
    public final EffectFunctionViewModel getEffectFunctionViewModel() {
        return effectFunctionViewModel.getValue();
    }

    @NonNull
    public final BpCameraViewModel getBpCameraViewModel() {
        return bpCameraViewModel.getValue();
    }

    @NonNull
    public final ArGroupViewModel getArViewModel() {
        return arViewModel.getValue();
    }

    @NonNull
    public final MakeupViewModel getMakeupViewModel() {
        return makeupViewModel.getValue();
    }

    @NonNull
    public final LookViewModel getLookViewModel() {
        return lookViewModel.getValue();
    }

    @NonNull
    public final BeautyFilterViewModel getFilterViewModel() {
        return filterViewModel.getValue();
    }

    @NonNull
    public final FastCaptureViewModel getFastCaptureViewModel() {
        return fastCaptureViewModel.getValue();
    }

    public final boolean getArEnabled() {
        return arEnabled;
    }

    public final void setArEnabled(final boolean value) {
        arEnabled = value;
    }

    public final boolean isLookShape() {
        return lookShape;
    }

    public final void setLookShape(final boolean value) {
        lookShape = value;
    }

    @NonNull
    public final ArGiphyMaterialViewModel getArGiphyMaterialViewModel() {
        return arGiphyMaterialViewModel.getValue();
    }

    public final boolean getCameraBarVisible() {
        return cameraBarVisible;
    }

    public final void setCameraBarVisible(final boolean value) {
        cameraBarVisible = value;
    }

    @NonNull
    public final FloatValuer getCameraBarAnimator() {
        return cameraBarAnimator;
    }

    @NonNull
    public final FloatValuer getCaptureScaleAnimator() {
        return captureScaleAnimator;
    }

    public final FloatAnimator getBottomAnimator() {
        return bottomAnimator;
    }

    /**
     * Views are not available here; setup happens later in initView and initData.
     */
    public CameraCaptureCover() {
        super();
    }

    @Override
    public int getLayoutId() {
        return ResLAYOUT.cover_camera_capture;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        // Starts the AR icon preload before the first loadArIcon call below.
        CameraArIconFrontView.Companion.preloadArIcon();
        getMViewBinding().ivEffectEnter.setNeedPressState(true);
        ((ComponentActivity) getCoverGroup().getMActivity()).getLifecycle().addObserver(this);
        // The capture button accepts video only when the device feature check allows it.
        getMViewBinding().cb.setSupportVideo(DeviceModels.isFeatureEnabled());
        getMViewBinding().flEffectEnter.setOnClickListener(this);
        ((TextView) getMViewBinding().ivArEnter).setOnClickListener(this);
        getMViewBinding().flMontageAlbum.setOnClickListener(this);
        // The look red dot appears only while the look config still flags it; clicking the effect
        // entry clears that flag.
        if (LookConfig.Companion.getInstance().isShowLookRedDot()) {
            getMViewBinding().redDot.setBackgroundResource(ResDRAWABLE.shape_oval_bgcolorfb5986);
            ViewUtils.visible(getMViewBinding().redDot);
        }
        getMViewBinding().ivArEnter.loadArIcon();
        LiveData<BottomFunctionViewModel.BottomLayout> bottomSizeParamEvent = getBottomFunctionViewModel().getLayoutLiveData();
        // Matches the left container height to the bottom panel height on each layout change. In
        // compact layouts the mode tab is also shifted down by 12 dp.
        bottomSizeParamEvent.observe(getCoverGroup().getMActivity(), new Observer<BottomFunctionViewModel.BottomLayout>() {
            public void onChanged(BottomFunctionViewModel.BottomLayout bottomLayout) {
                if (bottomLayout != null) {
                    ViewUtils2.setViewHeight(getMViewBinding().leftContainer, bottomLayout.bottomHeight);
                    if (BottomFunctionViewModel.BottomLayout.isCompact) {
                        View view = getMViewBinding().cst;
                        view.setTranslationY((float) ViewUtils.dpToPx(12));
                    }
                }
            }
        });
        // Styles 1 and 2 apply the normal icon look and style 3 applies the full-screen look; null
        // and any other value leave the views unchanged.
        getCameraConfigViewModel().getScreenRatioChangeEvent().observe(getCoverGroup().getMActivity(), new Observer<Integer>() {
            public void onChanged(Integer style) {
                if (style != null && style == 2)
                    updateRatioStyle(style, false);
                else if (style != null && style == 1)
                    updateRatioStyle(style, false);
                else if (style != null && style == 3)
                    updateRatioStyle(style, true);
            }
        });
    }

    /**
     * Always passes the style to the mode tab, but touches the capture button and icons only when
     * the full-screen flag s changes. Example: style 1 then style 2 keeps lookShape false, so the
     * second call only updates the tab; style 3 then flips it to true, sets full screen and
     * switches both icons to the stroked shape text in white.
     */
    private final void updateRatioStyle(int style, boolean s) {
        getMViewBinding().cst.setRatioStyle(style);
        if (lookShape != s) {
            lookShape = s;
            getMViewBinding().cb.setFullScreen(style == 3);
            getMViewBinding().ivArEnter.loadArIcon();
            if (s) {
                ((IconFrontView) getMViewBinding().ivEffectEnter).setShowStroke(true);
                ((TextView) getMViewBinding().ivEffectEnter).setText(ResSTRING.selfie_main_icon_look_shape);
                ((TextView) getMViewBinding().ivEffectEnter).setTextColor(ResourceUtil.getColor(ResCOLOR.white));
                ((IconFrontView) getMViewBinding().ivArEnter).setShowStroke(true);
                ((TextView) getMViewBinding().ivArEnter).setText(ResSTRING.selfie_main_icon_ar_shape);
                ((TextView) getMViewBinding().ivArEnter).setTextColor(ResourceUtil.getColor(ResCOLOR.white));
            } else {
                ((IconFrontView) getMViewBinding().ivEffectEnter).setShowStroke(false);
                ((TextView) getMViewBinding().ivEffectEnter).setText(ResSTRING.selfie_main_icon_look_line);
                ((TextView) getMViewBinding().ivEffectEnter).setTextColor(ResourceUtil.getColor(ResCOLOR.Gray_A));
                ((IconFrontView) getMViewBinding().ivArEnter).setShowStroke(false);
                ((TextView) getMViewBinding().ivArEnter).setText(ResSTRING.selfie_main_icon_ar_line);
                ((TextView) getMViewBinding().ivArEnter).setTextColor(ResourceUtil.getColor(ResCOLOR.Gray_A));
            }
        }

    }

    @Override
    public void initData() {
        // Starts the tab in mode 0 before any capture mode event arrives.
        getMViewBinding().cst.setCameraMode(0);
        // Mirrors the recorded segment list onto the capture button; the null values posted
        // elsewhere to clear the list are ignored here.
        getCameraVideoViewModel().getFilterItemsLiveData().observe(getCoverGroup().getMActivity(), new Observer<List<? extends VideoSegmentManager.Segment>>() {
            @Override
            public void onChanged(@Nullable List<? extends VideoSegmentManager.Segment> items) {
                if (items == null) return;
                getMViewBinding().cb.updateRecordSegments(items);
            }
        });
        // A filter picked while a segment is being recorded is attached to that segment through
        // the record helper.
        getFilterViewModel().getSelectedFilter().observe(getCoverGroup().getMActivity(), new Observer<Filter>() {
            @Override
            public void onChanged(@Nullable Filter filter) {
                if (getBpCameraViewModel().getMultiVideoRecordHelper().hasCurrentSegment() && filter != null) {
                    getBpCameraViewModel().getMultiVideoRecordHelper().addFilter(filter);
                }
            }
        });
        // Forwards non-null values to the record helper only while a current segment exists.
        getBpCameraViewModel().getFaceCountLiveData().observe(getCoverGroup().getMActivity(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (getBpCameraViewModel().getMultiVideoRecordHelper().hasCurrentSegment() && integer != null) {
                    getBpCameraViewModel().getMultiVideoRecordHelper().updateCurrentDurationMs(integer);
                }

            }
        });

        // Mode 6 hides the tab and AR entry and turns off video on the capture button, and hides
        // the effect entry too when the H5 AR event is true. Every other mode updates the tab, the
        // per-mode visibility and the capture button.
        getCameraCaptureViewModel().getCameraCaptureModeEvent().observe(getCoverGroup().getMActivity(), new Observer<Integer>() {
            public void onChanged(Integer mode) {
                if (mode != null && mode == 6) {
                    ViewUtils.gone(getMViewBinding().cst);
                    ViewUtils.gone(getMViewBinding().ivArEnter);
                    getMViewBinding().cb.setVideoEnable(false);
                    if (Intrinsics.areEqual((Object) getCameraCaptureViewModel().getH5ArEvent().getValue(), (Object) true)) {
                        ViewUtils.gone(getMViewBinding().flEffectEnter);
                    }
                } else {
                    getMViewBinding().cst.setCameraMode(mode);
                    updateCameraModeVisibility(mode);
                    getMViewBinding().cb.setCameraMode(mode);
                    // Mode 5 also resets the tab to mode 0 with animation after the capture button
                    // has taken mode 5.
                    if (mode == 5) {
                        CameraModeTab cameraModeTab = getMViewBinding().cst;
                        cameraModeTab.applyCameraMode(0, true);
                    }
                }
            }
        });


        // Only a true loading value acts. If the capture button enters multi-video delete, the
        // segment list is cleared and the state marked selected; outside a paused time-lapse the
        // video status falls back to photo and the capture resets. The helper's segments are then
        // pushed back to the button. If the button refuses, selected is set false.
        getCameraVideoViewModel().getLoadingLiveData().observe(getCoverGroup().getMActivity(), new Observer<Boolean>() {
            public void onChanged(Boolean aBoolean) {
                if (aBoolean != null && aBoolean) {
                    if (getMViewBinding().cb.tryEnterMultiVideoDelete()) {
                        getCameraVideoViewModel().getFilterItemsLiveData().setValue(null);
                        getCameraVideoViewModel().getSelectedLiveData().setValue(true);
                        if (!getBpCameraViewModel().isTimeLapsePaused()) {
                            getCameraCaptureViewModel().getCameraVideoChangeEvent().setValue(CameraCaptureViewModel.Companion.getModePhoto());
                            getMViewBinding().cb.resetCapture();
                        }
                        getMViewBinding().cb.setRecordSegments(getBpCameraViewModel().getMultiVideoRecordHelper().getSegments());
                    } else {
                        getCameraVideoViewModel().getSelectedLiveData().setValue(false);

                    }
                }
            }
        });


        // Any non-null reset value, true or false, re-enables and resets the capture button.
        getCameraCaptureViewModel().getCameraResetEvent().observe(getCoverGroup().getMActivity(), new Observer<Boolean>() {
            public void onChanged(Boolean isReset) {
                if (isReset != null) {
                    getMViewBinding().cb.setEnabled(true);
                    getMViewBinding().cb.resetCapture();
                }
            }
        });

        // Photo status restores the AR, effect and tab buttons only when no bottom function is
        // open, keeps the tab hidden in selfie mode, and clears segments. Burst and capturing hide
        // all three. Video status shows the AR entry only during a paused time-lapse.
        getCameraCaptureViewModel().getCameraVideoChangeEvent().observe(getCoverGroup().getMActivity(), new Observer<Integer>() {
            public void onChanged(Integer status) {
                if (status == null) {
                    return;
                }
                if (status.intValue() == CameraCaptureViewModel.Companion.getModePhoto()) {
                    if (!getBottomFunctionViewModel().hasFunctionSelected()) {
                        ViewUtils.visible(getMViewBinding().ivArEnter);
                        ViewUtils.visible(getMViewBinding().flEffectEnter);
                        if (!getCameraCaptureViewModel().isSelfieMode()) {
                            ViewUtils.visible(getMViewBinding().cst);
                        }
                    }
                    getCameraVideoViewModel().getFilterItemsLiveData().setValue(null);
                    getMViewBinding().cb.resetCapture();
                } else if (status.intValue() == CameraCaptureViewModel.Companion.getModeBurst()
                        || status.intValue() == CameraCaptureViewModel.Companion.getModeCapturing()) {
                    ViewUtils.gone(getMViewBinding().ivArEnter);
                    ViewUtils.gone(getMViewBinding().flEffectEnter);
                    ViewUtils.gone(getMViewBinding().cst);
                } else if (status.intValue() == CameraCaptureViewModel.Companion.getModeVideo() && getBpCameraViewModel().isTimeLapsePaused()) {
                    ViewUtils.visible(getMViewBinding().ivArEnter);
                }
            }
        });

        // Hides the whole cover while the AR Giphy material is loading and shows it again
        // afterwards; a null status is ignored.
        getArGiphyMaterialViewModel().getLoading().observe(getCoverGroup().getMActivity(), new Observer<Boolean>() {
            public void onChanged(@Nullable Boolean status) {
                if (status == null) return;
                if (status) {
                    ViewUtils.gone(getMViewBinding().getRoot());
                } else {
                    ViewUtils.visible(getMViewBinding().getRoot());
                }
            }
        });

        // Decides capture button visibility and the bar animation from the selected bottom
        // function. The index maps turn the function's ordinal into a small case number; a null
        // function counts as index 0.
        getBottomFunctionViewModel().getFunctionLiveData().observe(getCoverGroup().getMActivity(), new Observer<BottomFunction>() {
            public void onChanged(BottomFunction bottomFunction) {
                int altIndex = bottomFunction != null ? BottomFunctionIndexMap.montageMapping[bottomFunction.ordinal()] : 0;
                // Indices 1 and 2 hide the capture button. Otherwise it is shown again only when
                // the previous function mapped to 1 or 2 in the second map.
                if (altIndex == 1 || altIndex == 2) {
                    ViewUtils.gone(getMViewBinding().cb);
                } else {
                    BottomFunction previousFunction = getBottomFunctionViewModel().previousFunction;
                    if (previousFunction != null) {
                        int index = BottomFunctionIndexMap.secondMontageMapping[previousFunction.ordinal()];
                        if (index == 1 || index == 2) {
                            ViewUtils.visible(getMViewBinding().cb);
                        }
                    }
                }

                if (bottomFunction != null) {
                    // Cases 1 to 3 hide the bar with animateFlag true, cases 4 to 6 hide it with
                    // animateFlag false, and the default case and a null function show it. Cases
                    // 3, 5 and 6 also hide the capture button when a previous function exists.
                    switch (BottomFunctionIndexMap.arEffectMontageMapping[bottomFunction.ordinal()]) {
                        case 1:
                            animateCameraBar(false, true);
                            break;
                        case 2:
                            animateCameraBar(false, true);
                            break;
                        case 3:
                            animateCameraBar(false, true);
                            if (getBottomFunctionViewModel().previousFunction != null) {
                                ViewUtils.gone(getMViewBinding().cb);
                            }
                            break;
                        case 4:
                            animateCameraBarWithDefaults(CameraCaptureCover.this, false, false, 2, null);
                            break;
                        case 5:
                            animateCameraBarWithDefaults(CameraCaptureCover.this, false, false, 2, null);
                            if (getBottomFunctionViewModel().previousFunction != null) {
                                ViewUtils.gone(getMViewBinding().cb);
                            }
                            break;
                        case 6:
                            animateCameraBarWithDefaults(CameraCaptureCover.this, false, false, 2, null);
                            if (getBottomFunctionViewModel().previousFunction != null) {
                                ViewUtils.gone(getMViewBinding().cb);
                            }
                            break;
                        default:
                            animateCameraBarWithDefaults(CameraCaptureCover.this, true, false, 2, null);
                            break;
                    }
                } else {
                    animateCameraBarWithDefaults(CameraCaptureCover.this, true, false, 2, null);
                }
            }
        });

        // A mode switch with animation hides the tab and the setting panel first. Only new modes
        // 0, 2 and 3 are passed to the capture view model; other modes stop at the tab.
        getMViewBinding().cst.setOnCameraModeSwitchListener(new CameraModeSwitchListener() {
            @Override
            public void onModeSwitch(int oldMode, int newMode, boolean needAnim) {
                if (needAnim) {
                    ViewUtils.invisible(getMViewBinding().cst);
                    getCameraConfigViewModel().setSettingVisible(false);
                    if (newMode == 0 || newMode == 2 || newMode == 3) {
                        getCameraCaptureViewModel().setMode(newMode);
                    }
                }
            }

            // Clears the record helper cache each time it is asked, then blocks the switch while a
            // time-lapse is paused.
            @Override
            public boolean isModeSwitchBlocked() {
                getBpCameraViewModel().getMultiVideoRecordHelper().clearCache();
                return getBpCameraViewModel().isTimeLapsePaused();
            }
        });

        // Fast capture results in mode 1 or 3 reset the capture button; other modes leave it as
        // is.
        getFastCaptureViewModel().getResultLiveData().observe(getCoverGroup().getMActivity(), new Observer<CaptureRecord>() {
            public void onChanged(CaptureRecord it) {
                switch (it.getMode()) {
                    case 1:
                        getMViewBinding().cb.resetCapture();
                        break;
                    case 3:
                        getMViewBinding().cb.resetCapture();
                        break;
                }
            }
        });


        // Shutter presses go to ShutterListener, which reaches this cover's private steps through
        // the static bridge methods below.
        getMViewBinding().cb.setCallback(new ShutterListener(this));

        getMViewBinding().cb.setVideoRecordListener(new CameraCaptureView.VideoRecordListener() {

            // When recording stops, the capture flow is restarted through startRecordVideo.
            @Override
            public void onRecordStopped() {
                startRecordVideo();
            }

            // A countdown-driven record action stops the current video recording; the action is
            // always allowed by returning true.
            @Override
            public boolean onRecordAction(boolean isRecord, boolean isTimeCountDown) {
                if (isTimeCountDown) {
                    getBpCameraViewModel().stopVideoRecording();
                }
                return true;
            }
        });
    }

    /**
     * Sets the entry button visibility for one capture mode and does nothing until the binding
     * exists. Modes 0 and 6 show the effect entry only outside a paused time-lapse with no bottom
     * function open, and mode 2 shows it outside a paused time-lapse. Mode 3 always shows it. Mode
     * 5 shows only the montage album button and hides the tab. Any other mode changes no views.
     */
    private final void updateCameraModeVisibility(@CameraModeDef int mode) {
        if (getMViewBinding() == null) return;

        switch (mode) {
            case 0:
                if (!getBpCameraViewModel().isTimeLapsePaused() && !getBottomFunctionViewModel().hasFunctionSelected()) {
                    ViewUtils.visible(getMViewBinding().flEffectEnter);
                }
                ViewUtils.visible(getMViewBinding().ivArEnter);
                ViewUtils.gone(getMViewBinding().flMontageAlbum);
                if (LookConfig.Companion.getInstance().isShowLookRedDot()) {
                    getMViewBinding().redDot.setBackgroundResource(ResDRAWABLE.shape_oval_bgcolorfb5986);
                    ViewUtils.visible(getMViewBinding().redDot);
                }
                break;
            case 2:
                if (!getBpCameraViewModel().isTimeLapsePaused()) {
                    ViewUtils.visible(getMViewBinding().flEffectEnter);
                }
                if (LookConfig.Companion.getInstance().isShowLookRedDot()) {
                    getMViewBinding().redDot.setBackgroundResource(ResDRAWABLE.shape_oval_bgcolorfb5986);
                    ViewUtils.visible(getMViewBinding().redDot);
                }
                ViewUtils.visible(getMViewBinding().ivArEnter);
                ViewUtils.gone(getMViewBinding().flMontageAlbum);
                break;
            case 3:
                ViewUtils.gone(getMViewBinding().ivArEnter);
                ViewUtils.gone(getMViewBinding().flMontageAlbum);
                ViewUtils.visible(getMViewBinding().flEffectEnter);
                if (LookConfig.Companion.getInstance().isShowLookRedDot()) {
                    getMViewBinding().redDot.setBackgroundResource(ResDRAWABLE.shape_oval_bgcolorfb5986);
                    ViewUtils.visible(getMViewBinding().redDot);
                }
                break;
            case 6:
                if (!getBpCameraViewModel().isTimeLapsePaused() && !getBottomFunctionViewModel().hasFunctionSelected()) {
                    ViewUtils.visible(getMViewBinding().flEffectEnter);
                }
                ViewUtils.gone(getMViewBinding().ivArEnter);
                ViewUtils.gone(getMViewBinding().flMontageAlbum);
                ViewUtils.gone(getMViewBinding().cst);
                if (LookConfig.Companion.getInstance().isShowLookRedDot()) {
                    getMViewBinding().redDot.setBackgroundResource(ResDRAWABLE.shape_oval_bgcolorfb5986);
                    ViewUtils.visible(getMViewBinding().redDot);
                }
                break;
            case 5:
                ViewUtils.visible(getMViewBinding().flMontageAlbum);
                ViewUtils.gone(getMViewBinding().cst);
                break;
            default:
                break;
        }
        // Runs for every mode, including unlisted ones: the record helper gets the long limit only
        // in mode 2.
        getBpCameraViewModel().getMultiVideoRecordHelper().setLongLimit(mode == 2);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause() {

        // Cancels any capture in progress and re-enables the button, since startRecordVideo
        // disables it and a pause could otherwise leave it disabled on return.
        getMViewBinding().cb.cancelCapture();
        View captureView = getMViewBinding().cb;
        captureView.setEnabled(true);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestory() {
        // Releases the AR icon animation when the host activity is destroyed.
        getMViewBinding().ivArEnter.releaseAnimation();
    }

    /**
     * Rotates the AR entry, effect entry, montage album button and capture button to the start
     * degree; the end degree is only passed to super.
     */
    @Override
    public void onPreviewScaleChanged(float cameraScaleStartDegree, float cameraScaleEndDegree) {
        super.onPreviewScaleChanged(cameraScaleStartDegree, cameraScaleEndDegree);
        TextView textView = getMViewBinding().ivArEnter;
        textView.setRotation(cameraScaleStartDegree);
        TextView textView2 = getMViewBinding().ivEffectEnter;
        textView2.setRotation(cameraScaleStartDegree);
        View frameLayout = getMViewBinding().flMontageAlbum;
        frameLayout.setRotation(cameraScaleStartDegree);
        View captureView = getMViewBinding().cb;
        captureView.setRotation(cameraScaleStartDegree);
    }

    public void onClick(@Nullable View view) {
        // The AR entry is debounced. When AR is not the default, arEnabled is still true and no
        // material is selected, the icon's current group index is synced. Example: index 3 with
        // stored group 1 stores 3 and selects group 3, while index 0 or an index equal to the
        // stored group changes nothing.
        if (Intrinsics.areEqual((Object) view, (Object) getMViewBinding().ivArEnter)) {
            if (ClickDebouncer.isRepeatClick()) {
                return;
            }
            if (!CameraConfig2.isDefaultAr(AppContext.getContext()) && arEnabled) {
                final LiveData<ArMaterial> liveData = getArViewModel().getSelectedMaterialLiveData();
                if (liveData.getValue() == null) {
                    int index = CameraArIconFrontView.Companion.getIndex();
                    int iconGroupNumber = ArMaterialConfig.getIconGroupNumber(getCoverGroup().getMActivity());
                    if (index > 0 && index != iconGroupNumber) {
                        ArMaterialConfig.setIconGroupNumber(getCoverGroup().getMActivity(), CameraArIconFrontView.Companion.getIndex());
                        getArViewModel().selectGroup(CameraArIconFrontView.Companion.getIndex());
                    }
                }
            }
            // Logs the AR click for capture modes 0 and 2 only; in every case arEnabled is then
            // cleared and the default bottom function restored.
            switch (getCameraCaptureViewModel().getCaptureMode()) {
                case 0: {
                    AnalyticsAgent2.logSimpleEvent("arbuttonclick");
                    break;
                }
                case 2: {
                    AnalyticsAgent2.logSimpleEvent("video_arbuttonclick");
                    break;
                }
                default: {
                    break;
                }
            }
            arEnabled = false;
            getBottomFunctionViewModel().restoreDefaultFunction();
        } else {
            // The effect entry clears the look red dot flag, opens the EFFECT panel and picks Look
            // when no effect function has been chosen yet, then logs per capture mode 0, 2 or 3.
            if (Intrinsics.areEqual((Object) view, (Object) getMViewBinding().flEffectEnter)) {
                if (ClickDebouncer.isRepeatClick()) {
                    return;
                }
                LookConfig.Companion.getInstance().setShowLookRedDot(false);
                getBottomFunctionViewModel().setFunction(BottomFunction.EFFECT);
                if (getEffectFunctionViewModel().getEffectFunctionEvent().getValue() == null) {
                    getEffectFunctionViewModel().setEffectFunction(EffectFunction.Look);
                }
                switch (getCameraCaptureViewModel().getCaptureMode()) {
                    case 0: {
                        AnalyticsAgent2.logSimpleEvent("selfie_beauty_enter");
                        break;
                    }
                    case 2: {
                        AnalyticsAgent2.logSimpleEvent("selfievideo_beauty_enter");
                        break;
                    }
                    case 3: {
                        AnalyticsAgent2.logSimpleEvent("movie_filter");
                        break;
                    }
                    default: {
                        break;
                    }
                }
            } else {
                // The montage album button opens the one-face album; the chosen result is handled
                // by OnMontageSelectedAction.
                if (Intrinsics.areEqual((Object) view, (Object) getMViewBinding().flMontageAlbum)) {
                    AnalyticsAgent2.logSimpleEvent("montage_create_album");
                    BpAlbumJumpRouter.INSTANCE.openOneFaceAlbum(getCoverGroup().getMActivity(), new OnMontageSelectedAction(this));
                    return;
                }
            }
        }
    }

    /**
     * Returns true when the action must not run: the camera can't take a photo, or the current AR
     * material is pending share, in which case a photo is taken with ShareCaptureCallback instead.
     * Returns false only after running the action itself.
     */
    private final boolean beforeCaptureAndVideoCheck(Function0<Unit> action) {
        if (!((BaseBpCameraViewModel) getBpCameraViewModel()).canTakePhoto()) {
            return true;
        }
        ArMaterial material = getBpCameraViewModel().getMaterialState().getArMaterial();
        if (ArMaterialUtils.isPendingShare(material)) {
            getBpCameraViewModel().takePhoto(new ShareCaptureCallback(this, material));
            return true;
        }
        action.invoke();
        return false;
    }

    /**
     * A null event is not consumed. In photo mode with a selected AR material whose bgm flag is 1,
     * touches go to super; otherwise touch capture, when switched on, sends them to the capture
     * button and consumes them.
     */
    @Override
    public boolean onTouchEvent2(@Nullable MotionEvent event) {
        if (event == null) {
            return false;
        }
        if (getCameraCaptureViewModel().isPhotoMode() && getArViewModel().hasSelectedMaterialValue()) {
            final LiveData<ArMaterial> liveData = getArViewModel().getSelectedMaterialLiveData();
            if (liveData != null) {
                ArMaterial material = (ArMaterial) liveData.getValue();
                if (material != null && material.getBgmFlag() == 1) {
                    return super.onTouchEvent2(event);
                }
            }

        }
        if (getCameraConfigViewModel().isTouchCaptureOn()) {
            getMViewBinding().cb.handleTouchInput(event);
            return true;
        } else {
            return super.onTouchEvent2(event);
        }
    }

    @Override
    public boolean onKeyEvent(@Nullable KeyEvent event) {
        // A refreshing filter, an AR material with bgm flag 1, a selected montage panel and a
        // montage in progress each send the key to super before the volume check is reached.
        if (Intrinsics.areEqual((Object) getFilterViewModel().getFilterRefreshing().getValue(), (Object) true)) {
            return super.onKeyEvent(event);
        }
        if (getArViewModel().hasSelectedMaterialValue()) {
            final LiveData<ArMaterial> liveData = getArViewModel().getSelectedMaterialLiveData();
            if (liveData != null) {
                ArMaterial material = (ArMaterial) liveData.getValue();
                if (material != null && material.getBgmFlag() == 1) {
                    return super.onKeyEvent(event);
                }
            }

        }
        if (getBottomFunctionViewModel().isMontageSelected()) {
            return super.onKeyEvent(event);
        }
        if (getCreateMontageViewModel().isProcessing()) {
            return super.onKeyEvent(event);
        }
        // volume up / volume down keys trigger the shutter
        Integer keyCode = event != null ? event.getKeyCode() : null;
        // Any key code other than 24 and 25, or a null event, goes to super. Example: key code 24
        // skips this branch and is consumed by the capture button, while key code 4 returns
        // super's result.
        if ((keyCode == null || keyCode != 24) && (keyCode == null || keyCode != 25)) {
            return super.onKeyEvent(event);
        }
        getMViewBinding().cb.handleKeyEvent(event);
        return true;
    }

    /**
     * Makes the capture button visible on every call, even when the bar state is unchanged and the
     * rest is skipped.
     */
    private final void animateCameraBar(boolean show, boolean showAnimation) {

        ViewUtils.visible(getMViewBinding().cb);
        if (cameraBarVisible == show) {
            return;
        }
        // Records the requested target and animation flag before either branch so that the posted
        // runnable and the animator listener see them.
        animateFlag = showAnimation;
        cameraBarVisible = show;

        if (show) {
            // Showing first drops any pending hide runnable so it can't run after this show.
            // Without a layout value nothing is animated, although the flag already says shown.
            getMViewBinding().getRoot().removeCallbacks(updateBarRunnable);
            LiveData<BottomFunctionViewModel.BottomLayout> bottomSizeParamEvent = getBottomFunctionViewModel().getLayoutLiveData();
            if (bottomSizeParamEvent.getValue() == null) {
                return;
            }
            bottomAnimator.cancel();
            // Show animates the bar back to translation 0 and the capture button back to scale 1
            // from wherever they are now.
            getCameraBarAnimator().setStartAndEnd(getMViewBinding().rlCameraBar.getTranslationY(), 0);
            getCaptureScaleAnimator().setStartAndEnd(getMViewBinding().cb.getScaleX(), 1);
            bottomAnimator.start();
        } else {
            // Hiding removes any earlier post before posting again, so at most one hide runnable
            // is queued and the layout value is read when it runs.
            getMViewBinding().getRoot().removeCallbacks(updateBarRunnable);
            getMViewBinding().getRoot().post(updateBarRunnable);
        }
    }

    /**
     * Bit 2 of the mask i replaces z2 with false. Every call in this class passes 2, so
     * animateCameraBarWithDefaults(cover, true, false, 2, null) becomes animateCameraBar(true,
     * false).
     */
    static void animateCameraBarWithDefaults(CameraCaptureCover cover, boolean z, boolean z2, int i, Object obj) {
        if ((i & 2) != 0) {
            z2 = false;
        }
        cover.animateCameraBar(z, z2);
    }

    // Steps of this cover run by the tasks of this package.

    static int getOrientationAngleFor(CameraCaptureCover cover) {
        return cover.getOrientationAngle();
    }

    /**
     * Lets other classes in this package run the pre-capture check of beforeCaptureAndVideoCheck
     * with their own action.
     */
    static boolean checkArMaterialBeforeCaptureFor(CameraCaptureCover cover, Function0<Unit> action) {
        return cover.beforeCaptureAndVideoCheck(action);
    }

    /**
     * Maps the zoom level value to an angle: 0 gives 90, 90 gives 180, 180 gives 270, 270 gives 0,
     * and any other value keeps the starting 90.
     */
    @OrientationRange
    private final int getOrientationAngle() {
        int angle = 90;

        switch (getBpCameraViewModel().getZoomLevel()) {
            case 0:
                angle = 90;
                break;
            case 90:
                angle = 180;
                break;
            case 180:
                angle = 270;
                break;
            case 270:
                angle = 0;
                break;
            default:
                break;
        }
        return angle;
    }

    /**
     * Sets the video status to burst first, which through the status observer hides the AR, effect
     * and tab buttons. It then closes any open bottom function and disables the capture button,
     * which onPause or a reset re-enables.
     */
    private final void startRecordVideo() {
        getCameraCaptureViewModel().getCameraVideoChangeEvent().setValue(CameraCaptureViewModel.Companion.getModeBurst());
        if (getBottomFunctionViewModel().hasFunctionSelected()) {
            getBottomFunctionViewModel().setFunction(null);
        }
        getMViewBinding().cb.setEnabled(false);
        final Runnable task = new RecordVideoTask(CameraCaptureCover.this);
        // In video mode the task runs through runWithTimeLapse, in photo mode it runs right away,
        // and in any other mode it doesn't run at all.
        if (getCameraCaptureViewModel().isVideoMode()) {
            getBpCameraViewModel().runWithTimeLapse(task);
        } else if (getCameraCaptureViewModel().isPhotoMode()) {
            task.run();
        }
    }


    /**
     * Supplies the bottom function view model to its Lazy field; super(0) sets the arity of this
     * Kotlin lambda, since invoke takes no arguments.
     */
    private class BottomFunctionViewModelGetter extends Lambda implements Function0 {
        private CameraCaptureCover cover;

        public BottomFunctionViewModelGetter(CameraCaptureCover cover) {
            super(0);
            this.cover = cover;
        }

        @NonNull
        public final BottomFunctionViewModel invoke() {
            return this.cover.getViewModel(BottomFunctionViewModel.class);
        }
    }

    /**
     * Supplies the effect function view model to its Lazy field.
     */
    private class EffectFunctionViewModelGetter extends Lambda implements Function0 {
        private CameraCaptureCover cover;

        public EffectFunctionViewModelGetter(CameraCaptureCover cover) {
            super(0);
            this.cover = cover;
        }

        @NonNull
        public final EffectFunctionViewModel invoke() {
            return this.cover.getViewModel(EffectFunctionViewModel.class);
        }
    }

    /**
     * Supplies the camera config view model, which holds the ratio event, touch capture and
     * setting visibility.
     */
    private class CameraConfigViewModelGetter extends Lambda implements Function0 {
        private CameraCaptureCover cover;

        public CameraConfigViewModelGetter(CameraCaptureCover cover) {
            super(0);
            this.cover = cover;
        }

        @NonNull
        public final CameraConfigViewModel invoke() {
            return this.cover.getViewModel(CameraConfigViewModel.class);
        }
    }

    /**
     * Supplies the capture view model whose mode and video status events drive most visibility
     * changes here.
     */
    private class CameraCaptureViewModelGetter extends Lambda implements Function0 {
        private CameraCaptureCover cover;

        public CameraCaptureViewModelGetter(CameraCaptureCover cover) {
            super(0);
            this.cover = cover;
        }

        @NonNull
        public final CameraCaptureViewModel invoke() {
            return this.cover.getViewModel(CameraCaptureViewModel.class);
        }
    }

    /**
     * Supplies the camera view model used for recording, time-lapse, photo taking and zoom level.
     */
    private class BpCameraViewModelGetter extends Lambda implements Function0 {
        private CameraCaptureCover cover;

        public BpCameraViewModelGetter(CameraCaptureCover cover) {
            super(0);
            this.cover = cover;
        }

        @NonNull
        public final BpCameraViewModel invoke() {
            return this.cover.getViewModel(BpCameraViewModel.class);
        }
    }

    /**
     * Supplies the AR group view model read by the AR entry click and the touch and key checks.
     */
    private class ArViewModelGetter extends Lambda implements Function0 {
        private CameraCaptureCover cover;

        public ArViewModelGetter(CameraCaptureCover cover) {
            super(0);
            this.cover = cover;
        }

        @NonNull
        public final ArGroupViewModel invoke() {
            return this.cover.getViewModel(ArGroupViewModel.class);
        }
    }

    /**
     * Supplies the makeup view model to its Lazy field; no other method here reads it.
     */
    private class MakeupViewModelGetter extends Lambda implements Function0 {
        private CameraCaptureCover cover;

        public MakeupViewModelGetter(CameraCaptureCover cover) {
            super(0);
            this.cover = cover;
        }

        @NonNull
        public final MakeupViewModel invoke() {
            return this.cover.getViewModel(MakeupViewModel.class);
        }
    }

    /**
     * Supplies the look view model to its Lazy field; no other method here reads it.
     */
    private class LookViewModelGetter extends Lambda implements Function0 {
        private CameraCaptureCover cover;

        public LookViewModelGetter(CameraCaptureCover cover) {
            super(0);
            this.cover = cover;
        }

        @NonNull
        public final LookViewModel invoke() {
            return this.cover.getViewModel(LookViewModel.class);
        }
    }

    /**
     * Supplies the montage view model whose processing state blocks the volume-key shutter.
     */
    private class MontageViewModelGetter extends Lambda implements Function0 {
        private CameraCaptureCover cover;

        public MontageViewModelGetter(CameraCaptureCover cover) {
            super(0);
            this.cover = cover;
        }

        @NonNull
        public final MontageViewModel invoke() {
            return this.cover.getViewModel(MontageViewModel.class);
        }
    }

    /**
     * Supplies the AR Giphy material view model whose loading state hides the whole cover.
     */
    private class ArGiphyMaterialViewModelGetter extends Lambda implements Function0 {
        private CameraCaptureCover cover;

        public ArGiphyMaterialViewModelGetter(CameraCaptureCover cover) {
            super(0);
            this.cover = cover;
        }

        @NonNull
        public final ArGiphyMaterialViewModel invoke() {
            return this.cover.getViewModel(ArGiphyMaterialViewModel.class);
        }
    }

    /**
     * Supplies the filter view model whose selected filter and refresh state are observed here.
     */
    private class BeautyFilterViewModelGetter extends Lambda implements Function0 {
        private CameraCaptureCover cover;

        public BeautyFilterViewModelGetter(CameraCaptureCover cover) {
            super(0);
            this.cover = cover;
        }

        @NonNull
        public final BeautyFilterViewModel invoke() {
            return this.cover.getViewModel(BeautyFilterViewModel.class);
        }
    }

    /**
     * Supplies the fast capture view model whose results reset the capture button.
     */
    private class FastCaptureViewModelGetter extends Lambda implements Function0 {
        private CameraCaptureCover cover;

        public FastCaptureViewModelGetter(CameraCaptureCover cover) {
            super(0);
            this.cover = cover;
        }

        @NonNull
        public final FastCaptureViewModel invoke() {
            return this.cover.getViewModel(FastCaptureViewModel.class);
        }
    }

    /**
     * Supplies the cover state view model that carries segments, loading, selected, visible and
     * enabled values.
     */
    private class CameraVideoViewModelGetter extends Lambda implements Function0 {
        private CameraCaptureCover cover;

        public CameraVideoViewModelGetter(CameraCaptureCover cover) {
            super(0);
            this.cover = cover;
        }

        @NonNull
        public final CoverStateViewModel invoke() {
            return this.cover.getViewModel(CoverStateViewModel.class);
        }
    }

}
