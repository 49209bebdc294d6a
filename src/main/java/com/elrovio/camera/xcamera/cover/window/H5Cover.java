/*
 * Shows a web-page entry icon over the camera screen, configured remotely, and keeps its position,
 * visibility, tap handling and impression logging in step with camera state. onAttach decides once
 * whether the entry exists at all. It needs a configured icon link, a configured page link and a
 * network connection; only then does it inflate the layout, load the icon, register for activity
 * lifecycle events and set h5Shown. initData wires LiveData observers from several shared view
 * models. They call updateEntryVisibility, which changes nothing until h5Shown is set, and they
 * move the icon vertically through calcTranslation and the FloatValuer helper. Tapping the icon
 * opens WebActivity on the configured link, and a mask shown while the camera is busy swallows key
 * events.
 */
package com.elrovio.camera.xcamera.cover.window;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import com.elrovio.beautyplus.armaterial.ArGiphyMaterialViewModel;
import com.elrovio.beautyplus.databinding.CoverH5Binding;
import com.elrovio.beautyplus.web.WebActivity;
import com.elrovio.camera.animation.FloatValuer;
import com.elrovio.camera.xcamera.BaseBpCameraViewModel;
import com.elrovio.camera.xcamera.BpCameraViewModel;
import com.elrovio.camera.xcamera.cover.AbsLazyCover;
import com.elrovio.camera.xcamera.cover.CameraCaptureViewModel;
import com.elrovio.camera.xcamera.cover.CameraConfigViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunction;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunctionViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.EffectFunctionViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.beauty.BeautyFaceViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.BeautyFilterViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.look.LookViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupViewModel;
import com.elrovio.camera.xcamera.cover.confirm.SelfiePhotoViewModel;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.statistics.FirebaseAgent;
import com.elrovio.util.AppTools;
import com.elrovio.util.GlideProxy;
import com.elrovio.util.MainThread2;
import com.elrovio.util.ViewUtils;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.library.util.net.NetworkUtils;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import app.settings.CameraConfig2;
import app.core.context.AppContext;

/**
 * Implements View.OnClickListener for taps on the entry and LifecycleObserver so that onResume
 * receives the activity's ON_RESUME events, but only after onAttach has registered it.
 */
public final class H5Cover extends AbsLazyCover<CoverH5Binding> implements View.OnClickListener, LifecycleObserver {
    /**
     * Each view-model holder below resolves through getViewModel only when its typed getter is
     * first called, so no view model is looked up until this cover uses it.
     */
    @NonNull
    private final Lazy bottomFunctionViewModel;
    @NonNull
    private final Lazy cameraCaptureViewModel;
    @NonNull
    private final Lazy cameraConfigViewModel;
    @NonNull
    private final Lazy bpCameraViewModel;
    @NonNull
    private final Lazy arGiphyMaterialViewModel;
    @NonNull
    private final Lazy cameraFilterViewModel;
    @NonNull
    private final Lazy makeupViewModel;
    @NonNull
    private final Lazy lookViewModel;
    @NonNull
    private final Lazy beautyViewModel;
    @NonNull
    private final Lazy effectFunctionViewModel;
    @NonNull
    private final Lazy confirmViewModel;

    /**
     * Set only at the end of a successful onAttach. While it is false, updateEntryVisibility
     * leaves the icon untouched and the confirm observer logs nothing.
     */
    private boolean h5Shown;
    /**
     * Holds the vertical-offset range that onPreviewRectChanged reads. The ratio observer sets a
     * start and end for it, and the layout observer resets it with setAllValues.
     */
    @NonNull
    private FloatValuer translationHelper = new FloatValuer();

