/*
 * Shows and hides a montage AR camera preview overlay and an animated dress-up tip, driven by
 * LiveData from several shared view models. onAttach watches the selected AR material: a montage
 * material inflates the layout, hands its TextureView to BpCameraViewModel and turns the preview
 * on, and each dress-up event switches the bottom panel to MONTAGE_DRESS. initData watches the
 * bottom function, capture mode, recording events, bottom panel height and bottom panel
 * visibility, and each of these ends in setPreviewVisible or a direct change to a container's
 * visibility. setPreviewVisible shows content only while a montage AR material is selected and
 * multi-shot mode is off. setDressTipAnimated uses dressTipShown so the tip's show or hide
 * animation runs only when that state changes.
 */
package com.elrovio.camera.xcamera.cover.window;

import android.app.Activity;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.elrovio.beautyplus.armaterial.ArGiphyMaterialViewModel;
import com.elrovio.beautyplus.databinding.CoverMontagePreviewBinding;
import com.elrovio.camera.montage.MontageConfigManager;
import com.elrovio.camera.montage.MontageDressUpViewModel;
import com.elrovio.camera.montage.MontageViewModel;
import com.elrovio.camera.xcamera.BpCameraViewModel;
import com.elrovio.camera.xcamera.cover.AbsLazyCover;
import com.elrovio.camera.xcamera.cover.CameraCaptureViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunction;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunctionViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.EffectFunctionViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.beauty.BeautyFaceViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.BeautyFilterViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.look.LookViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupViewModel;
import com.elrovio.util.AppTools;
import com.elrovio.util.ViewUtils;
import com.renvozo.template.bean.ArMaterial;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;

import app.core.context.AppContext;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * A lazily inflated cover, so the binding returned by getLazyBinding can be null until
 * inflateLazily runs; nearly every view access below checks it first.
 */
public final class MontagePreviewCover extends AbsLazyCover<CoverMontagePreviewBinding> implements View.OnClickListener {

    /**
     * Each Lazy field is filled in the constructor with a block that calls getViewModel once, on
     * the first getValue, and caches the result for every later access through the matching typed
     * getter.
     */
    @NonNull
    private final Lazy bottomFunctionViewModel;
    @NonNull
    private final Lazy cameraCaptureViewModel;
    @NonNull
    private final Lazy arViewModel;
    @NonNull
    private final Lazy montageDressUpViewModel;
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
    private final Lazy montageMaterialViewModel;
    @NonNull
    private final Lazy beautyViewModel;
    @NonNull
    private final Lazy effectFunctionViewModel;

    /**
     * Last requested state of the dress-up tip, compared in setDressTipAnimated so a repeated
     * request does not restart the animation.
     */
    private boolean dressTipShown;

