/*
 * Drives the top bar and frame mask of a camera screen. Button clicks and hardware keys are passed
 * to the camera and config view models, and the bar is repainted when their LiveData values
 * change. initView must run first, because it fetches the activity-scoped CameraConfigViewModel
 * and CameraCaptureViewModel into null-checked fields that initData and onClick read. The other
 * view models and the timing icon controller are built lazily on first use. onFocusAreaChanged and
 * onPreviewRectChanged move and resize the ivMask overlay to the preview rectangle, and the
 * focus-area path also switches the bar's text color through inTopArea.
 */
package com.elrovio.camera.xcamera.idcard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.elrovio.beautyplus.databinding.CoverIdCardBinding;
import com.elrovio.camera.xcamera.BaseBpCameraViewModel;
import com.elrovio.camera.xcamera.BpCameraViewModel;
import com.elrovio.camera.xcamera.CaptureState;
import com.elrovio.camera.xcamera.TimingIconController;
import com.elrovio.camera.xcamera.cover.AbsCover;
import com.elrovio.camera.xcamera.cover.CameraCaptureViewModel;
import com.elrovio.camera.xcamera.cover.CameraConfigViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunctionViewModel;
import com.elrovio.camera.xcamera.cover.tips.TipsViewModel;
import com.elrovio.camera.xcamera.widget.CameraCaptureView;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.ViewUtils2;
import com.elrovio.util.ResourceUtil;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

/**
 * The cover binds CoverIdCardBinding and serves as the click listener for every top-bar button it
 * registers. onClick dispatches by comparing the clicked view with each binding field.
 */
public final class IDCardTopCover extends AbsCover<CoverIdCardBinding> implements View.OnClickListener {
    /**
     * Built on the first getTimeLapsAnimationControl call around the ivTime view, so the binding
     * must already exist by then. In this class the first call comes from the time-lapse observer
     * in initData.
     */
    @NonNull
    private final Lazy mTimeLapsAnimationControl = LazyKt.lazy(
            new Function0<TimingIconController>() {
                @NonNull
                @Override
                public final TimingIconController invoke() {
                    // Each method here brackets its body with ANRTrace.enter and ANRTrace.exit
                    // using one matching id, and calls exit on every return path, so any new early
                    // return also needs its exit call.
                    ANRTrace.enter(13278);
                    ImageView view = getMViewBinding().ivTime;
                    TimingIconController controller = new TimingIconController(view);
                    ANRTrace.exit(13278);
                    return controller;
                }
            });
    /**
     * Camera View Model
     */
    @NonNull
    private final Lazy bpCameraViewModel = LazyKt.lazy(
            new Function0<BpCameraViewModel>() {
                @NonNull
                @Override
                public final BpCameraViewModel invoke() {
                    ANRTrace.enter(34735);
                    // getViewModel comes from AbsCover. Because of the lazy wrapper the lookup
                    // runs once, and later getter calls reuse that instance.
                    BpCameraViewModel viewModel = getViewModel(BpCameraViewModel.class);
                    ANRTrace.exit(34735);
                    return viewModel;
                }
            });
    @NonNull
    private final Lazy bottomFunctionViewModel = LazyKt.lazy(
            new Function0<BottomFunctionViewModel>() {
                @NonNull
                @Override
                public final BottomFunctionViewModel invoke() {
                    ANRTrace.enter(36216);
                    BottomFunctionViewModel viewModel = getViewModel(BottomFunctionViewModel.class);
                    ANRTrace.exit(36216);
                    return viewModel;
                }
            });

    @NonNull
    private final Lazy tipsViewModel = LazyKt.lazy(
            new Function0<TipsViewModel>() {
                @NonNull
                @Override
                public final TipsViewModel invoke() {
                    ANRTrace.enter(449);
                    TipsViewModel viewModel = getViewModel(TipsViewModel.class);
                    ANRTrace.exit(449);
                    return viewModel;
                }
            });

    /**
     * 预览区域顶部是否高于顶栏阈值，是则顶栏文字显示白色，否则显示灰色
     */
    private boolean inTopArea;