    /**
     * Only builds the lazy holders here. Each lambda runs at most once, on the first getValue from
     * the matching getter, and wraps its lookup in its own ANRTrace begin/end pair.
     */
    public H5Cover() {
        bottomFunctionViewModel = LazyKt.lazy(()->{
            ANRTrace.begin(18488);
            BottomFunctionViewModel bottomFunctionViewModel = getViewModel(BottomFunctionViewModel.class);
            ANRTrace.end(18488);
            return bottomFunctionViewModel;
        });
        cameraCaptureViewModel = LazyKt.lazy(() -> {
            ANRTrace.begin(32130);
            CameraCaptureViewModel cameraCaptureViewModel = getViewModel(CameraCaptureViewModel.class);
            ANRTrace.end(32130);
            return cameraCaptureViewModel;
        });
        cameraConfigViewModel = LazyKt.lazy(()->{
            ANRTrace.begin(12947);
            CameraConfigViewModel cameraConfigViewModel = getViewModel(CameraConfigViewModel.class);
            ANRTrace.end(12947);
            return cameraConfigViewModel;
        });
        bpCameraViewModel = LazyKt.lazy(() -> {
            ANRTrace.begin(25410);
            BpCameraViewModel bpCameraViewModel = getViewModel(BpCameraViewModel.class);
            ANRTrace.end(25410);
            return bpCameraViewModel;
        });
        arGiphyMaterialViewModel = LazyKt.lazy(() -> {
            ANRTrace.begin(10508);
            ArGiphyMaterialViewModel viewModel = getViewModel(ArGiphyMaterialViewModel.class);
            ANRTrace.end(10508);
            return viewModel;
        });
        cameraFilterViewModel = LazyKt.lazy(() -> {
            ANRTrace.begin(19139);
            BeautyFilterViewModel beautyFilterViewModel = getViewModel(BeautyFilterViewModel.class);
            ANRTrace.end(19139);
            return beautyFilterViewModel;
        });
        makeupViewModel = LazyKt.lazy(() -> {
            ANRTrace.begin(4018);
            MakeupViewModel makeupViewModel = getViewModel(MakeupViewModel.class);
            ANRTrace.end(4018);
            return makeupViewModel;
        });
        lookViewModel = LazyKt.lazy(() -> {
            ANRTrace.begin(28214);
            LookViewModel lookViewModel = getViewModel(LookViewModel.class);
            ANRTrace.end(28214);
            return lookViewModel;
        });
        beautyViewModel = LazyKt.lazy(() -> {
            ANRTrace.begin(13399);
            BeautyFaceViewModel beautyFaceViewModel = getViewModel(BeautyFaceViewModel.class);
            ANRTrace.end(13399);
            return beautyFaceViewModel;
        });
        effectFunctionViewModel = LazyKt.lazy(() -> {
            ANRTrace.begin(17747);
            EffectFunctionViewModel effectFunctionViewModel = getViewModel(EffectFunctionViewModel.class);
            ANRTrace.end(17747);
            return effectFunctionViewModel;
        });
        confirmViewModel = LazyKt.lazy(()->{
            ANRTrace.begin(17417);
            SelfiePhotoViewModel selfiePhotoViewModel = getViewModel(SelfiePhotoViewModel.class);
            ANRTrace.end(17417);
            return selfiePhotoViewModel;
        });
    }
    @NonNull
    public final BottomFunctionViewModel getBottomFunctionViewModel() {
        // Like the other getters below, this casts the lazily created instance; the first call
        // anywhere triggers the getViewModel lookup. Every method pairs ANRTrace.begin with end,
        // including before each early return.
        ANRTrace.begin(2125);
        BottomFunctionViewModel bottomFunctionViewModel = (BottomFunctionViewModel) this.bottomFunctionViewModel.getValue();
        ANRTrace.end(2125);
        return bottomFunctionViewModel;
    }
    @NonNull
    public final CameraCaptureViewModel getCameraCaptureViewModel() {
        ANRTrace.begin(2126);
        CameraCaptureViewModel cameraCaptureViewModel = (CameraCaptureViewModel) this.cameraCaptureViewModel.getValue();
        ANRTrace.end(2126);
        return cameraCaptureViewModel;
    }
    @NonNull
    public final CameraConfigViewModel getCameraConfigViewModel() {
        ANRTrace.begin(2127);
        CameraConfigViewModel cameraConfigViewModel = (CameraConfigViewModel) this.cameraConfigViewModel.getValue();
        ANRTrace.end(2127);
        return cameraConfigViewModel;
    }
    @NonNull
    public final BpCameraViewModel getBpCameraViewModel() {
        ANRTrace.begin(2128);
        BpCameraViewModel bpCameraViewModel = (BpCameraViewModel) this.bpCameraViewModel.getValue();
        ANRTrace.end(2128);
        return bpCameraViewModel;
    }
    @NonNull
    public final ArGiphyMaterialViewModel getArGiphyMaterialViewModel() {
        ANRTrace.begin(2129);
        ArGiphyMaterialViewModel arGiphyMaterialViewModel = (ArGiphyMaterialViewModel) this.arGiphyMaterialViewModel.getValue();
        ANRTrace.end(2129);
        return arGiphyMaterialViewModel;
    }
    @NonNull
    public final BeautyFilterViewModel getCameraFilterViewModel() {
        ANRTrace.begin(2130);
        BeautyFilterViewModel temp = (BeautyFilterViewModel) this.cameraFilterViewModel.getValue();
        ANRTrace.end(2130);
        return temp;
    }
    @NonNull
    public final MakeupViewModel getMakeupViewModel() {
        ANRTrace.begin(2131);
        MakeupViewModel makeupViewModel = (MakeupViewModel) this.makeupViewModel.getValue();
        ANRTrace.end(2131);
        return makeupViewModel;
    }
    @NonNull
    public final LookViewModel getLookViewModel() {
        ANRTrace.begin(2132);
        LookViewModel lookViewModel = (LookViewModel) this.lookViewModel.getValue();
        ANRTrace.end(2132);
        return lookViewModel;
    }
    @NonNull
    public final BeautyFaceViewModel getBeautyViewModel() {
        ANRTrace.begin(2133);
        BeautyFaceViewModel beautyFaceViewModel = (BeautyFaceViewModel) this.beautyViewModel.getValue();
        ANRTrace.end(2133);
        return beautyFaceViewModel;
    }
    @NonNull
    public final EffectFunctionViewModel getEffectFunctionViewModel() {
        ANRTrace.begin(2134);
        EffectFunctionViewModel effectFunctionViewModel = (EffectFunctionViewModel) this.effectFunctionViewModel.getValue();
        ANRTrace.end(2134);
        return effectFunctionViewModel;
    }
    @NonNull
    public final SelfiePhotoViewModel getConfirmViewModel() {
        ANRTrace.begin(2135);
        SelfiePhotoViewModel confirmViewModel = (SelfiePhotoViewModel) this.confirmViewModel.getValue();
        ANRTrace.end(2135);
        return confirmViewModel;
    }