    public MontagePreviewCover() {
        // View models are resolved lazily on first access
        bottomFunctionViewModel = LazyKt.lazy(() -> {
            ANRTrace.enter(24111);
            BottomFunctionViewModel viewModel = getViewModel(BottomFunctionViewModel.class);
            ANRTrace.exit(24111);
            return viewModel;
        });
        cameraCaptureViewModel = LazyKt.lazy(() -> {
            ANRTrace.enter(5891);
            CameraCaptureViewModel viewModel = getViewModel(CameraCaptureViewModel.class);
            ANRTrace.exit(5891);
            return viewModel;
        });
        arViewModel = LazyKt.lazy(() -> {
            ANRTrace.enter(21298);
            ArGroupViewModel viewModel = getViewModel(ArGroupViewModel.class);
            ANRTrace.exit(21298);
            return viewModel;
        });
        montageDressUpViewModel = LazyKt.lazy(() -> {
            ANRTrace.enter(34766);
            MontageDressUpViewModel viewModel = getViewModel(MontageDressUpViewModel.class);
            ANRTrace.exit(34766);
            return viewModel;
        });
        bpCameraViewModel = LazyKt.lazy(() -> {
            ANRTrace.enter(26084);
            BpCameraViewModel viewModel = getViewModel(BpCameraViewModel.class);
            ANRTrace.exit(26084);
            return viewModel;
        });
        arGiphyMaterialViewModel = LazyKt.lazy(() -> {
            ANRTrace.enter(12345);
            ArGiphyMaterialViewModel viewModel = getViewModel(ArGiphyMaterialViewModel.class);
            ANRTrace.exit(12345);
            return viewModel;
        });
        cameraFilterViewModel = LazyKt.lazy(() -> {
            ANRTrace.enter(23907);
            BeautyFilterViewModel viewModel = getViewModel(BeautyFilterViewModel.class);
            ANRTrace.exit(23907);
            return viewModel;
        });
        makeupViewModel = LazyKt.lazy(() -> {
            ANRTrace.enter(15703);
            MakeupViewModel viewModel = getViewModel(MakeupViewModel.class);
            ANRTrace.exit(15703);
            return viewModel;
        });
        lookViewModel = LazyKt.lazy(() -> {
            ANRTrace.enter(23818);
            LookViewModel viewModel = getViewModel(LookViewModel.class);
            ANRTrace.exit(23818);
            return viewModel;
        });
        montageMaterialViewModel = LazyKt.lazy(() -> {
            ANRTrace.enter(41354);
            MontageViewModel viewModel = getViewModel(MontageViewModel.class);
            ANRTrace.exit(41354);
            return viewModel;
        });
        beautyViewModel = LazyKt.lazy(() -> {
            ANRTrace.enter(11268);
            BeautyFaceViewModel viewModel = getViewModel(BeautyFaceViewModel.class);
            ANRTrace.exit(11268);
            return viewModel;
        });
        effectFunctionViewModel = LazyKt.lazy(() -> {
            ANRTrace.enter(17765);
            EffectFunctionViewModel viewModel = getViewModel(EffectFunctionViewModel.class);
            ANRTrace.exit(17765);
            return viewModel;
        });
    }

    /**
     * Each typed getter casts the cached Lazy value to its view model class; the first call to any
     * of them triggers the getViewModel lookup.
     */
    @NonNull
    public final ArGiphyMaterialViewModel getArGiphyMaterialViewModel() {
        ANRTrace.enter(18027);
        ArGiphyMaterialViewModel invoke = (ArGiphyMaterialViewModel) arGiphyMaterialViewModel.getValue();
        ANRTrace.exit(18027);
        return invoke;
    }
    @NonNull
    public final BeautyFaceViewModel getBeautyViewModel() {
        ANRTrace.enter(18032);
        BeautyFaceViewModel invoke = (BeautyFaceViewModel) beautyViewModel.getValue();
        ANRTrace.exit(18032);
        return invoke;
    }

    @NonNull
    public final BeautyFilterViewModel getCameraFilterViewModel() {
        ANRTrace.enter(18028);
        BeautyFilterViewModel invoke = (BeautyFilterViewModel) cameraFilterViewModel.getValue();
        ANRTrace.exit(18028);
        return invoke;
    }


    @NonNull
    public final EffectFunctionViewModel getEffectFunctionViewModel() {
        ANRTrace.enter(18033);
        EffectFunctionViewModel invoke = (EffectFunctionViewModel) effectFunctionViewModel.getValue();
        ANRTrace.exit(18033);
        return invoke;
    }


    @NonNull
    public final LookViewModel getLookViewModel() {
        ANRTrace.enter(18030);
        LookViewModel invoke = (LookViewModel) lookViewModel.getValue();
        ANRTrace.exit(18030);
        return invoke;
    }
    
    @NonNull
    public final ArGroupViewModel getArViewModel() {
        ANRTrace.enter(18024);
        ArGroupViewModel invoke = (ArGroupViewModel) arViewModel.getValue();
        ANRTrace.exit(18024);
        return invoke;
    }

    @NonNull
    public final BottomFunctionViewModel getBottomFunctionViewModel() {
        ANRTrace.enter(18022);
        BottomFunctionViewModel invoke = (BottomFunctionViewModel) bottomFunctionViewModel.getValue();
        ANRTrace.exit(18022);
        return invoke;
    }