    /**
     * Works out whether the rect's top lies above the top bar's bottom edge and, only when that
     * answer changes, recolors the five bar icons and toggles their stroke. Example: with
     * getTopBarBottom() at 200, a top of 150 gives true (white text with stroke) and a top of 250
     * gives false (Gray_A, no stroke). Because inTopArea starts false, a first rect at or below
     * the edge changes nothing, and the views keep their layout colors.
     */
    private final void updateTextTint(Rect rect) {
        ANRTrace.enter(12254);
        boolean currentAreaTop = rect.top < CameraConfigViewModel.layoutCalculator.getTopBarBottom();
        // The change check stops repeated layout callbacks from setting the same color again.
        // setInTopArea bypasses this check, so a value stored there suppresses the next update
        // that would produce the same answer.
        if (inTopArea != currentAreaTop) {
            inTopArea = currentAreaTop;
            int color = ViewUtils.getColor(inTopArea ? ResCOLOR.white : ResCOLOR.Gray_A);
            ((TextView) ((CoverIdCardBinding) getMViewBinding()).centerIconView).setTextColor(color);
            ((TextView) ((CoverIdCardBinding) getMViewBinding()).secondaryIconView).setTextColor(color);
            ((TextView) ((CoverIdCardBinding) getMViewBinding()).primaryIconView).setTextColor(color);
            ((TextView) ((CoverIdCardBinding) getMViewBinding()).ifvFlash).setTextColor(color);
            ((TextView) ((CoverIdCardBinding) getMViewBinding()).leftIconView).setTextColor(color);
            ((CoverIdCardBinding) getMViewBinding()).centerIconView.showStroke = inTopArea;
            ((CoverIdCardBinding) getMViewBinding()).secondaryIconView.showStroke = inTopArea;
            ((CoverIdCardBinding) getMViewBinding()).primaryIconView.showStroke = inTopArea;
            ((CoverIdCardBinding) getMViewBinding()).ifvFlash.showStroke = inTopArea;
            ((CoverIdCardBinding) getMViewBinding()).leftIconView.showStroke = inTopArea;
        }
        ANRTrace.exit(12254);
    }

    @NonNull
    public final TimingIconController getTimeLapsAnimationControl() {
        ANRTrace.enter(12244);
        // The first call builds the controller through the lazy initializer above, which reads the
        // view binding.
        TimingIconController controller = (TimingIconController) this.mTimeLapsAnimationControl.getValue();
        ANRTrace.exit(12244);
        return controller;
    }

    /**
     * Returns the value last cached by updateTextTint or setInTopArea, not a fresh measurement.
     */
    public final boolean isInTopArea() {
        ANRTrace.enter(12236);
        boolean value = this.inTopArea;
        ANRTrace.exit(12236);
        return value;
    }

    @NonNull
    public final BpCameraViewModel getBpCameraViewModel() {
        ANRTrace.enter(12245);
        BpCameraViewModel viewModel = (BpCameraViewModel) this.bpCameraViewModel.getValue();
        ANRTrace.exit(12245);
        return viewModel;
    }

    @NonNull
    public final BottomFunctionViewModel getBottomFunctionViewModel() {
        ANRTrace.enter(12246);
        BottomFunctionViewModel viewModel = (BottomFunctionViewModel) this.bottomFunctionViewModel.getValue();
        ANRTrace.exit(12246);
        return viewModel;
    }

    @NonNull
    public final TipsViewModel getTipsViewModel() {
        ANRTrace.enter(12247);
        TipsViewModel viewModel = (TipsViewModel) this.tipsViewModel.getValue();
        ANRTrace.exit(12247);
        return viewModel;
    }

    @NonNull
    public CameraConfigViewModel mCameraConfigViewModel;

    @NonNull
    public final CameraConfigViewModel getCameraConfigViewModel() {
        ANRTrace.enter(12240);
        CameraConfigViewModel configViewModel = this.mCameraConfigViewModel;
        // Works like a Kotlin lateinit property: a read before initView or the setter has run
        // throws UninitializedPropertyAccessException naming the field, and the exit trace is
        // skipped.
        if (configViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCameraConfigViewModel");
        }
        ANRTrace.exit(12240);
        return configViewModel;
    }