    /**
     * 首次onResume时不重复统计曝光
     */
    private boolean firstResume = true;

    /**
     * H5是否出现过
     */
    public final boolean isH5Shown() {
        ANRTrace.begin(2136);
        boolean z = h5Shown;
        ANRTrace.end(2136);
        return z;
    }

    public final void setH5Shown(boolean h5Shown) {
        ANRTrace.begin(2137);
        this.h5Shown = h5Shown;
        ANRTrace.end(2137);
    }

    /**
     * H5入口缓动数学管理
     */
    @NonNull
    public final FloatValuer getTranslationHelper() {
        ANRTrace.begin(2138);
        FloatValuer floatValuer = translationHelper;
        ANRTrace.end(2138);
        return floatValuer;
    }

    /**
     * Replacing the helper discards any range set by the observers. onPreviewRectChanged reads the
     * field directly, so the new helper takes effect on the next preview change.
     */
    public final void setTranslationHelper(@NonNull FloatValuer floatValuer) {
        ANRTrace.begin(2139);
        this.translationHelper = floatValuer;
        ANRTrace.end(2139);
    }

    public final boolean isFirstResume() {
        ANRTrace.begin(2150);
        boolean z = firstResume;
        ANRTrace.end(2150);
        return z;
    }

    /**
     * onResume clears this after skipping the first resume; setting it back to true makes the next
     * resume log nothing.
     */
    public final void setFirstResume(boolean firstResume) {
        ANRTrace.begin(2151);
        this.firstResume = firstResume;
        ANRTrace.end(2151);
    }