    @NonNull
    public final BpCameraViewModel getBpCameraViewModel() {
        ANRTrace.enter(18026);
        BpCameraViewModel invoke = (BpCameraViewModel) bpCameraViewModel.getValue();
        ANRTrace.exit(18026);
        return invoke;
    }

    @NonNull
    public final CameraCaptureViewModel getCameraCaptureViewModel() {
        ANRTrace.enter(18023);
        CameraCaptureViewModel invoke = (CameraCaptureViewModel) cameraCaptureViewModel.getValue();
        ANRTrace.exit(18023);
        return invoke;
    }

    @NonNull
    public final MontageDressUpViewModel getMontageDressUpViewModel() {
        ANRTrace.enter(18025);
        MontageDressUpViewModel invoke = (MontageDressUpViewModel) montageDressUpViewModel.getValue();
        ANRTrace.exit(18025);
        return invoke;
    }

    @NonNull
    public final MontageViewModel getMontageMaterialViewModel() {
        ANRTrace.enter(18031);
        MontageViewModel value = (MontageViewModel) montageMaterialViewModel.getValue();
        ANRTrace.exit(18031);
        return value;
    }


    @NonNull
    public final MakeupViewModel getMakeupViewModel() {
        ANRTrace.enter(18029);
        MakeupViewModel makeupViewModel = (MakeupViewModel) this.makeupViewModel.getValue();
        ANRTrace.exit(18029);
        return makeupViewModel;
    }

    /**
     * Reports the stored tip state, which may be true even when no tip is drawn because
     * MontageConfigManager disabled it.
     */
    public final boolean isDressTipShown() {
        ANRTrace.enter(18039);
        boolean z = this.dressTipShown;
        ANRTrace.exit(18039);
        return z;
    }

    /**
     * Writes the flag directly, without animating; a later setDressTipAnimated call with the same
     * value then does nothing.
     */
    public final void setDressTipShown(boolean z) {
        ANRTrace.enter(18040);
        this.dressTipShown = z;
        ANRTrace.exit(18040);
    }

    /**
     * Passing true does not guarantee the preview appears: the surface container and tip are shown
     * only when a montage AR material is selected and multi-shot mode is off, and otherwise they
     * are hidden.
     */
    public final void setPreviewVisible(boolean flag) {
        ANRTrace.enter(18041);
        Activity activity = getCoverGroup().getMActivity();
        // A destroyed activity ends the call before any view or view model is touched, so late
        // LiveData callbacks have no effect.
        if (AppTools.isActivityDestroyed(activity)) {
            ANRTrace.exit(18041);
            return;
        }
        // All three conditions must hold; for example flag true with multi-shot mode on takes the
        // else branch and hides the surface.
        if (flag && getArViewModel().isSelectedMontageAr() && !getCameraCaptureViewModel().isMultiShotMode()) {
            // Runs before the visibility change; it has no effect while the binding is still null.
            setDressTipAnimated(true);

            // Before inflateLazily has run the binding is null and the surface container is simply
            // left as it is.
            CoverMontagePreviewBinding viewBinding = getLazyBinding();
            if (viewBinding != null) {
                FrameLayout frameLayout = viewBinding.surfaceContainer;
                if (frameLayout != null) {
                    ViewUtils.visible(frameLayout);
                }
            }
        } else {
            // Hiding the tip first starts its fade-out while the surface container is removed.
            setDressTipAnimated(false);
            CoverMontagePreviewBinding viewBinding2 = getLazyBinding();
            if (viewBinding2 != null) {
                FrameLayout frameLayout2 = viewBinding2.surfaceContainer;
                if (frameLayout2 != null) {
                    ViewUtils.gone(frameLayout2);
                }
            }
        }
        ANRTrace.exit(18041);
    }