    public final void setCameraConfigViewModel(@NonNull CameraConfigViewModel viewModel) {
        ANRTrace.enter(12241);
        this.mCameraConfigViewModel = viewModel;
        ANRTrace.exit(12241);
    }

    @NonNull
    public CameraCaptureViewModel mCameraCaptureViewModel;

    @NonNull
    public final CameraCaptureViewModel getCameraCaptureViewModel() {
        ANRTrace.enter(12242);
        CameraCaptureViewModel captureViewModel = this.mCameraCaptureViewModel;
        if (captureViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCameraCaptureViewModel");
        }
        ANRTrace.exit(12242);
        return captureViewModel;
    }

    public final void setCameraCaptureViewModel(@NonNull CameraCaptureViewModel viewModel) {
        ANRTrace.enter(12243);
        this.mCameraCaptureViewModel = viewModel;
        ANRTrace.exit(12243);
    }

    public final void setInTopArea(boolean value) {
        ANRTrace.enter(12237);
        this.inTopArea = value;
        ANRTrace.exit(12237);
    }

    /**
     * Flips between ratio values 2 and 1. A current value of 2 becomes 1, and anything else,
     * including null or 3, becomes 2. The new value goes to the camera's picture ratio and then to
     * the config model through setScreenRatio. The screenRatioChangeEvent observer in initData is
     * what relabels the button and swaps the mask.
     */
    private final void toggleRatio() {
        ANRTrace.enter(12251);
        CameraConfigViewModel configViewModel = this.mCameraConfigViewModel;
        if (configViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCameraConfigViewModel");
        }
        // Reads the LiveData value synchronously, and it is null until a value has been set.
        Integer current = (Integer) ((LiveData) configViewModel.getScreenRatioChangeEvent()).getValue();
        int ratio = 2;
        if (current != null && current.intValue() == 2) {
            ratio = 1;
        }
        // The camera is updated before the config model, and both receive the same value computed
        // from a single read of the current ratio.
        getBpCameraViewModel().setPictureRatio(ratio);
        // The field is read and checked again before its second use, keeping the same
        // uninitialized guard on both uses.
        configViewModel = this.mCameraConfigViewModel;
        if (configViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCameraConfigViewModel");
        }
        configViewModel.setScreenRatio(ratio);
        ANRTrace.exit(12251);
    }

    /**
     * centerIconView finishes the host activity, primaryIconView switches camera,
     * secondaryIconView toggles the ratio, ifvFlash toggles the light mode and leftIconView calls
     * switchFlashMode. A view matching none of these, such as ivCapture, falls straight through to
     * the trace exit.
     */
    @Override
    public void onClick(@Nullable View v) {
        ANRTrace.enter(12238);
        if (Intrinsics.areEqual(v, ((CoverIdCardBinding) this.getMViewBinding()).centerIconView)) {
            ((Activity) this.getCoverGroup().getMActivity()).finish();
        } else if (Intrinsics.areEqual(v, ((CoverIdCardBinding) this.getMViewBinding()).primaryIconView)) {
            this.getBpCameraViewModel().switchCamera();
        } else if (Intrinsics.areEqual(v, ((CoverIdCardBinding) this.getMViewBinding()).secondaryIconView)) {
            this.toggleRatio();
        } else if (Intrinsics.areEqual(v, ((CoverIdCardBinding) this.getMViewBinding()).ifvFlash)) {
            CameraConfigViewModel configViewModel = this.mCameraConfigViewModel;
            if (configViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mCameraConfigViewModel");
            }
            // The front-facing flag is read at click time, so the toggle follows whichever camera
            // the last switch selected.
            configViewModel.toggleLightMode(((BaseBpCameraViewModel) this.getBpCameraViewModel()).isFrontFacing(), true);
        } else if (Intrinsics.areEqual(v, ((CoverIdCardBinding) this.getMViewBinding()).leftIconView)) {
            CameraConfigViewModel configViewModel = this.mCameraConfigViewModel;
            if (configViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mCameraConfigViewModel");
            }
            configViewModel.switchFlashMode(true);
        }
        ANRTrace.exit(12238);
    }