    /**
     * 按钮的点击统计
     *
     * @param view
     */
    @Override
    public void onClick(@Nullable View view) {
        // Opens the configured page in WebActivity and records the tap under the same event name
        // in both Firebase and the internal analytics agent.
        ANRTrace.begin(2140);
        CoverH5Binding coverH5Binding = getLazyBinding();
        ImageView imageView = coverH5Binding == null ? null : coverH5Binding.ivH5Entry;
        // Only a tap on the entry icon reacts; clicks from any other view passed here fall through
        // with no effect.
        if (Intrinsics.areEqual(view, imageView)) {
            Intent intent = new Intent(getCoverGroup().getMActivity(), WebActivity.class);
            // The page address is read from config at tap time and passed under the "url" extra,
            // so a changed link is used without attaching again.
            intent.putExtra("url", CameraConfig2.getSelfieViewLink(AppContext.getContext()));
            ((Activity) getCoverGroup().getMActivity()).startActivity(intent);
            FirebaseAgent.logEventWithParams(getCoverGroup().getMActivity(), "selfie_h5_clk", null);
            AnalyticsAgent2.logEventInternal("selfie_h5_clk", null);
        }
        ANRTrace.end(2140);
    }

    @Override
    public int getLayoutId() {
        ANRTrace.begin(2141);
        int i = ResLAYOUT.cover_h5;
        ANRTrace.end(2141);
        return i;
    }

    @Override
    public void initView() {
        // Nothing is prepared here; all view setup happens in onAttach, after the layout is
        // inflated lazily.
        ANRTrace.begin(2142);
        ANRTrace.end(2142);
    }

    @Override
    public void onAttach() {
        ANRTrace.begin(2143);
        // Without an icon link, a page link or a network connection, the cover stays uninflated
        // and unregistered. h5Shown stays false, so visibility updates, resume logging and confirm
        // logging all do nothing afterwards.
        if (TextUtils.isEmpty(CameraConfig2.getSelfieViewIconLink(getCoverGroup().getMActivity()))
                || TextUtils.isEmpty(CameraConfig2.getSelfieViewLink(getCoverGroup().getMActivity()))
                || !NetworkUtils.isNetworkAvailable(getCoverGroup().getMActivity())) {
            ANRTrace.end(2143);
            return;
        }
        ((ComponentActivity) getCoverGroup().getMActivity()).getLifecycle().addObserver(this);

        // Inflates the layout before the icon is loaded into ivH5Entry and before the click
        // listener is attached below.
        inflateLazily();
        GlideProxy.with(getCoverGroup().getMActivity())
                .load(CameraConfig2.getSelfieViewIconLink(getCoverGroup().getMActivity()))
                .into(getLazyBinding() == null ? null : getLazyBinding().ivH5Entry);
        // The icon is made visible here only when no bottom function is selected; otherwise it
        // keeps the visibility the layout gave it until updateEntryVisibility runs.
        if (!getBottomFunctionViewModel().hasFunctionSelected()) {
            CoverH5Binding binding = getLazyBinding();
            ImageView imageView = binding == null ? null : binding.ivH5Entry;
            if (imageView != null) {
                ViewUtils.visible(imageView);
            }
        }
        CoverH5Binding binding = getLazyBinding();
        ImageView imageView = binding == null ? null : binding.ivH5Entry;
        if (imageView != null) {
            imageView.setOnClickListener(this);
        }

        // The first impression is logged here, which is why onResume skips its first call. h5Shown
        // is set last, so visibility requests start to apply only after setup is done.
        AnalyticsAgent2.logSimpleEvent("selfie_h5_imp");
        h5Shown = true;
        ANRTrace.end(2143);
    }