    /**
     * Registers two observers tied to the activity's lifecycle: one for the selected AR material
     * and one for dress-up events from MontageDressUpViewModel.
     */
    @Override
    public void onAttach() {
        ANRTrace.enter(18034);
        // Every change of the selected material, including a change to null, chooses between
        // setting up the montage preview and tearing it down.
        getArViewModel().getSelectedMaterialLiveData().observe(getCoverGroup().getMActivity(), new Observer<ArMaterial>() {
            @Override
            public void onChanged(ArMaterial t) {
                ANRTrace.enter(16794);
                handleMaterial((ArMaterial) t);
                ANRTrace.exit(16794);
            }

            // A null material or one that is not montage AR takes the else branch, which only
            // hides views and clears the preview flag.
            private final void handleMaterial(ArMaterial arMaterial) {
                ANRTrace.enter(16795);
                if (arMaterial != null && arMaterial.isMontageAr()) {
                    // The layout must be inflated before the TextureView can be read; without this
                    // call the binding is null and Intrinsics.throwNpe raises a
                    // NullPointerException.
                    inflateLazily();
                    BpCameraViewModel bpCameraViewModel = getBpCameraViewModel();
                    CoverMontagePreviewBinding viewBinding = getLazyBinding();
                    if (viewBinding == null) {
                        Intrinsics.throwNpe();
                    }
                    TextureView textureView = viewBinding.textureView;
                    Intrinsics.checkExpressionValueIsNotNull(textureView, "mViewBinding!!.previewSurface");
                    // Gives the camera view model the TextureView to render into, before the
                    // preview containers are made visible.
                    bpCameraViewModel.initCameraView(textureView);
                    CoverMontagePreviewBinding viewBinding2 = getLazyBinding();
                    if (viewBinding2 != null) {
                        FrameLayout frameLayout = viewBinding2.previewContainer;
                        if (frameLayout != null) {
                            ViewUtils.visible(frameLayout);
                        }
                    }
                    // Called after inflation, so setDressTipAnimated sees a binding and can
                    // animate the tip in when the other conditions pass.
                    setPreviewVisible(true);
                    // Keeps the camera view model's preview flag in step with the visible state
                    // chosen here.
                    getBpCameraViewModel().setPreviewFlag(true);
                } else {
                    // If the layout was never inflated, nothing is hidden here; only the view
                    // model flags change.
                    CoverMontagePreviewBinding viewBinding3 = getLazyBinding();
                    if (viewBinding3 != null) {
                        FrameLayout frameLayout2 = viewBinding3.previewContainer;
                        if (frameLayout2 != null) {
                            ViewUtils.gone(frameLayout2);
                        }
                    }
                    setPreviewVisible(false);
                    getBpCameraViewModel().setPreviewFlag(false);
                }
                // The dress-up view model receives every material change, the null case included,
                // after the views are updated.
                getMontageDressUpViewModel().selectMaterial(arMaterial);
                ANRTrace.exit(16795);
            }
        });
        // The Boolean value is not read; each emission moves the bottom panel to the montage dress
        // function.
        getMontageDressUpViewModel().getDressUpLiveData().observe(getCoverGroup().getMActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean t) {
                ANRTrace.enter(22567);
                handleDressUp((Boolean) t);
                ANRTrace.exit(22567);
            }

            private final void handleDressUp(Boolean bool) {
                ANRTrace.enter(22568);
                // The current bottom function is stored in MontageViewModel first, so it records
                // the function that was active before the switch below.
                MontageViewModel montageMaterialViewModel = getMontageMaterialViewModel();
                LiveData liveData = getBottomFunctionViewModel().getFunctionLiveData();
                Intrinsics.checkExpressionValueIsNotNull(liveData, "mBottomFunctionViewModel.bottomFunctionChangeEvent");
                montageMaterialViewModel.setCurrentFunction((BottomFunction) liveData.getValue());
                // Setting MONTAGE_DRESS also fires the bottom function observer in initData, which
                // recomputes preview and surface visibility.
                getBottomFunctionViewModel().setFunction(BottomFunction.MONTAGE_DRESS);
                // Groups are reloaded after the function change, so they are built with the stored
                // previous function in place.
                getMontageMaterialViewModel().reloadGroups();
                ANRTrace.exit(22568);
            }
        });
        ANRTrace.exit(18034);
    }

    /**
     * Handles clicks from the surface container, which initView registers; a click on any other
     * view does nothing.
     */
    @Override
    public void onClick(@Nullable View view) {
        ANRTrace.enter(18038);
        CoverMontagePreviewBinding viewBinding = getLazyBinding();
        // A null binding yields null here, so the comparison fails for any non-null view and
        // nothing happens.
        FrameLayout frameLayout = viewBinding != null ? viewBinding.surfaceContainer : null;
        // areEqual compares the clicked view with the container by equals, so only the surface
        // container itself passes.
        if (Intrinsics.areEqual(view, frameLayout)) {
            setDressTipAnimated(false);
            // Persisting false stops setDressTipAnimated from animating the tip again, because it
            // checks this setting before drawing anything.
            MontageConfigManager.setShowDressUpTip(AppContext.getContext(), false);
            // After the tip is dismissed, the dress-up view model reapplies the material it
            // already holds.
            getMontageDressUpViewModel().reapplySelected();
        }
        ANRTrace.exit(18038);
    }

    /**
     * Returns the layout resource id this cover supplies to AbsLazyCover for inflation.
     */
    @Override
    public int getLayoutId() {
        ANRTrace.enter(18035);
        int i = ResLAYOUT.cover_montage_preview;
        ANRTrace.exit(18035);
        return i;
    }

    /**
     * Sets this cover as the click listener of the surface container; a null binding leaves no
     * listener.
     */
    @Override
    public void initView() {
        ANRTrace.enter(18036);
        CoverMontagePreviewBinding viewBinding = getLazyBinding();
        if (viewBinding != null) {
            FrameLayout frameLayout = viewBinding.surfaceContainer;
            if (frameLayout != null) {
                frameLayout.setOnClickListener(this);
            }
        }
        ANRTrace.exit(18036);
    }

    /**
     * Registers five observers on the activity's lifecycle; each one ends in setPreviewVisible or
     * a direct visibility or translation change on the binding's views.
     */
    @Override
    public void initData() {
        ANRTrace.enter(18037);
        // Every bottom function change recomputes both the surface container with the tip and the
        // preview container.
        getBottomFunctionViewModel().getFunctionLiveData().observe(getCoverGroup().getMActivity(), new Observer<BottomFunction>() {
            @Override
            public void onChanged(BottomFunction t) {
                ANRTrace.enter(18998);
                handleFunction((BottomFunction) t);
                ANRTrace.exit(18998);
            }

            private final void handleFunction(BottomFunction bottomFunction) {
                ANRTrace.enter(18999);
                // Order is not significant here: the first call only touches the surface container
                // and tip, the second only the preview container.
                MontagePreviewCover.this.updatePreviewVisibility(bottomFunction);
                MontagePreviewCover.this.updateSurfaceVisibility(bottomFunction);
                ANRTrace.exit(18999);
            }
        });
        // Capture mode events: a value of 5 hides the preview, and any other value or null asks to
        // show it.
        getCameraCaptureViewModel().getCameraCaptureModeEvent().observe(getCoverGroup().getMActivity(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer t) {
                ANRTrace.enter(10357);
                handleMode((Integer) t);
                ANRTrace.exit(10357);
            }

            private final void handleMode(Integer mode) {
                ANRTrace.enter(10358);
                // A null mode takes the show path, so only an explicit 5 hides the preview.
                if (mode == null || mode.intValue() != 5) {
                    MontagePreviewCover.this.setPreviewVisible(true);
                } else {
                    MontagePreviewCover.this.setPreviewVisible(false);
                }
                ANRTrace.exit(10358);
            }
        });
        // Recording events: start, recording and pause each hide the preview, and any other value
        // or null asks to show it.
        getCameraCaptureViewModel().getCameraVideoChangeEvent().observe(getCoverGroup().getMActivity(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer t) {
                ANRTrace.enter(42100);
                handleCaptureMode((Integer) t);
                ANRTrace.exit(42100);
            }

            private final void handleCaptureMode(Integer captureMode) {
                ANRTrace.enter(42101);
                // Each nested test falls through to the next only on a mismatch; for example a
                // recording event fails the first test, matches the second and hides the preview.
                if (captureMode == null || captureMode.intValue() != CameraCaptureViewModel.Companion.getRecordStartEvent()) {
                    if (captureMode == null || captureMode.intValue() != CameraCaptureViewModel.Companion.getRecordingEvent()) {
                        if (captureMode == null || captureMode.intValue() != CameraCaptureViewModel.Companion.getRecordPauseEvent()) {
                            MontagePreviewCover.this.setPreviewVisible(true);
                        } else {
                            MontagePreviewCover.this.setPreviewVisible(false);
                        }
                    } else {
                        MontagePreviewCover.this.setPreviewVisible(false);
                    }
                } else {
                    MontagePreviewCover.this.setPreviewVisible(false);
                }
                ANRTrace.exit(42101);
            }
        });
        // Moves the tip and both containers up so they sit above the collapsed bottom panel.
        getBottomFunctionViewModel().getLayoutLiveData().observe(getCoverGroup().getMActivity(), new Observer<BottomFunctionViewModel.BottomLayout>() {
            @Override
            public void onChanged(BottomFunctionViewModel.BottomLayout t) {
                ANRTrace.enter(31752);
                handleLayout((BottomFunctionViewModel.BottomLayout) t);
                ANRTrace.exit(31752);
            }

            private final void handleLayout(BottomFunctionViewModel.BottomLayout bottomLayout) {
                ANRTrace.enter(31753);
                // A null layout changes nothing, so the views keep their last offsets.
                if (bottomLayout != null) {
                    float collapsedHeight = bottomLayout.collapsedHeight;
                    CoverMontagePreviewBinding viewBinding = getLazyBinding();
                    if (viewBinding != null) {
                        LinearLayout linearLayout = viewBinding.controlsLayout;
                        if (linearLayout != null) {
                            // The tip sits 45 dp higher than the containers; with a collapsed
                            // height of 300 px and 45 dp converting to 135 px, the offset is -435
                            // px.
                            linearLayout.setTranslationY(((-collapsedHeight) - ((float) ViewUtils.dpToPx(45))));
                        }
                    }
                    CoverMontagePreviewBinding viewBinding2 = getLazyBinding();
                    if (viewBinding2 != null) {
                        FrameLayout frameLayout = viewBinding2.surfaceContainer;
                        if (frameLayout != null) {
                            // Surface and preview containers share the same offset, the negative
                            // collapsed height, so they stay aligned.
                            frameLayout.setTranslationY(-collapsedHeight);
                        }
                    }
                    CoverMontagePreviewBinding viewBinding3 = getLazyBinding();
                    if (viewBinding3 != null) {
                        FrameLayout frameLayout2 = viewBinding3.previewContainer;
                        if (frameLayout2 != null) {
                            frameLayout2.setTranslationY(-collapsedHeight);
                        }
                    }
                }
                ANRTrace.exit(31753);
            }
        });
        // Bottom panel visibility changes: visible with a montage material selected shows both
        // preview parts, and any other non-null value hides them.
        getBottomFunctionViewModel().getVisibleLiveData().observe(getCoverGroup().getMActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean t) {
                ANRTrace.enter(21251);
                handleVisible((Boolean) t);
                ANRTrace.exit(21251);
            }

            private final void handleVisible(Boolean bool) {
                ANRTrace.enter(21252);
                // A null value is ignored, leaving both containers as they were.
                if (bool != null) {
                    // Visible alone is not enough; without a selected montage AR material the else
                    // branch hides the preview.
                    if (bool.booleanValue() && getArViewModel().isSelectedMontageAr()) {
                        CoverMontagePreviewBinding viewBinding = getLazyBinding();
                        if (viewBinding != null) {
                            FrameLayout frameLayout = viewBinding.previewContainer;
                            if (frameLayout != null) {
                                ViewUtils.visible(frameLayout);
                            }
                        }
                        setPreviewVisible(true);
                    } else {
                        CoverMontagePreviewBinding viewBinding2 = getLazyBinding();
                        if (viewBinding2 != null) {
                            FrameLayout frameLayout2 = viewBinding2.previewContainer;
                            if (frameLayout2 != null) {
                                ViewUtils.gone(frameLayout2);
                            }
                        }
                        setPreviewVisible(false);
                    }
                }
                ANRTrace.exit(21252);
            }
        });
        ANRTrace.exit(18037);
    }

    /**
     * Decides whether to ask setPreviewVisible to show or hide, using the bottom function and
     * whether montage AR is selected.
     */
    private final void updatePreviewVisibility(BottomFunction bottomFunction) {
        ANRTrace.enter(18043);
        if (getArViewModel().isSelectedMontageAr()) {
            // No function means the preview is requested visible, subject to the checks inside
            // setPreviewVisible.
            if (bottomFunction == null) {
                setPreviewVisible(true);
            } else {
                // Functions mapped to 1, 2 or 3 hide the preview
                int num = BottomFunctionIndexMap.montageOrdinals[bottomFunction.ordinal()];
                if (num == 1) {
                    setPreviewVisible(false);
                } else if (num == 2) {
                    setPreviewVisible(false);
                } else if (num == 3) {
                    setPreviewVisible(false);
                } else {
                    setPreviewVisible(true);
                }
            }
        } else {
            // Without a montage AR material the preview is hidden whatever the bottom function is.
            setPreviewVisible(false);
        }
        ANRTrace.exit(18043);
    }

    /**
     * Shows the preview container only when montage AR is selected and the function maps to 1 in
     * arOrdinals; every other case hides it.
     */
    private final void updateSurfaceVisibility(BottomFunction bottomFunction) {
        ANRTrace.enter(18044);
        CoverMontagePreviewBinding viewBinding;
        if (getArViewModel().isSelectedMontageAr()) {
            // A null function takes the hiding branch, unlike updatePreviewVisibility, which shows
            // for null.
            if (bottomFunction != null && BottomFunctionIndexMap.arOrdinals[bottomFunction.ordinal()] == 1) {
                viewBinding = getLazyBinding();
                // Unlike setPreviewVisible, this path requires an inflated binding; a null binding
                // throws a NullPointerException through Intrinsics.throwNpe.
                if (viewBinding == null) {
                    Intrinsics.throwNpe();
                }
                FrameLayout frameLayout = viewBinding.previewContainer;
                Intrinsics.checkExpressionValueIsNotNull(frameLayout, "mViewBinding!!.flSurface");
                // 0 is View.VISIBLE.
                frameLayout.setVisibility(0);
            } else {
                viewBinding = getLazyBinding();
                if (viewBinding == null) {
                    Intrinsics.throwNpe();
                }
                FrameLayout frameLayout2 = viewBinding.previewContainer;
                Intrinsics.checkExpressionValueIsNotNull(frameLayout2, "mViewBinding!!.flSurface");
                // 8 is View.GONE, so the container also takes no layout space.
                frameLayout2.setVisibility(8);
            }
        } else {
            viewBinding = getLazyBinding();
            if (viewBinding == null) {
                Intrinsics.throwNpe();
            }
            FrameLayout frameLayout3 = viewBinding.previewContainer;
            Intrinsics.checkExpressionValueIsNotNull(frameLayout3, "mViewBinding!!.flSurface");
            frameLayout3.setVisibility(8);
        }
        ANRTrace.exit(18044);
    }

    /**
     * Animates the tip in or out, but only when the binding exists and the requested state differs
     * from dressTipShown.
     */
    private final void setDressTipAnimated(boolean z) {
        ANRTrace.enter(18042);
        // Returns without updating dressTipShown, so a request made before inflation is not
        // remembered and is compared again on the next call.
        if (getLazyBinding() == null) {
            ANRTrace.exit(18042);
        } else if (this.dressTipShown == z) {
            ANRTrace.exit(18042);
        } else {
            // The flag is updated before the config check, so it follows the requested state even
            // when the tip is disabled and nothing is drawn.
            this.dressTipShown = z;
            // Once the tip has been dismissed through onClick this is false and neither animation
            // runs.
            if (MontageConfigManager.isShowDressUpTip(AppContext.getContext())) {
                CoverMontagePreviewBinding viewBinding;
                if (this.dressTipShown) {
                    viewBinding = getLazyBinding();
                    if (viewBinding == null) {
                        Intrinsics.throwNpe();
                    }
                    LinearLayout linearLayout = viewBinding.controlsLayout;
                    Intrinsics.checkExpressionValueIsNotNull(linearLayout, "mViewBinding!!.llMontageDressTip");
                    // The tip is made visible at alpha 0 and scale 0 first, so it appears from
                    // nothing instead of flashing at full size.
                    linearLayout.setVisibility(0);
                    viewBinding = getLazyBinding();
                    if (viewBinding == null) {
                        Intrinsics.throwNpe();
                    }
                    viewBinding.controlsLayout.setAlpha(0.0f);
                    viewBinding = getLazyBinding();
                    if (viewBinding == null) {
                        Intrinsics.throwNpe();
                    }
                    LinearLayout linearLayout2 = viewBinding.controlsLayout;
                    Intrinsics.checkExpressionValueIsNotNull(linearLayout2, "mViewBinding!!.llMontageDressTip");
                    viewBinding = getLazyBinding();
                    if (viewBinding == null) {
                        Intrinsics.throwNpe();
                    }
                    LinearLayout linearLayout3 = viewBinding.controlsLayout;
                    Intrinsics.checkExpressionValueIsNotNull(linearLayout3, "mViewBinding!!.llMontageDressTip");
                    // Pivot Y at the full height makes the tip grow from its bottom edge.
                    linearLayout2.setPivotY((float) linearLayout3.getHeight());
                    viewBinding = getLazyBinding();
                    if (viewBinding == null) {
                        Intrinsics.throwNpe();
                    }
                    LinearLayout linearLayout4 = viewBinding.controlsLayout;
                    Intrinsics.checkExpressionValueIsNotNull(linearLayout4, "mViewBinding!!.llMontageDressTip");
                    viewBinding = getLazyBinding();
                    if (viewBinding == null) {
                        Intrinsics.throwNpe();
                    }
                    LinearLayout linearLayout5 = viewBinding.controlsLayout;
                    Intrinsics.checkExpressionValueIsNotNull(linearLayout5, "mViewBinding!!.llMontageDressTip");
                    // Pivot X at 80 percent of the width; for a 300 px wide tip this is 240 px, so
                    // it grows from near its right side.
                    linearLayout4.setPivotX(((float) linearLayout5.getWidth()) * 0.8f);
                    viewBinding = getLazyBinding();
                    if (viewBinding == null) {
                        Intrinsics.throwNpe();
                    }
                    // Width and height are read before scaling because setting scale does not
                    // change the measured width and height used for the pivots.
                    viewBinding.controlsLayout.setScaleX(0.0f);
                    viewBinding = getLazyBinding();
                    if (viewBinding == null) {
                        Intrinsics.throwNpe();
                    }
                    viewBinding.controlsLayout.setScaleY(0.0f);
                    viewBinding = getLazyBinding();
                    if (viewBinding == null) {
                        Intrinsics.throwNpe();
                    }
                    // Fades to alpha 1 and scales to 1 together over 200 ms.
                    viewBinding.controlsLayout.animate().alpha(1.0f).setDuration(200).scaleX(1.0f).scaleY(1.0f).start();
                } else {
                    viewBinding = getLazyBinding();
                    if (viewBinding == null) {
                        Intrinsics.throwNpe();
                    }
                    // The hide animation only drives alpha and scale to 0; the visibility set when
                    // showing is left as it was.
                    viewBinding.controlsLayout.animate().alpha(0.0f).setDuration(200).scaleX(0.0f).scaleY(0.0f).start();
                }
            }
            ANRTrace.exit(18042);
        }
    }

}