    /**
     * Key codes 24, 25 and 27 are KeyEvent.KEYCODE_VOLUME_UP, KEYCODE_VOLUME_DOWN and
     * KEYCODE_CAMERA. For these keys the method returns true on both down and up, but it takes a
     * photo only on action 1, KeyEvent.ACTION_UP, so one press gives one capture. Every other key,
     * and a null event, goes to the superclass.
     */
    @Override
    public boolean onKeyEvent(@Nullable KeyEvent event) {
        Integer keyCode;
        ANRTrace.enter(12239);
        if (event != null) {
            keyCode = event.getKeyCode();
        } else {
            keyCode = null;
        }

        // 音量键和相机键松开时拍照
        if ((keyCode == null || keyCode != 24) && (keyCode == null || keyCode != 27) && (keyCode == null || keyCode != 25)) {
            boolean handled = super.onKeyEvent(event);
            ANRTrace.exit(12239);
            return handled;
        } else {
            // This branch is reached only when keyCode matched one of the three values, which
            // needs a non-null event, so dereferencing event here cannot hit null.
            if (event.getAction() == 1) {
                // This key path calls takePhotoWithFlag directly, so it does not go through the
                // disable and re-enable handling of ivCapture used by the on-screen capture
                // callback.
                this.getBpCameraViewModel().takePhotoWithFlag(true, null);
            }

            ANRTrace.exit(12239);
            return true;
        }
    }

    @Override
    public int getLayoutId() {
        ANRTrace.enter(12248);
        ANRTrace.exit(12248);
        return ResLAYOUT.cover_id_card;
    }

    /**
     * Calls super first, then updates the bar tint from the viewport and lays the mask over it.
     * translationY shifts the mask down by viewPort.top, and its size is set to the viewport's
     * width and height. Example: a viewport of (0, 180, 1080, 1620) shifts the mask by 180 and
     * sizes it 1080 by 1440.
     */
    @Override
    public void onFocusAreaChanged(@NonNull Rect fullRect, @NonNull Rect viewPort) {
        ANRTrace.enter(12252);
        super.onFocusAreaChanged(fullRect, viewPort);
        this.updateTextTint(viewPort);
        ImageView maskView = ((CoverIdCardBinding) this.getMViewBinding()).ivMask;
        maskView.setTranslationY((float) viewPort.top);
        ViewUtils2.setViewWidth(((CoverIdCardBinding) this.getMViewBinding()).ivMask, viewPort.width());
        ViewUtils2.setViewHeight(((CoverIdCardBinding) this.getMViewBinding()).ivMask, viewPort.height());
        ANRTrace.exit(12252);
    }

    /**
     * Places the mask the same way as onFocusAreaChanged, but from the camera viewport and without
     * the tint update. Whichever of the two callbacks runs last decides the mask's position and
     * size. scale is only forwarded to super.
     */
    @Override
    public void onPreviewRectChanged(@NonNull Rect cameraViewPort, float scale) {
        ANRTrace.enter(12253);
        super.onPreviewRectChanged(cameraViewPort, scale);
        ImageView maskView = ((CoverIdCardBinding) this.getMViewBinding()).ivMask;
        maskView.setTranslationY((float) cameraViewPort.top);
        ViewUtils2.setViewWidth(((CoverIdCardBinding) this.getMViewBinding()).ivMask, cameraViewPort.width());
        ViewUtils2.setViewHeight(((CoverIdCardBinding) this.getMViewBinding()).ivMask, cameraViewPort.height());
        ANRTrace.exit(12253);
    }