    @Override
    public void initData() {
        ANRTrace.begin(2144);
        // A ratio change does not move the icon directly. It sets the helper's range from the
        // icon's current translationY, or 0 without a binding, to the translation calcTranslation
        // gives for the ratio now held in the LiveData. onPreviewRectChanged then sets the icon
        // from computeValue(scale).
        LiveData<Integer> resolutionData = getCameraConfigViewModel().getScreenRatioChangeEvent();;
        resolutionData.observe(getCoverGroup().getMActivity(), new Observer<Integer>() {
            @Override
            public final void onChanged(Integer resId) {
                ANRTrace.begin(38404);
                FloatValuer floatValuer = getTranslationHelper();
                CoverH5Binding binding = getLazyBinding();
                float start = binding == null || binding.ivH5Entry == null ? 0f : binding.ivH5Entry.getTranslationY();
                floatValuer.setRange(
                        start,
                        calcTranslation(getCameraConfigViewModel().getScreenRatioChangeEvent().getValue())
                );
                ANRTrace.end(38404);
            }
        });

        LiveData<BottomFunctionViewModel.BottomLayout> bottomFunctionLayout = getBottomFunctionViewModel().getLayoutLiveData();
        // A bottom-layout change fixes the helper at one value and applies it to the icon at once,
        // because calcTranslation depends on the layout config's bottomHeight as well as the
        // ratio.
        bottomFunctionLayout.observe(getCoverGroup().getMActivity(), layout -> {
            ANRTrace.begin(10245);
            float translationY = calcTranslation(getCameraConfigViewModel().getScreenRatioChangeEvent().getValue());
            getTranslationHelper().setAllValues(translationY);
            CoverH5Binding binding1 = getLazyBinding();
            ImageView imageView1 = binding1 == null ? null : binding1.ivH5Entry;
            if (imageView1 != null) {
                imageView1.setTranslationY(translationY);
            }
            ANRTrace.end(10245);
        });

        LiveData<BottomFunction> currentBottomFunction = getBottomFunctionViewModel().getFunctionLiveData();
        currentBottomFunction.observe(getCoverGroup().getMActivity(), new Observer<BottomFunction>() {
            @Override
            public final void onChanged(BottomFunction function) {
                ANRTrace.begin(19160);
                // Clearing the function (null) shows the entry again only after
                // BottomFunction.BOTTOM_DURATION, while choosing a function hides it immediately.
                // The delayed call relies on updateEntryVisibility's destroyed-activity check in
                // case it runs after the activity is gone.
                if (function == null) {
                    MainThread2.postToMainDelayed(() -> {
                        ANRTrace.begin(21773);
                        updateEntryVisibility(true);
                        ANRTrace.end(21773);
                    }, BottomFunction.BOTTOM_DURATION);
                } else {
                    updateEntryVisibility(false);
                }
                ANRTrace.end(19160);
            }
        });

        CameraCaptureViewModel cameraCaptureViewModel = getCameraCaptureViewModel();
        cameraCaptureViewModel.getCameraCaptureModeEvent().observe(getCoverGroup().getMActivity(), (Observer<Integer>) mode -> {
            ANRTrace.begin(10314);
            // Modes 2, 3 and 5 hide the entry. Any other value, null included, only requests
            // showing it, and updateEntryVisibility still refuses while a function is selected or
            // a capture, recording or paused time-lapse is active.
            if (
                    (mode == null || mode != 2) &&
                            (mode == null || mode != 3) &&
                            (mode == null || mode != 5)
            ) {
                updateEntryVisibility(true);
            } else {
                updateEntryVisibility(false);
            }
            ANRTrace.end(10314);
        });
        cameraCaptureViewModel.getCameraVideoChangeEvent().observe(getCoverGroup().getMActivity(), (Observer<Integer>) captureMode -> {
            ANRTrace.begin(33128);
            // The burst, movie and video values from the companion each hide the entry; null or
            // any other value requests showing it, subject to the same checks in
            // updateEntryVisibility.
            int captureBurst = CameraCaptureViewModel.Companion.getCaptureBurst();
            if (captureMode == null || captureMode != captureBurst) {
                int captureMovie = CameraCaptureViewModel.Companion.getCaptureMovie();
                if (captureMode == null || captureMode != captureMovie) {
                    int captureVideo = CameraCaptureViewModel.Companion.getCaptureVideo();
                    if (captureMode == null || captureMode != captureVideo) {
                        updateEntryVisibility(true);
                    } else {
                        updateEntryVisibility(false);
                    }
                } else {
                    updateEntryVisibility(false);
                }
            } else {
                updateEntryVisibility(false);
            }
            ANRTrace.end(33128);
        });

        LiveData<Boolean> arVisibleData = getArGiphyMaterialViewModel().getLoading();
        arVisibleData.observe(getCoverGroup().getMActivity(), new Observer<Boolean>() {
            public final void onChanged(Boolean it) {
                ANRTrace.begin(27064);
                // A null loading value is ignored and leaves visibility as it is; true hides the
                // entry for as long as loading is reported, and false asks to show it again.
                if (it == null) {
                    ANRTrace.end(27064);
                    return;
                }
                if (it.booleanValue()) {
                    updateEntryVisibility(false);
                } else {
                    updateEntryVisibility(true);
                }
                ANRTrace.end(27064);
            }
        });

        ((BaseBpCameraViewModel) getBpCameraViewModel()).getBusyLiveData().observe(getCoverGroup().getMActivity(), new Observer<Boolean>() {
            // vMask is visible while the camera view model reports busy and gone otherwise.
            // onKeyEvent checks that same visibility, so key blocking switches together with the
            // mask.
            public final void onChanged(Boolean bool) {
                ANRTrace.begin(20606);
                if (bool.booleanValue()) {
                    CoverH5Binding binding = getLazyBinding();
                    View view = binding == null ? null : binding.vMask;
                    if (view != null) {
                        ViewUtils.visible(view);
                    }
                } else {
                    CoverH5Binding binding = getLazyBinding();
                    View view = binding == null ? null : binding.vMask;
                    if (view != null) {
                        ViewUtils.gone(view);
                    }
                }
                ANRTrace.end(20606);
            }
        });
        LiveData<Boolean> captureConfirmVisibleData = getConfirmViewModel().getConfirmVisibleEvent();
        // Every emission of the confirm-visible event, true or false, logs another impression, but
        // only if the entry was set up and the icon is visible at that moment.
        captureConfirmVisibleData.observe(getCoverGroup().getMActivity(), it -> {
            ANRTrace.begin(29891);
            if (isH5Shown()) {
                    CoverH5Binding coverH5Binding = getLazyBinding();
                    if (coverH5Binding != null) {
                        ImageView bottom = coverH5Binding.ivH5Entry;
                        if (bottom != null && ViewUtils.isVisible((View) bottom)) {
                            AnalyticsAgent2.logSimpleEvent("selfie_h5_imp");
                        }
                    }
                }
            ANRTrace.end(29891);
        });
        ANRTrace.end(2144);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        // The first resume is skipped because onAttach has already logged the impression. Later
        // resumes log one only when the entry exists and its icon is visible.
        ANRTrace.begin(2152);
        if (firstResume) {
            firstResume = false;
            ANRTrace.end(2152);
            return;
        }
        if (h5Shown) {
            CoverH5Binding binding = getLazyBinding();
            boolean bVisible = binding != null && binding.ivH5Entry != null && ViewUtils.isVisible((View) binding.ivH5Entry);
            if (bVisible) {
                AnalyticsAgent2.logSimpleEvent("selfie_h5_imp");
            }
        }
        ANRTrace.end(2152);
    }

