/*
 * Drives the top bar shown over the camera while a multi-part video is being recorded, with a left
 * discard button, a centre flash toggle and a right camera-switch button. Observers registered in
 * onAttach and initData on the cover group's activity react to capture-mode, loading, flash-mode
 * and camera-enabled LiveData, and mostly either hide or show the bar root or repaint one icon.
 * Clicks and the back key ask BpCameraViewModel and CameraConfigViewModel for changes. Some of
 * those changes come back through the same LiveData observers. The shared isLightIcon flag, set
 * from the preview viewport, selects white-with-stroke or black icons in every repaint path.
 */
package com.elrovio.camera.xcamera.cover;

import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.Observer;

import com.elrovio.beautyplus.armaterial.ArGiphyMaterialViewModel;
import com.elrovio.beautyplus.databinding.CoverCameraVideoRecordTopBarBinding;
import com.elrovio.camera.xcamera.BpCameraViewModel;
import com.elrovio.camera.xcamera.cover.tips.TipsViewModel;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.ViewUtils2;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.VibratorUtil;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.elrovio.widget.dialog.common.DialogClickListener;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import framework.dialog.BaseDialog;

/**
 * 视频录制页面顶部UI
 */
public final class CameraVideoRecordTopBarCover extends AbsLazyCover<CoverCameraVideoRecordTopBarBinding>
        implements View.OnClickListener {

    /**
     * Each view model is resolved on first getValue through the cover's getViewModel and then
     * cached by kotlin.Lazy, so later reads return the same instance. The Lazy fields are untyped,
     * which is why the getters below cast.
     */
    private final Lazy cameraCaptureViewModel = LazyKt.lazy(
            new Function0<CameraCaptureViewModel>() {
                @NonNull
                @Override
                public CameraCaptureViewModel invoke() {
                    // Every body in this class is bracketed by an ANRTrace.begin/end pair with
                    // matching ids. Early returns end the trace themselves before leaving.
                    ANRTrace.begin(25665);
                    CameraCaptureViewModel vm = createViewModel();
                    ANRTrace.end(25665);
                    return vm;
                }

                @NonNull
                public CameraCaptureViewModel createViewModel() {
                    ANRTrace.begin(25666);
                    // Runs once per cover instance, on the first call to
                    // getCameraCaptureViewModel; this view model supplies the mode-change event
                    // and the video-mode checks.
                    CameraCaptureViewModel vm = getViewModel(CameraCaptureViewModel.class);
                    ANRTrace.end(25666);
                    return vm;
                }
            });
    /**
     * Supplies time-lapse pause state, camera facing, camera-enabled LiveData, flash mode, camera
     * switching and the multi-video cache that the discard dialogs clear.
     */
    private final Lazy bpCameraViewModel = LazyKt.lazy(new Function0<BpCameraViewModel>() {
        @NonNull
        @Override
        public BpCameraViewModel invoke() {
            ANRTrace.begin(13436);
            BpCameraViewModel vm = createViewModel();
            ANRTrace.end(13436);
            return vm;
        }

        @NonNull
        public BpCameraViewModel createViewModel() {
            ANRTrace.begin(13437);
            BpCameraViewModel vm = getViewModel(BpCameraViewModel.class);
            ANRTrace.end(13437);
            return vm;
        }
    });
    /**
     * Supplies the flash-mode event observed in initData and the light-mode toggle behind the
     * centre icon; the static layoutCalculator on the same class is used without this instance.
     */
    private final Lazy cameraConfigViewModel = LazyKt.lazy(new Function0<CameraConfigViewModel>() {
        @NonNull
        @Override
        public CameraConfigViewModel invoke() {
            ANRTrace.begin(33994);
            CameraConfigViewModel vm = createViewModel();
            ANRTrace.end(33994);
            return vm;
        }

        @NonNull
        public CameraConfigViewModel createViewModel() {
            ANRTrace.begin(33995);
            CameraConfigViewModel vm = getViewModel(CameraConfigViewModel.class);
            ANRTrace.end(33995);
            return vm;
        }
    });
    /**
     * Used only to show timed tips, for flash changes and for refused lens switches.
     */
    private final Lazy tipsViewModel = LazyKt.lazy(new Function0<TipsViewModel>() {
        @NonNull
        @Override
        public TipsViewModel invoke() {
            ANRTrace.begin(29552);
            TipsViewModel vm = createViewModel();
            ANRTrace.end(29552);
            return vm;
        }

        @NonNull
        public TipsViewModel createViewModel() {
            ANRTrace.begin(29553);
            TipsViewModel tipsViewModel = getViewModel(TipsViewModel.class);
            ANRTrace.end(29553);
            return tipsViewModel;
        }
    });
    /**
     * Its loading LiveData hides the whole bar while true; see initData.
     */
    private final Lazy arGiphyMaterialViewModel = LazyKt.lazy(new Function0<ArGiphyMaterialViewModel>() {
        @NonNull
        @Override
        public ArGiphyMaterialViewModel invoke() {
            ANRTrace.begin(22868);
            ArGiphyMaterialViewModel vm = createViewModel();
            ANRTrace.end(22868);
            return vm;
        }

        @NonNull
        public ArGiphyMaterialViewModel createViewModel() {
            ANRTrace.begin(22869);
            ArGiphyMaterialViewModel vm = getViewModel(ArGiphyMaterialViewModel.class);
            ANRTrace.end(22869);
            return vm;
        }
    });

    /**
     * True when the preview reaches under the bar, meaning icons are drawn white with a stroke;
     * false means plain black icons. Written by updateColorsForViewPort and setLightIcon, and read
     * by every repaint.
     */
    private boolean isLightIcon;

    @NonNull
    public final CameraCaptureViewModel getCameraCaptureViewModel() {
        ANRTrace.begin(29373);
        // The cast is needed because the field is a raw kotlin.Lazy; the first call here triggers
        // creation of the view model.
        CameraCaptureViewModel cameraCaptureViewModel = (CameraCaptureViewModel) this.cameraCaptureViewModel.getValue();
        ANRTrace.end(29373);
        return cameraCaptureViewModel;
    }

    @NonNull
    public final BpCameraViewModel getBpCameraViewModel() {
        ANRTrace.begin(29374);
        BpCameraViewModel bpCameraViewModel = (BpCameraViewModel) this.bpCameraViewModel.getValue();
        ANRTrace.end(29374);
        return bpCameraViewModel;
    }

    @NonNull
    public final CameraConfigViewModel getCameraConfigViewModel() {
        ANRTrace.begin(29375);
        CameraConfigViewModel cameraConfigViewModel = (CameraConfigViewModel) this.cameraConfigViewModel.getValue();
        ANRTrace.end(29375);
        return cameraConfigViewModel;
    }

    @NonNull
    public final TipsViewModel getTipsViewModel() {
        ANRTrace.begin(29376);
        TipsViewModel tipsViewModel = (TipsViewModel) this.tipsViewModel.getValue();
        ANRTrace.end(29376);
        return tipsViewModel;
    }

    @NonNull
    public final ArGiphyMaterialViewModel getArGiphyMaterialViewModel() {
        ANRTrace.begin(29377);
        ArGiphyMaterialViewModel arGiphyMaterialViewModel = (ArGiphyMaterialViewModel) this.arGiphyMaterialViewModel.getValue();
        ANRTrace.end(29377);
        return arGiphyMaterialViewModel;
    }

    public final boolean isLightIcon() {
        ANRTrace.begin(29378);
        boolean lightIcon = this.isLightIcon;
        ANRTrace.end(29378);
        return lightIcon;
    }

    /**
     * Only stores the flag; nothing is repainted until the next refreshTopBarState, flash event or
     * viewport change reads it.
     */
    public final void setLightIcon(boolean lightIcon) {
        ANRTrace.begin(29379);
        this.isLightIcon = lightIcon;
        ANRTrace.end(29379);
    }

    @Override
    public int getLayoutId() {
        ANRTrace.begin(29380);
        ANRTrace.end(29380);
        // The trace pair around a constant return only records timing; the return value is the
        // layout resource the lazy cover inflates.
        return ResLAYOUT.cover_camera_video_record_top_bar;
    }

    @Override
    public void initView() {
        ANRTrace.begin(29381);
        // Pushes the bar below the status bar by the shared layout calculator's offset, then
        // registers this cover as the click listener for all three icons; onClick tells them apart
        // by view identity.
        ViewUtils2.setTopMargin(getLazyBinding().getRoot(), CameraConfigViewModel.layoutCalculator.getStatusBarOffset());
        ((TextView) getLazyBinding().leftIcon).setOnClickListener(this);
        ((TextView) getLazyBinding().rightIcon).setOnClickListener(this);
        ((TextView) getLazyBinding().centerIcon).setOnClickListener(this);
        ANRTrace.end(29381);
    }

    @Override
    public void onAttach() {
        ANRTrace.begin(29382);
        // Observed against the activity's lifecycle, so updates stop when it is no longer active.
        getCameraCaptureViewModel().getCameraVideoChangeEvent().observe(getCoverGroup().getMActivity(), new Observer<Integer>() {

            // Photo, burst and video modes all hide the bar. Movie mode shows it only while a
            // time-lapse recording is paused. A null mode or any other value leaves visibility
            // untouched.
            public final void updateVisibilityForMode(Integer mode) {
                ANRTrace.begin(15447);
                // Called before any binding is read in this handler; the null checks below still
                // guard a missing binding or root.
                CameraVideoRecordTopBarCover.this.inflateLazily();
                CameraCaptureViewModel.Companion companion = CameraCaptureViewModel.Companion;
                // Each level only falls through when the mode differs from the named constant, so
                // for example a movie value fails the photo, burst and video tests and reaches the
                // innermost check.
                if (mode == null || mode.intValue() != companion.getModePhoto()) {
                    if (mode == null || mode.intValue() != companion.getModeBurst()) {
                        if (mode == null || mode.intValue() != companion.getModeVideo()) {
                            if (mode != null && mode.intValue() == companion.getModeMovie()) {
                                // A paused recording is the only movie-mode state in which the
                                // bar, and so the discard button, is shown.
                                if (CameraVideoRecordTopBarCover.this.getBpCameraViewModel().isTimeLapsePaused()) {
                                    CoverCameraVideoRecordTopBarBinding lazyBinding = (CoverCameraVideoRecordTopBarBinding) CameraVideoRecordTopBarCover.this.getLazyBinding();
                                    if (!(lazyBinding == null || lazyBinding.getRoot() == null)) {
                                        ViewUtils.visible(lazyBinding.getRoot());
                                    }
                                    // Re-evaluates the centre flash icon, since its visibility
                                    // depends on facing, mode and pause state that may have
                                    // changed while the bar was hidden.
                                    CameraVideoRecordTopBarCover.updateRecordControls(CameraVideoRecordTopBarCover.this);
                                } else {
                                    // Recording is running, or has not started, so the bar is
                                    // hidden.
                                    CoverCameraVideoRecordTopBarBinding lazyBinding2 = (CoverCameraVideoRecordTopBarBinding) CameraVideoRecordTopBarCover.this.getLazyBinding();
                                    if (!(lazyBinding2 == null || lazyBinding2.getRoot() == null)) {
                                        ViewUtils.gone(lazyBinding2.getRoot());
                                    }
                                }
                            }
                        } else {
                            CoverCameraVideoRecordTopBarBinding lazyBinding3 = (CoverCameraVideoRecordTopBarBinding) CameraVideoRecordTopBarCover.this.getLazyBinding();
                            if (!(lazyBinding3 == null || lazyBinding3.getRoot() == null)) {
                                ViewUtils.gone(lazyBinding3.getRoot());
                            }
                        }
                    } else {
                        CoverCameraVideoRecordTopBarBinding lazyBinding4 = (CoverCameraVideoRecordTopBarBinding) CameraVideoRecordTopBarCover.this.getLazyBinding();
                        if (!(lazyBinding4 == null || lazyBinding4.getRoot() == null)) {
                            ViewUtils.gone(lazyBinding4.getRoot());
                        }
                    }
                } else {
                    // Photo mode; this is also the state that both discard dialogs set, so
                    // confirming a discard ends with the bar hidden here.
                    CoverCameraVideoRecordTopBarBinding lazyBinding5 = (CoverCameraVideoRecordTopBarBinding) CameraVideoRecordTopBarCover.this.getLazyBinding();
                    if (!(lazyBinding5 == null || lazyBinding5.getRoot() == null)) {
                        ViewUtils.gone(lazyBinding5.getRoot());
                    }
                }
                ANRTrace.end(15447);
            }

            public void onChanged(Integer obj) {
                ANRTrace.begin(15446);
                updateVisibilityForMode(obj);
                ANRTrace.end(15446);
            }
        });
        ANRTrace.end(29382);
    }

    @Override
    public void initData() {
        ANRTrace.begin(29383);
        // While AR Giphy material loads the bar is hidden; when loading ends it is restored only
        // for a paused time-lapse recording.
        getArGiphyMaterialViewModel().getLoading().observe(getCoverGroup().getMActivity(), new Observer<Boolean>() {

            public final void updateVisibilityForLoading(Boolean bool) {
                ANRTrace.begin(12986);
                // A null value changes nothing. A false value with no paused recording also
                // changes nothing, so the bar keeps whatever visibility the mode observer last
                // set.
                if (bool != null) {
                    if (bool.booleanValue()) {
                        CoverCameraVideoRecordTopBarBinding lazyBinding = (CoverCameraVideoRecordTopBarBinding) CameraVideoRecordTopBarCover.this.getLazyBinding();
                        if (!(lazyBinding == null || lazyBinding.getRoot() == null)) {
                            ViewUtils.gone(lazyBinding.getRoot());
                        }
                    } else if (CameraVideoRecordTopBarCover.this.getBpCameraViewModel().isTimeLapsePaused()) {
                        // Loading finished over a paused recording: show the bar again and
                        // recompute the centre icon.
                        CoverCameraVideoRecordTopBarBinding lazyBinding2 = (CoverCameraVideoRecordTopBarBinding) CameraVideoRecordTopBarCover.this.getLazyBinding();
                        if (!(lazyBinding2 == null || lazyBinding2.getRoot() == null)) {
                            ViewUtils.visible(lazyBinding2.getRoot());
                        }
                        CameraVideoRecordTopBarCover.updateRecordControls(CameraVideoRecordTopBarCover.this);
                    }
                }
                ANRTrace.end(12986);
            }

            public void onChanged(Boolean obj) {
                ANRTrace.begin(12985);
                updateVisibilityForLoading(obj);
                ANRTrace.end(12985);
            }
        });
        // Any flash value other than the exact string torch, including null, is displayed as flash
        // off; only torch shows the always-on icon.
        getCameraConfigViewModel().getFlashModeEvent().observe(getCoverGroup().getMActivity(), new Observer<String>() {

            public final void updateFlashIcon(String str) {
                ANRTrace.begin(35467);
                // The hash comparison is a fast reject before the full equals check; both must
                // match for the torch branch.
                if (str == null || str.hashCode() != 110547964 || !str.equals("torch")) {
                    CoverCameraVideoRecordTopBarBinding lazyBinding = (CoverCameraVideoRecordTopBarBinding) CameraVideoRecordTopBarCover.this.getLazyBinding();
                    if (!(lazyBinding == null || lazyBinding.centerIcon == null)) {
                        lazyBinding.centerIcon.setText(ResourceUtil.getString(ResSTRING.selfie_top_icon_flashoff));
                    }
                    CoverCameraVideoRecordTopBarBinding lazyBinding2 = (CoverCameraVideoRecordTopBarBinding) CameraVideoRecordTopBarCover.this.getLazyBinding();
                    if (!(lazyBinding2 == null || lazyBinding2.centerIcon == null)) {
                        // Flash off keeps the neutral look: white when icons are light, otherwise
                        // the Gray_A resource colour, with a stroke only on light icons.
                        lazyBinding2.centerIcon.setTextColor(ResourceUtil.getColor(CameraVideoRecordTopBarCover.this.isLightIcon() ? ResCOLOR.white : ResCOLOR.Gray_A));
                    }
                    CoverCameraVideoRecordTopBarBinding lazyBinding3 = (CoverCameraVideoRecordTopBarBinding) CameraVideoRecordTopBarCover.this.getLazyBinding();
                    if (!(lazyBinding3 == null || lazyBinding3.centerIcon == null)) {
                        lazyBinding3.centerIcon.showStroke = CameraVideoRecordTopBarCover.this.isLightIcon();
                    }
                    // Tips and the camera flash-mode write happen only for user-originated events,
                    // so programmatic updates repaint the icon silently.
                    if (CameraVideoRecordTopBarCover.this.getCameraConfigViewModel().getFlashModeEvent().isFromUser()) {
                        TipsViewModel tipsViewModel = CameraVideoRecordTopBarCover.this.getTipsViewModel();
                        String tip = ResourceUtil.getString(ResSTRING.camera_flash_off);
                        Intrinsics.checkNotNullExpressionValue(tip, "ResourcesUtils.getString\u2026.string.camera_flash_off)");
                        // The tip is shown for 2000 milliseconds.
                        tipsViewModel.showDurationTip(tip, 2000L);
                        CameraVideoRecordTopBarCover.this.getBpCameraViewModel().setFlashMode("off");
                    }
                } else {
                    // Torch branch: the centre icon uses the Primary_A accent colour and never a
                    // stroke, whatever isLightIcon says.
                    CoverCameraVideoRecordTopBarBinding lazyBinding4 = (CoverCameraVideoRecordTopBarBinding) CameraVideoRecordTopBarCover.this.getLazyBinding();
                    if (!(lazyBinding4 == null || lazyBinding4.centerIcon == null)) {
                        lazyBinding4.centerIcon.setText(ResourceUtil.getString(ResSTRING.selfie_top_icon_flashalwayson));
                    }
                    CoverCameraVideoRecordTopBarBinding lazyBinding5 = (CoverCameraVideoRecordTopBarBinding) CameraVideoRecordTopBarCover.this.getLazyBinding();
                    if (!(lazyBinding5 == null || lazyBinding5.centerIcon == null)) {
                        lazyBinding5.centerIcon.setTextColor(ResourceUtil.getColor(ResCOLOR.Primary_A));
                    }
                    CoverCameraVideoRecordTopBarBinding lazyBinding6 = (CoverCameraVideoRecordTopBarBinding) CameraVideoRecordTopBarCover.this.getLazyBinding();
                    if (!(lazyBinding6 == null || lazyBinding6.centerIcon == null)) {
                        lazyBinding6.centerIcon.showStroke = false;
                    }
                    if (CameraVideoRecordTopBarCover.this.getCameraConfigViewModel().getFlashModeEvent().isFromUser()) {
                        TipsViewModel tipsViewModel = CameraVideoRecordTopBarCover.this.getTipsViewModel();
                        String tip = ResourceUtil.getString(ResSTRING.camera_flash_permanent_on);
                        Intrinsics.checkNotNullExpressionValue(tip, "ResourcesUtils.getString\u2026amera_flash_permanent_on)");
                        tipsViewModel.showDurationTip(tip, 2000L);
                        // Pushes the torch setting to the camera only after the icon and tip are
                        // updated.
                        CameraVideoRecordTopBarCover.this.getBpCameraViewModel().setFlashMode("torch");
                    }
                }
                ANRTrace.end(35467);
            }

            public void onChanged(String obj) {
                ANRTrace.begin(35466);
                updateFlashIcon(obj);
                ANRTrace.end(35466);
            }
        });
        // Greys out the switch-camera icon when the camera is disabled; onClick separately refuses
        // the switch in that state.
        getBpCameraViewModel().getCameraEnabledLiveData().observe(getCoverGroup().getMActivity(), new Observer<Boolean>() {

            public final void updateRightIconEnabled(Boolean bool) {
                ANRTrace.begin(24578);
                // Null leaves the icon as it is; true restores full opacity and the pressed-state
                // effect, while false drops to half opacity and disables it.
                if (bool != null) {
                    if (bool.booleanValue()) {
                        CoverCameraVideoRecordTopBarBinding lazyBinding = (CoverCameraVideoRecordTopBarBinding) CameraVideoRecordTopBarCover.this.getLazyBinding();
                        if (!(lazyBinding == null || lazyBinding.rightIcon == null)) {
                            lazyBinding.rightIcon.setAlpha(1.0f);
                        }
                        CoverCameraVideoRecordTopBarBinding lazyBinding2 = (CoverCameraVideoRecordTopBarBinding) CameraVideoRecordTopBarCover.this.getLazyBinding();
                        if (!(lazyBinding2 == null || lazyBinding2.rightIcon == null)) {
                            lazyBinding2.rightIcon.setNeedPressState(true);
                        }
                    } else {
                        CoverCameraVideoRecordTopBarBinding lazyBinding3 = (CoverCameraVideoRecordTopBarBinding) CameraVideoRecordTopBarCover.this.getLazyBinding();
                        if (!(lazyBinding3 == null || lazyBinding3.rightIcon == null)) {
                            lazyBinding3.rightIcon.setAlpha(0.5f);
                        }
                        CoverCameraVideoRecordTopBarBinding lazyBinding4 = (CoverCameraVideoRecordTopBarBinding) CameraVideoRecordTopBarCover.this.getLazyBinding();
                        if (!(lazyBinding4 == null || lazyBinding4.rightIcon == null)) {
                            lazyBinding4.rightIcon.setNeedPressState(false);
                        }
                    }
                }
                ANRTrace.end(24578);
            }

            public void onChanged(Boolean obj) {
                ANRTrace.begin(24577);
                updateRightIconEnabled(obj);
                ANRTrace.end(24577);
            }
        });
        ANRTrace.end(29383);
    }

    @Override
    public void onFocusAreaChanged(@NonNull Rect fullRect, @NonNull Rect cameraViewPort) {
        ANRTrace.begin(29384);
        // Both rects are required non-null; a null argument throws here before any state changes.
        Intrinsics.checkNotNullParameter(fullRect, "fullRect");
        Intrinsics.checkNotNullParameter(cameraViewPort, "cameraViewPort");
        // The base class sees the new focus area first, then icon colours are recomputed from the
        // camera viewport only.
        super.onFocusAreaChanged(fullRect, cameraViewPort);
        updateColorsForViewPort(cameraViewPort);
        ANRTrace.end(29384);
    }

    @Override
    public void onPreviewScaleChanged(float rotation, float scale) {
        ANRTrace.begin(29385);
        // Only rotation is applied, to all three icons, so they stay upright as the device turns;
        // scale is passed on to the base class alone.
        super.onPreviewScaleChanged(rotation, scale);
        CoverCameraVideoRecordTopBarBinding lazyBinding = getLazyBinding();
        if (!(lazyBinding == null || lazyBinding.leftIcon == null)) {
            lazyBinding.leftIcon.setRotation(rotation);
        }
        CoverCameraVideoRecordTopBarBinding lazyBinding2 = getLazyBinding();
        if (!(lazyBinding2 == null || lazyBinding2.centerIcon == null)) {
            lazyBinding2.centerIcon.setRotation(rotation);
        }
        CoverCameraVideoRecordTopBarBinding lazyBinding3 = getLazyBinding();
        if (!(lazyBinding3 == null || lazyBinding3.rightIcon == null)) {
            lazyBinding3.rightIcon.setRotation(rotation);
        }
        ANRTrace.end(29385);
    }

    // Icons turn light when the viewport reaches under the top bar area.
    private final void updateColorsForViewPort(Rect rect) {
        boolean isLight;
        ANRTrace.begin(29386);
        // With no binding there is nothing to paint, and isLightIcon is left unchanged, so the
        // next call after inflation still compares against the old value.
        if (getLazyBinding() == null) {
            ANRTrace.end(29386);
            return;
        }
        CameraConfigViewModel.LayoutCalculator calculator = CameraConfigViewModel.layoutCalculator;
        // For example, with a status bar offset of 60 and a bottom bar offset of 100, a viewport
        // top of 120 is below 160 and gives light icons, while a top of 200 gives dark ones.
        if (rect.top < calculator.getBottomBarOffset() + calculator.getStatusBarOffset()) {
            isLight = true;
        } else {
            isLight = false;
        }
        // Repaints only when the flag flips, so repeated focus updates with the same result cost
        // nothing.
        if (this.isLightIcon != isLight) {
            this.isLightIcon = isLight;
            CoverCameraVideoRecordTopBarBinding lazyBinding = getLazyBinding();
            if (!(lazyBinding == null || lazyBinding.leftIcon == null)) {
                // -1 is opaque white as an ARGB int, and MEASURED_STATE_MASK is opaque black. This
                // also overrides the centre icon's torch or Gray_A colour until the next flash
                // event repaints it.
                lazyBinding.leftIcon.setTextColor(this.isLightIcon ? -1 : ViewCompat.MEASURED_STATE_MASK);
            }
            CoverCameraVideoRecordTopBarBinding lazyBinding2 = getLazyBinding();
            if (!(lazyBinding2 == null || lazyBinding2.rightIcon == null)) {
                lazyBinding2.rightIcon.setTextColor(this.isLightIcon ? -1 : ViewCompat.MEASURED_STATE_MASK);
            }
            CoverCameraVideoRecordTopBarBinding lazyBinding3 = getLazyBinding();
            if (!(lazyBinding3 == null || lazyBinding3.centerIcon == null)) {
                lazyBinding3.centerIcon.setTextColor(this.isLightIcon ? -1 : ViewCompat.MEASURED_STATE_MASK);
            }
            CoverCameraVideoRecordTopBarBinding lazyBinding4 = getLazyBinding();
            if (lazyBinding4 != null && lazyBinding4.leftIcon != null) {
                // The stroke follows the same flag, outlining white icons so they stay visible
                // over a bright preview.
                lazyBinding4.leftIcon.showStroke = this.isLightIcon;
            }
            CoverCameraVideoRecordTopBarBinding lazyBinding5 = getLazyBinding();
            if (lazyBinding5 != null && lazyBinding5.rightIcon != null) {
                lazyBinding5.rightIcon.showStroke = this.isLightIcon;
            }
            CoverCameraVideoRecordTopBarBinding lazyBinding6 = getLazyBinding();
            if (lazyBinding6 != null && lazyBinding6.centerIcon != null) {
                lazyBinding6.centerIcon.showStroke = this.isLightIcon;
            }
        }
        ANRTrace.end(29386);
    }

    @Override
    public void onClick(@Nullable View view) {
        ANRTrace.begin(29387);
        CoverCameraVideoRecordTopBarBinding lazyBinding = getLazyBinding();
        // Compares against the current binding's views; with no binding every comparison is
        // against null, so a click matches no branch.
        if (Intrinsics.areEqual(view, lazyBinding != null ? lazyBinding.leftIcon : null)) {
            // The left icon does nothing unless a time-lapse recording is paused, since only then
            // is there a partial video to discard.
            if (getBpCameraViewModel().isTimeLapsePaused()) {
                VibratorUtil.vibrateLong();
                // The dialog has no title, the discard question as its message, OK wired to the
                // listener below and a Cancel button; the remaining arguments are passed as shown.
                CommonDialog.showDialog((String) null, ResourceUtil.getString(ResSTRING.sure_want_to_discard_video), ResourceUtil.getString(ResSTRING.ok), new DialogClickListener() {

                    @Override
                    public final void onClick(@NonNull BaseDialog<?> baseDialog) {
                        ANRTrace.begin(25837);
                        Intrinsics.checkNotNullParameter(baseDialog, "dialog");
                        // Clears the recorded segments before switching mode, so that no observer
                        // reacting to the mode change can still find them.
                        CameraVideoRecordTopBarCover.this.getBpCameraViewModel().getMultiVideoRecordHelper().clearCache();
                        ((CommonDialog) baseDialog).dismiss();
                        // Setting photo mode on the shared event reaches the onAttach observer,
                        // which hides this bar.
                        CameraVideoRecordTopBarCover.this.getCameraCaptureViewModel().getCameraVideoChangeEvent().setValue(CameraCaptureViewModel.Companion.getModePhoto());
                        ANRTrace.end(25837);
                    }
                }, ResourceUtil.getString(ResSTRING.cancel), null, true, null);
            }
        } else {
            CoverCameraVideoRecordTopBarBinding lazyBinding2 = getLazyBinding();
            if (Intrinsics.areEqual(view, lazyBinding2 != null ? lazyBinding2.rightIcon : null)) {
                // Vibrates on every tap, even when the switch is then refused.
                VibratorUtil.vibrateLong();
                Boolean bool = (Boolean) getBpCameraViewModel().getCameraEnabledLiveData().getValue();
                // Anything ViewUtils.isTrue does not accept as true, such as false or no value
                // yet, shows a 2000 ms tip instead of switching.
                if (!ViewUtils.isTrue(bool)) {
                    TipsViewModel tipsViewModel = getTipsViewModel();
                    String tip = ResourceUtil.getString(ResSTRING.switching_camera_lenses_is_not_supported);
                    Intrinsics.checkNotNullExpressionValue(tip, "ResourcesUtils.getString\u2026_lenses_is_not_supported)");
                    tipsViewModel.showDurationTip(tip, 2000L);
                    ANRTrace.end(29387);
                    return;
                }
                // After switching, the centre icon is recomputed because flash is offered only for
                // the rear camera.
                getBpCameraViewModel().switchCamera();
                refreshTopBarState();
            } else {
                CoverCameraVideoRecordTopBarBinding lazyBinding3 = getLazyBinding();
                if (Intrinsics.areEqual(view, lazyBinding3 != null ? lazyBinding3.centerIcon : null)) {
                    VibratorUtil.vibrateLong();
                    // The icon is not changed here; its text and colour follow only from the
                    // flash-mode observer in initData.
                    getCameraConfigViewModel().toggleLightMode(getBpCameraViewModel().isFrontFacing(), true);
                }
            }
        }
        ANRTrace.end(29387);
    }

    /**
     * Static entry point used by the anonymous observers to reach the private refresh on a given
     * cover instance.
     */
    public static final void updateRecordControls(CameraVideoRecordTopBarCover cameraVideoRecordTopBarCover) {
        ANRTrace.begin(29390);
        cameraVideoRecordTopBarCover.refreshTopBarState();
        ANRTrace.end(29390);
    }

    /**
     * Repaints the centre icon for the current isLightIcon and then decides whether the flash
     * toggle is offered at all.
     */
    private final void refreshTopBarState() {
        ANRTrace.begin(29389);
        CoverCameraVideoRecordTopBarBinding lazyBinding = getLazyBinding();
        if (!(lazyBinding == null || lazyBinding.centerIcon == null)) {
            lazyBinding.centerIcon.setTextColor(this.isLightIcon ? -1 : ViewCompat.MEASURED_STATE_MASK);
        }
        CoverCameraVideoRecordTopBarBinding lazyBinding2 = getLazyBinding();
        if (!(lazyBinding2 == null || lazyBinding2.centerIcon == null)) {
            lazyBinding2.centerIcon.showStroke = this.isLightIcon;
        }
        boolean isFrontFacing = getBpCameraViewModel().isFrontFacing();
        // Visible only when all four hold: rear camera, isVideoMode true, isBurstOrVideoMode false
        // and a paused time-lapse recording. For example, a front camera alone makes the
        // expression false and hides the icon.
        if ((isFrontFacing || !getCameraCaptureViewModel().isVideoMode() || getCameraCaptureViewModel().isBurstOrVideoMode() || !getBpCameraViewModel().isTimeLapsePaused()) ? false : true) {
            CoverCameraVideoRecordTopBarBinding lazyBinding3 = getLazyBinding();
            if (!(lazyBinding3 == null || lazyBinding3.centerIcon == null)) {
                ViewUtils.visible(lazyBinding3.centerIcon);
            }
        } else {
            CoverCameraVideoRecordTopBarBinding lazyBinding4 = getLazyBinding();
            if (!(lazyBinding4 == null || lazyBinding4.centerIcon == null)) {
                ViewUtils.gone(lazyBinding4.centerIcon);
            }
        }
        ANRTrace.end(29389);
    }

    @Override
    public boolean onKeyEvent(@Nullable KeyEvent keyEvent) {
        ANRTrace.begin(29388);
        // Action 1 is KeyEvent.ACTION_UP and code 4 is KEYCODE_BACK: a released back key during a
        // paused recording is always consumed here, so the base cover never sees it.
        if (keyEvent != null && keyEvent.getAction() == 1 && keyEvent.getKeyCode() == 4 && getBpCameraViewModel().isTimeLapsePaused()) {
            // The discard dialog appears only outside burst-or-video mode; in that mode the key is
            // still consumed, just with no dialog.
            if (!getCameraCaptureViewModel().isBurstOrVideoMode()) {
                CommonDialog.showDialog((String) null, ResourceUtil.getString(ResSTRING.sure_want_to_discard_video), ResourceUtil.getString(ResSTRING.ok), new DialogClickListener() {

                    @Override
                    public final void onClick(@NonNull BaseDialog<?> baseDialog) {
                        ANRTrace.begin(15075);
                        Intrinsics.checkNotNullParameter(baseDialog, "dialog");
                        CameraVideoRecordTopBarCover.this.getBpCameraViewModel().getMultiVideoRecordHelper().clearCache();
                        ((CommonDialog) baseDialog).dismiss();
                        CameraVideoRecordTopBarCover.this.getCameraCaptureViewModel().getCameraVideoChangeEvent().setValue(CameraCaptureViewModel.Companion.getModePhoto());
                        ANRTrace.end(15075);
                    }
                }, ResourceUtil.getString(ResSTRING.cancel), null, true, null);
            }
            ANRTrace.end(29388);
            return true;
        }
        // Every other key event, including back presses with no paused recording, goes to the base
        // cover unchanged.
        boolean onKeyEvent = super.onKeyEvent(keyEvent);
        ANRTrace.end(29388);
        return onKeyEvent;
    }
}