    @Override
    public void initView() {
        ANRTrace.enter(12249);
        // Moves the bar below the status bar by the layout calculator's offset.
        ViewUtils2.setTopMargin(((CoverIdCardBinding) this.getMViewBinding()).relativeLayout, CameraConfigViewModel.layoutCalculator.getStatusBarOffset());
        // Both models come from the activity's ViewModelProvider, so this cover shares each
        // instance with any other component that asks the same activity for that class.
        ViewModel viewModel = ViewModelProviders.of(getCoverGroup().getMActivity()).get(CameraConfigViewModel.class);
        this.mCameraConfigViewModel = (CameraConfigViewModel) viewModel;
        viewModel = ViewModelProviders.of(getCoverGroup().getMActivity()).get(CameraCaptureViewModel.class);
        this.mCameraCaptureViewModel = (CameraCaptureViewModel) viewModel;
        ((TextView) ((CoverIdCardBinding) this.getMViewBinding()).centerIconView).setOnClickListener(this);
        ((TextView) ((CoverIdCardBinding) this.getMViewBinding()).primaryIconView).setOnClickListener(this);
        ((TextView) ((CoverIdCardBinding) this.getMViewBinding()).secondaryIconView).setOnClickListener(this);
        ((TextView) ((CoverIdCardBinding) this.getMViewBinding()).ifvFlash).setOnClickListener(this);
        ((TextView) ((CoverIdCardBinding) this.getMViewBinding()).leftIconView).setOnClickListener(this);
        ((View) ((CoverIdCardBinding) this.getMViewBinding()).ivCapture).setOnClickListener(this);
        ((CoverIdCardBinding) this.getMViewBinding()).ivCapture.setVideoEnable(false);
        ((CoverIdCardBinding) this.getMViewBinding()).ivCapture.setCallback(new CameraCaptureView.OnCameraModeListener() {
            // The mode argument is not read. Every selection requests a still picture through
            // takePictureWithDelay.
            @Override
            public void onModeSelected(int mode) {
                ANRTrace.enter(18997);
                View captureView = ((CoverIdCardBinding) IDCardTopCover.this.getMViewBinding()).ivCapture;
                // Disabling the button first blocks repeated triggers while a capture is pending.
                // The runnable handed to takePictureWithDelay is what re-enables it.
                captureView.setEnabled(false);
                // The last argument is true only when the fill light is on and the front camera is
                // active. For example, fill light on with the camera not front-facing gives false.
                IDCardTopCover.this.getBpCameraViewModel().takePictureWithDelay(new CaptureState(), new Runnable() {
                    public final void run() {
                        ANRTrace.enter(17931);
                        View view = ((CoverIdCardBinding) IDCardTopCover.this.getMViewBinding()).ivCapture;
                        view.setEnabled(true);
                        ANRTrace.exit(17931);
                    }
                }, IDCardTopCover.this.getCameraConfigViewModel().isFillLightOn() && ((BaseBpCameraViewModel) IDCardTopCover.this.getBpCameraViewModel()).isFrontFacing());
                ANRTrace.exit(18997);
            }
        });
        ANRTrace.exit(12249);
    }