    @Override
    public boolean onKeyEvent(@Nullable KeyEvent event) {
        ANRTrace.begin(2149);
        // Returns true, which consumes the event, while the busy mask is visible; otherwise the
        // base class decides. With no binding the mask counts as hidden.
        CoverH5Binding coverH5Binding = getLazyBinding();
        boolean bVisible = coverH5Binding != null && coverH5Binding.vMask != null && coverH5Binding.vMask.getVisibility() == View.VISIBLE;
        if (bVisible) {
            ANRTrace.end(2149);
            return true;
        }
        boolean p = super.onKeyEvent(event);
        ANRTrace.end(2149);
        return p;
    }

    /**
     * 根据当前相机状态显示或隐藏H5入口
     */
    public final void updateEntryVisibility(boolean needEntry) {
        ANRTrace.begin(2148);
        // Stops before touching views once the activity is destroyed, which covers the call posted
        // with a delay from the function observer.
        if (AppTools.isActivityDestroyed(getCoverGroup().getMActivity())) {
            ANRTrace.end(2148);
            return;
        }
        // With h5Shown set, a hide request always hides the icon. A show request makes it visible
        // only if no bottom function is selected, no multi-shot mode, video recording, movie or
        // burst capture is active, and the time-lapse is not paused; any one of these hides it
        // instead.
        if (h5Shown) {
            if (needEntry) {
                if (getBottomFunctionViewModel().hasFunctionSelected() ||
                        getCameraCaptureViewModel().isMultiShotMode() ||
                        getCameraCaptureViewModel().isVideoRecording() ||
                        getCameraCaptureViewModel().isMovieCapturing() ||
                        getCameraCaptureViewModel().isBurstCapturing() ||
                        getBpCameraViewModel().isTimeLapsePaused()) {
                    CoverH5Binding binding = getLazyBinding();
                    ImageView imageView = binding == null ? null : binding.ivH5Entry;
                    if (imageView != null) {
                        ViewUtils.gone((View) imageView);
                    }
                } else {
                    CoverH5Binding binding = getLazyBinding();
                    ImageView imageView = binding == null ? null : binding.ivH5Entry;
                    if (imageView != null) {
                        ViewUtils.visible(imageView);
                    }
                }
            } else {
                CoverH5Binding binding = getLazyBinding();
                ImageView imageView = binding == null ? null : binding.ivH5Entry;
                if (imageView != null) {
                    ViewUtils.gone(imageView);
                }
            }
        }
        ANRTrace.end(2148);
    }