    /**
     * Subscribes the bar to eight LiveData streams. Each uses the activity as lifecycle owner, so
     * each receives updates only while the activity is at least started and is removed when the
     * activity is destroyed. The camera-id, flash-mode and fill-light observers all write
     * ifvFlash's text, so its label shows whichever of those updates arrived last.
     */
    @Override
    public void initData() {
        ANRTrace.enter(12250);
        ((LiveData) ((BaseBpCameraViewModel) this.getBpCameraViewModel()).getCameraIdLiveData()).observe(this.getCoverGroup().getMActivity(), new Observer<String>() {
            public final void onChanged(String cameraId) {
                ANRTrace.enter(33901);
                // Starts from the flash-off label, and each branch below replaces it only when its
                // condition holds.
                int resId = ResSTRING.selfie_top_icon_flashoff;
                // The first branch is taken only for a non-null id equal to "FRONT_FACING", and
                // there the label follows the fill light. For any other id, including null, the
                // label follows the flash mode. Example: "FRONT_FACING" with fill light true shows
                // the flash-auto string, and another id with flash mode "torch" shows
                // flash-always-on.
                if (cameraId != null && cameraId.hashCode() == -1915638064 && cameraId.equals("FRONT_FACING")) {
                    // areEqual against true treats a null value the same as false, so an unset
                    // fill light shows flash-off.
                    if (Intrinsics.areEqual(IDCardTopCover.this.getCameraConfigViewModel().getFillLightModeEvent().getValue(), true)) {
                        resId = ResSTRING.selfie_top_icon_flashauto;
                    }

                    TextView flashView = ((CoverIdCardBinding) IDCardTopCover.this.getMViewBinding()).ifvFlash;
                    flashView.setText(ResourceUtil.getString(resId));
                } else {
                    if (Intrinsics.areEqual(IDCardTopCover.this.getCameraConfigViewModel().getFlashModeEvent().getValue(), "torch")) {
                        resId = ResSTRING.selfie_top_icon_flashalwayson;
                    }

                    TextView flashView = ((CoverIdCardBinding) IDCardTopCover.this.getMViewBinding()).ifvFlash;
                    flashView.setText(ResourceUtil.getString(resId));
                }
                ANRTrace.exit(33901);
            }
        });
        ((LiveData) this.getBpCameraViewModel().getTimeLapseLiveData()).observe(this.getCoverGroup().getMActivity(), new Observer<Integer>() {
            public final void onChanged(Integer it) {
                ANRTrace.enter(8538);
                TimingIconController controller = IDCardTopCover.this.getTimeLapsAnimationControl();
                // Unboxing with intValue means a null time-lapse value would throw here.
                controller.showTimingIcon(it.intValue());
                ANRTrace.exit(8538);
            }
        });
        CameraConfigViewModel configViewModel = this.mCameraConfigViewModel;
        if (configViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCameraConfigViewModel");
        }

        ((LiveData) configViewModel.getFlashModeEvent()).observe(this.getCoverGroup().getMActivity(), new Observer<String>() {
            public final void onChanged(String it) {
                ANRTrace.enter(2788);
                // Any value other than "torch", including null, takes this off branch. The label
                // and tag always update. The tip and the camera's setFlashMode call happen only
                // when the event's isEnabled() returns true, so a value posted while it returns
                // false relabels the button without touching the camera.
                if (it == null || it.hashCode() != 110547964 || !it.equals("torch")) {
                    TextView flashView = ((CoverIdCardBinding) IDCardTopCover.this.getMViewBinding()).ifvFlash;
                    flashView.setText(ResourceUtil.getString(ResSTRING.selfie_top_icon_flashoff));
                    flashView = ((CoverIdCardBinding) IDCardTopCover.this.getMViewBinding()).ifvFlash;
                    flashView.setTag("flash_off");
                    if (IDCardTopCover.this.getCameraConfigViewModel().getFlashModeEvent().isEnabled()) {
                        TipsViewModel tips = IDCardTopCover.this.getTipsViewModel();
                        String tip = ResourceUtil.getString(ResSTRING.camera_flash_off);
                        // The tip stays for 2000 milliseconds, the same duration every tip in this
                        // cover uses.
                        tips.showDurationTip(tip, 2000L);
                        ((BaseBpCameraViewModel) IDCardTopCover.this.getBpCameraViewModel()).setFlashMode("off");
                    }
                } else {
                    // Only the exact string "torch" reaches this branch, and the camera is then
                    // given "torch" too, so its mode matches the event value.
                    TextView flashView = ((CoverIdCardBinding) IDCardTopCover.this.getMViewBinding()).ifvFlash;
                    flashView.setText(ResourceUtil.getString(ResSTRING.selfie_top_icon_flashalwayson));
                    flashView = ((CoverIdCardBinding) IDCardTopCover.this.getMViewBinding()).ifvFlash;
                    flashView.setTag("flash_on");
                    if (IDCardTopCover.this.getCameraConfigViewModel().getFlashModeEvent().isEnabled()) {
                        TipsViewModel tips = IDCardTopCover.this.getTipsViewModel();
                        String tip = ResourceUtil.getString(ResSTRING.camera_flash_permanent_on);
                        tips.showDurationTip(tip, 2000L);
                        ((BaseBpCameraViewModel) IDCardTopCover.this.getBpCameraViewModel()).setFlashMode("torch");
                    }
                }
                ANRTrace.exit(2788);
            }
        });
        ((LiveData) ((BaseBpCameraViewModel) this.getBpCameraViewModel()).getBusyLiveData()).observe(this.getCoverGroup().getMActivity(), new Observer<Boolean>() {
            public final void onChanged(Boolean it) {
                ANRTrace.enter(8695);
                View barrier;
                // Unboxing the Boolean means a null value would throw. True makes vClickBarrier
                // visible, and false sets it gone so it takes no layout space.
                if (it) {
                    barrier = ((CoverIdCardBinding) IDCardTopCover.this.getMViewBinding()).vClickBarrier;
                    ViewUtils.visible(barrier);
                } else {
                    barrier = ((CoverIdCardBinding) IDCardTopCover.this.getMViewBinding()).vClickBarrier;
                    ViewUtils.gone(barrier);
                }
                ANRTrace.exit(8695);
            }
        });
        configViewModel = this.mCameraConfigViewModel;
        if (configViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCameraConfigViewModel");
        }

        ((LiveData) configViewModel.getFillLightModeEvent()).observe(this.getCoverGroup().getMActivity(), new Observer<Boolean>() {
            // Follows the same pattern as the flash-mode observer. True shows the flash-auto label
            // and false the flash-off label, each with its own tag, and the tip appears only when
            // the event's isEnabled() returns true. Unlike the flash-mode path it never calls the
            // camera, and a null value would throw on unboxing.
            public final void onChanged(Boolean it) {
                ANRTrace.enter(39777);
                TextView flashView;
                String tip;
                if (it) {
                    flashView = ((CoverIdCardBinding) IDCardTopCover.this.getMViewBinding()).ifvFlash;
                    flashView.setText(ResourceUtil.getString(ResSTRING.selfie_top_icon_flashauto));
                    flashView = ((CoverIdCardBinding) IDCardTopCover.this.getMViewBinding()).ifvFlash;
                    flashView.setTag("补光开启");
                    if (IDCardTopCover.this.getCameraConfigViewModel().getFillLightModeEvent().isEnabled()) {
                        TipsViewModel tips = IDCardTopCover.this.getTipsViewModel();
                        tip = ResourceUtil.getString(ResSTRING.camera_screen_fillin_light_on);
                        tips.showDurationTip(tip, 2000L);
                    }
                } else {
                    flashView = ((CoverIdCardBinding) IDCardTopCover.this.getMViewBinding()).ifvFlash;
                    flashView.setText(ResourceUtil.getString(ResSTRING.selfie_top_icon_flashoff));
                    flashView = ((CoverIdCardBinding) IDCardTopCover.this.getMViewBinding()).ifvFlash;
                    flashView.setTag("补光关闭");
                    if (IDCardTopCover.this.getCameraConfigViewModel().getFillLightModeEvent().isEnabled()) {
                        TipsViewModel tips = IDCardTopCover.this.getTipsViewModel();
                        tip = ResourceUtil.getString(ResSTRING.camera_screen_fillin_light_off);
                        tips.showDurationTip(tip, 2000L);
                    }
                }
                ANRTrace.exit(39777);
            }
        });
        ((LiveData) this.getBottomFunctionViewModel().getLayoutLiveData()).observe(this.getCoverGroup().getMActivity(), new Observer<BottomFunctionViewModel.BottomLayout>() {
            public final void onChanged(BottomFunctionViewModel.BottomLayout bottomLayout) {
                ANRTrace.enter(33773);
                // Sets frameLayout's height to the bottom panel height reported by
                // BottomFunctionViewModel, and a null layout would throw here.
                ViewUtils2.setViewHeight(((CoverIdCardBinding) IDCardTopCover.this.getMViewBinding()).frameLayout, bottomLayout.bottomHeight);
                ANRTrace.exit(33773);
            }
        });
        configViewModel = this.mCameraConfigViewModel;
        if (configViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCameraConfigViewModel");
        }

        ((LiveData) configViewModel.getScreenRatioChangeEvent()).observe(this.getCoverGroup().getMActivity(), new Observer<Integer>() {
            // Value 2 shows the selfie_top_icon_1_1 label with the 11 mask drawable. Value 1 shows
            // the 3_4 label with the 43 mask. Value 3 changes only the label, to the full string,
            // and leaves the mask that was set before. Null or any other value changes nothing.
            public final void onChanged(Integer screenRatio) {
                ANRTrace.enter(16924);
                if (screenRatio != null && screenRatio == 2) {
                    ((TextView) ((CoverIdCardBinding) IDCardTopCover.this.getMViewBinding()).secondaryIconView).setText(ResSTRING.selfie_top_icon_1_1);
                    ((CoverIdCardBinding) IDCardTopCover.this.getMViewBinding()).ivMask.setImageResource(ResDRAWABLE.selfie_id_ratio_11_icon);
                } else if (screenRatio != null && screenRatio == 1) {
                    ((TextView) ((CoverIdCardBinding) IDCardTopCover.this.getMViewBinding()).secondaryIconView).setText(ResSTRING.selfie_top_icon_3_4);
                    ((CoverIdCardBinding) IDCardTopCover.this.getMViewBinding()).ivMask.setImageResource(ResDRAWABLE.selfie_id_ratio_43_icon);
                } else if (screenRatio != null && screenRatio == 3) {
                    ((TextView) ((CoverIdCardBinding) IDCardTopCover.this.getMViewBinding()).secondaryIconView).setText(ResSTRING.selfie_top_icon_full);
                }
                ANRTrace.exit(16924);
            }
        });
        configViewModel = this.mCameraConfigViewModel;
        if (configViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCameraConfigViewModel");
        }

        ((LiveData) configViewModel.getCountDownModeEvent()).observe(this.getCoverGroup().getMActivity(), new Observer<Integer>() {
            // The raw value goes to setFrameRate before the label is chosen. Values 0, 1 and 2
            // select the time-off, 3s and 6s labels with matching tips, and any other value leaves
            // the label unchanged. A null value would throw at intValue.
            public final void onChanged(Integer it) {
                ANRTrace.enter(23463);
                BpCameraViewModel cameraViewModel = IDCardTopCover.this.getBpCameraViewModel();
                cameraViewModel.setFrameRate(it.intValue());
                if (it == 0) {
                    ((TextView) ((CoverIdCardBinding) IDCardTopCover.this.getMViewBinding()).leftIconView).setText(ResSTRING.selfie_setting_icon_time_off);
                    if (IDCardTopCover.this.getCameraConfigViewModel().getCountDownModeEvent().isEnabled()) {
                        TipsViewModel tips = IDCardTopCover.this.getTipsViewModel();
                        String tip = ResourceUtil.getString(ResSTRING.camera_popup_setting_timing_normal);
                        tips.showDurationTip(tip, 2000L);
                    }
                } else if (it == 1) {
                    ((TextView) ((CoverIdCardBinding) IDCardTopCover.this.getMViewBinding()).leftIconView).setText(ResSTRING.selfie_setting_icon_time_3s);
                    if (IDCardTopCover.this.getCameraConfigViewModel().getCountDownModeEvent().isEnabled()) {
                        TipsViewModel tips = IDCardTopCover.this.getTipsViewModel();
                        String tip = ResourceUtil.getString(ResSTRING.camera_popup_setting_timming_3);
                        tips.showDurationTip(tip, 2000L);
                    }
                } else if (it == 2) {
                    ((TextView) ((CoverIdCardBinding) IDCardTopCover.this.getMViewBinding()).leftIconView).setText(ResSTRING.selfie_setting_icon_time_6s);
                    if (IDCardTopCover.this.getCameraConfigViewModel().getCountDownModeEvent().isEnabled()) {
                        TipsViewModel tips = IDCardTopCover.this.getTipsViewModel();
                        String tip = ResourceUtil.getString(ResSTRING.camera_popup_setting_timming_6);
                        tips.showDurationTip(tip, 2000L);
                    }
                }
                ANRTrace.exit(23463);
            }
        });
        ANRTrace.exit(12250);
    }
}