    @Override
    public void onPreviewScaleChanged(float v2, float previewScale) {
        // Only delegates to the base class; the entry's offset follows onPreviewRectChanged
        // instead.
        ANRTrace.begin(2146);
        super.onPreviewScaleChanged(v2, previewScale);
        ANRTrace.end(2146);
    }

    @Override
    public void onPreviewRectChanged(@NonNull Rect rect, float scale) {
        ANRTrace.begin(2145);
        super.onPreviewRectChanged(rect, scale);
        CoverH5Binding binding = getLazyBinding();
        ImageView imageView = binding == null ? null : binding.ivH5Entry;
        if (imageView != null) {
            // Position comes from the helper at the given scale, so a ratio change takes effect
            // here on preview updates and not in the ratio observer itself.
            imageView.setTranslationY(translationHelper.computeValue(scale));
        }
        ANRTrace.end(2145);
    }

    /**
     * 根据画幅比例计算H5入口的Y轴偏移
     */
    private float calcTranslation(Integer type_photo) {
        // Returns a negative translationY, which lifts the icon above its laid-out position. The
        // amount depends on the ratio value and on the bottom layout's bottomHeight.
        ANRTrace.begin(2147);
        // Centers the icon in the space left below the preview after the function area and 40dp.
        // Example: screen bottom 2400, preview 1440, offset 200 gives blank 760. With bottomHeight
        // 300 and both dp conversions at 3x, functionCenter is 150+135=285, the gap term is
        // (760-285-120)/2=177.5, and the result is -(285+177.5)=-462.5.
        if (type_photo != null && type_photo == 2) {
            int preview = CameraConfigViewModel.layoutCalculator.getRatioWidth(type_photo);
            int offset = CameraConfigViewModel.layoutCalculator.getRatioTopOffset(type_photo);
            float blank = getCameraConfigViewModel().getScreenRect().bottom - (preview + offset);
            float functionCenter = getBottomFunctionViewModel().getLayoutConfig().bottomHeight / 2 + DeviceUtils.dip2fpx(45.0F);
            float translation = -(getBottomFunctionViewModel().getLayoutConfig().bottomHeight / 2 + ViewUtils.dpToPxF(45)
                    + (blank - functionCenter - ViewUtils.dpToPxF(40)) / 2);
            ANRTrace.end(2147);
            return translation;
        } else if (type_photo != null && type_photo == 1) {
            // Sits 14dp above the full bottom panel. Example: bottomHeight 300 and 14dp as 42px
            // give -342.
            float translation = -(getBottomFunctionViewModel().getLayoutConfig().bottomHeight + ViewUtils.dpToPx(14));
            ANRTrace.end(2147);
            return translation;
        } else if (type_photo != null && type_photo == 3) {
            // Example: bottomHeight 300, 45dp as 135px and 14dp as 42px give -(150+135+42)=-327.
            float translation = -(getBottomFunctionViewModel().getLayoutConfig().bottomHeight
                    / 2 + ViewUtils.dpToPx(45) + ViewUtils.dpToPx(14));
            ANRTrace.end(2147);
            return translation;
        }
        ANRTrace.end(2147);
        // A null or any other ratio value leaves the icon at its untranslated position.
        return 0f;
    }

}
