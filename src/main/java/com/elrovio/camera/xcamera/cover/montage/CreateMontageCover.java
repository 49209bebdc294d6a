/*
 * Runs the camera overlay for montage creation, which is capture mode 5. An AR panel item of kind
 * 5 enters the mode: it saves the picture ratio and the applied AR material, forces ratio 1,
 * clears the AR and look selections and switches to mode 5. Depending on
 * MontageHelper.shouldShowPurchase() and the subscription check, entry runs at once, is dispatched
 * as a deferred task, or a purchase dialog is shown instead. The primary icon and back press leave
 * the mode and put back the saved ratio and material, so entry must run before exit for them to
 * mean anything. A captured mask frame is turned into a saved thumbnail for the montage material.
 */
package com.elrovio.camera.xcamera.cover.montage;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.elrovio.beautyplus.databinding.CoverCreateMontageBinding;
import com.elrovio.camera.montage.MontageArPaths;
import com.elrovio.camera.montage.MontageHelper;
import com.elrovio.camera.xcamera.BpCameraViewModel;
import com.elrovio.camera.xcamera.FaceFrameProcessor;
import com.elrovio.camera.xcamera.bean.FaceFrameData;
import com.elrovio.camera.xcamera.cover.AbsLazyCover;
import com.elrovio.camera.xcamera.cover.CameraCaptureViewModel;
import com.elrovio.camera.xcamera.cover.CameraConfigViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunctionViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupDownloader;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild.ArPanelItem;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.look.LookViewModel;
import com.elrovio.util.MainThread2;
import com.elrovio.util.VibratorUtil;
import com.elrovio.util.ViewUtils2;
import com.elrovio.util.common.BitmapUtils;
import com.elrovio.util.delegate.DelegateHolder;
import com.elrovio.widget.IconFrontView;
import com.renvozo.library.hwanalytics.spm.SPMManager;
import com.renvozo.library.hwanalytics.spm.SpmCache;
import com.renvozo.library.hwanalytics.spm.model.PositionModel;
import com.renvozo.library.image.bitmap.BitmapUtil;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.template.bean.ArMaterial;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.settings.SubscribeManager;
import app.core.context.AppContext;
import app.toast.ToastUtils;

import java.lang.ref.WeakReference;

/**
 * 相机自拍蒙太奇功能 cover
 */
public final class CreateMontageCover extends AbsLazyCover<CoverCreateMontageBinding> implements View.OnClickListener {

    /**
     * Each view-model field resolves through getViewModel only on first getValue(), so the overlay
     * fetches a model only when a method first touches it.
     */
    @NonNull
    private final Lazy cameraCaptureViewModel = LazyKt.lazy(new Function0<CameraCaptureViewModel>() {
        @NonNull
        @Override
        public CameraCaptureViewModel invoke() {
            return getViewModel(CameraCaptureViewModel.class);
        }
    });

    @NonNull
    private final Lazy bottomFunctionViewModel = LazyKt.lazy(new Function0<BottomFunctionViewModel>() {
        @NonNull
        @Override
        public BottomFunctionViewModel invoke() {
            return getViewModel(BottomFunctionViewModel.class);
        }
    });

    @NonNull
    private final Lazy bpCameraViewModel = LazyKt.lazy(new Function0<BpCameraViewModel>() {
        @NonNull
        @Override
        public BpCameraViewModel invoke() {
            return getViewModel(BpCameraViewModel.class);
        }
    });

    @NonNull
    private final Lazy createMontageViewModel = LazyKt.lazy(new Function0<MontageViewModel>() {
        @NonNull
        @Override
        public MontageViewModel invoke() {
            return getViewModel(MontageViewModel.class);
        }
    });

    @NonNull
    private final Lazy arViewModel = LazyKt.lazy(new Function0<ArGroupViewModel>() {
        @NonNull
        @Override
        public ArGroupViewModel invoke() {
            return getViewModel(ArGroupViewModel.class);
        }
    });

    @NonNull
    private final Lazy lookViewModel = LazyKt.lazy(new Function0<LookViewModel>() {
        @NonNull
        @Override
        public LookViewModel invoke() {
            return getViewModel(LookViewModel.class);
        }
    });

    /**
     * Picture ratio saved on entering mode 5 and passed back to setPictureRatio on exit; it stays
     * 1 if exit happens before any entry.
     */
    private int cameraMode = 1;
    /**
     * AR material that was applied when mode 5 was entered, re-applied by the primary icon's
     * click; entry always overwrites it and exit never clears it.
     */
    private ArMaterial selectedMaterial;

    /**
     * Created on the first kind-5 AR item and kept afterwards, so later entries reuse the same
     * helper for the purchase dialog.
     */
    @Nullable
    private MontageHelper montageHelper;

    //是否严重位于顶部
    private boolean isTopCovered;

    /**
     * The getters below cast the Lazy value to the type its Function0 produces, so each cast
     * matches its field.
     */
    @NonNull
    public final CameraCaptureViewModel getCameraCaptureViewModel() {
        return (CameraCaptureViewModel) cameraCaptureViewModel.getValue();
    }

    @NonNull
    public final BottomFunctionViewModel getBottomFunctionViewModel() {
        return (BottomFunctionViewModel) bottomFunctionViewModel.getValue();
    }

    @NonNull
    public final BpCameraViewModel getBpCameraViewModel() {
        return (BpCameraViewModel) bpCameraViewModel.getValue();
    }

    @NonNull
    public final MontageViewModel getCreateMontageViewModel() {
        return (MontageViewModel) createMontageViewModel.getValue();
    }

    @NonNull
    public final ArGroupViewModel getArViewModel() {
        return (ArGroupViewModel) arViewModel.getValue();
    }

    @NonNull
    public final LookViewModel getLookViewModel() {
        return (LookViewModel) lookViewModel.getValue();
    }

    @Nullable
    public final MontageHelper getMontageHelper() {
        return montageHelper;
    }

    public final void setMontageHelper(@Nullable MontageHelper usingMontage) {
        montageHelper = usingMontage;
    }

    public final boolean isTopCovered() {
        return isTopCovered;
    }

    public final void setTopCovered(boolean topCovered) {
        isTopCovered = topCovered;
    }

    /**
     * Only the rotation is applied here, to both icons; circleScale is used by the superclass call
     * alone.
     */
    @Override
    public void onPreviewScaleChanged(float circleRotation, float circleScale) {
        super.onPreviewScaleChanged(circleRotation, circleScale);
        CoverCreateMontageBinding binding = getLazyBinding();
        if (binding == null) {
            return;
        }
        TextView textView = binding.primaryIcon;
        if (textView != null) {
            textView.setRotation(circleRotation);
        }
        TextView animTv = binding.secondaryIcon;
        if (animTv != null) {
            animTv.setRotation(circleRotation);
        }
    }

    /**
     * In mode 5 back is consumed by clicking the primary icon, which runs the exit path in
     * onClick; it still returns true when the binding is not inflated and nothing happens.
     */
    @Override
    public boolean consumeBackPressed() {
        if (getCameraCaptureViewModel().isMode5()) {
            CoverCreateMontageBinding binding = getLazyBinding();
            if (binding != null) {
                TextView textView = binding.primaryIcon;
                if (textView != null) {
                    textView.performClick();
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Places the ratio layout at the camera viewport's top edge, then recomputes the icon colours
     * from the same viewport.
     */
    @Override
    public void onFocusAreaChanged(@NonNull Rect fullRect, @NonNull Rect cameraViewPort) {
        super.onFocusAreaChanged(fullRect, cameraViewPort);
        CoverCreateMontageBinding binding = getLazyBinding();
        ViewUtils2.setTopMargin(binding == null ? null : binding.ratioLayout, cameraViewPort.top);
        updateTextColors(cameraViewPort);
    }

    /**
     * Does nothing until the layout is inflated, so isTopCovered keeps its old value until the
     * binding exists.
     */
    private void updateTextColors(Rect focusRect) {
        if (getLazyBinding() == null) {
            return;
        }
        // The viewport counts as covering the top when it starts above the top bar's bottom edge,
        // e.g. bar bottom 120 and viewport top 80 gives true (white text with stroke), while top
        // 200 gives false (black text, no stroke).
        boolean isTopCovered = focusRect.top < CameraConfigViewModel.layoutCalculator.getTopBarBottom();
        // Views are restyled only when the flag flips; since it starts false, an uncovered first
        // layout keeps the icons' inflated colours.
        if (this.isTopCovered != isTopCovered) {
            this.isTopCovered = isTopCovered;
            CoverCreateMontageBinding binding = getLazyBinding();
            if (binding != null) {
                TextView textView = binding.primaryIcon;
                if (textView != null) {
                    textView.setTextColor(isTopCovered ? Color.WHITE : Color.BLACK);
                }
            }
            binding = getLazyBinding();
            if (binding != null) {
                TextView animTv = binding.secondaryIcon;
                if (animTv != null) {
                    animTv.setTextColor(isTopCovered ? Color.WHITE : Color.BLACK);
                }
            }
            binding = getLazyBinding();
            if (binding != null) {
                IconFrontView glView = binding.primaryIcon;
                if (glView != null) {
                    glView.showStroke = isTopCovered;
                }
            }
            binding = getLazyBinding();
            if (binding != null) {
                IconFrontView ivView = binding.secondaryIcon;
                if (ivView != null) {
                    ivView.showStroke = isTopCovered;
                }
            }
        }
    }

    /**
     * Registers two observers tied to the activity's lifecycle: one reacts to AR panel items, the
     * other shows or hides the layouts per capture mode.
     */
    @Override
    public void onAttach() {
        getArViewModel().getArFunctionEvent().observe(getCoverGroup().getMActivity(), new Observer<ArPanelItem>() {
            @Override
            public void onChanged(@Nullable ArPanelItem arPanelItem) {
                if (arPanelItem != null) {
                    // A kind-5 item is ignored while time-lapse is paused or in selfie mode; these
                    // early returns also skip the reset below, so that item stays as the event's
                    // value.
                    if (arPanelItem.getKind() == 5 && getBpCameraViewModel().isTimeLapsePaused()) {
                        return;
                    } else if (arPanelItem.getKind() == 5 && getCameraCaptureViewModel().isSelfieMode()) {
                        return;
                    } else if (arPanelItem.getKind() == 5) {
                        if (getMontageHelper() == null) {
                            setMontageHelper(new MontageHelper());
                        }
                        // Entry steps, run immediately or deferred below; inflating first makes
                        // the binding exist before setMode(5) reaches the mode observer.
                        Runnable run = new Runnable() {
                            @Override
                            public final void run() {
                                inflateLazily();
                                // The current ratio is read before ratio 1 is forced, so the exit
                                // path can restore it.
                                cameraMode = getBpCameraViewModel().getCameraSettings().getPictureRatio();
                                getBpCameraViewModel().setPictureRatio(1);
                                getArViewModel().clearSelectedMaterial();
                                getLookViewModel().clearSelectedMaterial();
                                getCameraCaptureViewModel().setMode(5);
                                // Captured before applyMaterial(null) is called, so the value kept
                                // is the one in place just before the mode was entered.
                                selectedMaterial = getArViewModel().getApplyArEvent().getValue();
                                getArViewModel().applyMaterial(null);
                                // Reports page entry with a weak reference to this cover, so the
                                // page tracker does not keep the overlay reachable.
                                PositionModel model = new PositionModel();
                                model.setPageId(CreateMontageCover.class.getSimpleName());
                                model.setPageRef(new WeakReference<Object>(CreateMontageCover.this));
                                SPMManager.Companion.getInstance().onPageEnter(model);
                            }
                        };
                        // When the purchase check is false the entry steps run at once; when true,
                        // they need an available subscription, otherwise only the purchase dialog
                        // is shown and the mode is not entered.
                        if (MontageHelper.shouldShowPurchase()) { //可用
                            if (SubscribeManager.isSubAvailable(getCoverGroup().getMActivity())) {//已经订阅过
                                //Spm数据上报
                                SpmCache spmCache = SpmCache.INSTANCE;
                                spmCache.put("source_click_position", "\u8499\u592a\u5947\u6dfb\u52a0\u5f62\u8c61");
                                spmCache.put("source_feature_content", "Anime");
                                spmCache.put("prf_func", "Anime");
                                // The SPM cache values are written before the deferred task is
                                // dispatched, so they are already set when the entry runs.
                                new DelegateHolder(getCoverGroup().getMActivity()).dispatch(new DeferredRunTask(run, "Montage"));
                            } else {
                                MontageHelper helper = getMontageHelper();
                                if (helper != null) {
                                    helper.showPurchaseDialog(getCoverGroup().getMActivity(), NoOpCallback.INSTANCE);

                                }
                            }
                        } else {  //不可用
                            run.run();
                        }
                    }
                    // Clearing the event stops the same item from being handled again; the null it
                    // sets is delivered back here and skipped by the null check.
                    getArViewModel().getArFunctionEvent().setValue(null);
                }
            }
        });

        getCameraCaptureViewModel().getCameraCaptureModeEvent().observe(getCoverGroup().getMActivity(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // A null or any mode other than 5 hides both layouts.
                if (integer != null && integer == 5) {
                    // Inflates before touching the binding, so a mode-5 event that arrives first
                    // still gets its views shown.
                    inflateLazily();
                    CoverCreateMontageBinding binding = getLazyBinding();
                    if (binding != null) {
                        RelativeLayout containerLayout = binding.containerLayout;
                        if (containerLayout != null) {
                            containerLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    binding = getLazyBinding();
                    if (binding != null) {
                        RelativeLayout containerLayout = binding.ratioLayout;
                        if (containerLayout != null) {
                            containerLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    binding = getLazyBinding();
                    if (binding != null) {
                        ImageView imageView = binding.previewImage;
                        if (imageView != null) {
                            imageView.setImageResource(ResDRAWABLE.selfie_montage_create_face_icon);
                        }
                    }
                } else {
                    // If the layout was never inflated the binding is null and nothing needs
                    // hiding.
                    CoverCreateMontageBinding binding = getLazyBinding();
                    if (binding != null) {
                        RelativeLayout containerLayout = binding.ratioLayout;
                        if (containerLayout != null) {
                            containerLayout.setVisibility(View.GONE);
                        }
                    }
                    binding = getLazyBinding();
                    if (binding != null) {
                        RelativeLayout containerLayout = binding.containerLayout;
                        if (containerLayout != null) {
                            containerLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return ResLAYOUT.cover_create_montage;
    }

    /**
     * Offsets the container below the status bar and routes both icon clicks to onClick, which
     * tells them apart by identity.
     */
    @Override
    public void initView() {
        CoverCreateMontageBinding binding = getLazyBinding();
        ViewUtils2.setTopMargin(binding == null ? null : binding.containerLayout, CameraConfigViewModel.layoutCalculator.getStatusBarOffset());
        binding = getLazyBinding();
        TextView textView;
        if (binding != null) {
            textView = binding.primaryIcon;
            if (textView != null) {
                textView.setOnClickListener(this);
            }
        }
        binding = getLazyBinding();
        if (binding != null) {
            textView = binding.secondaryIcon;
            if (textView != null) {
                textView.setOnClickListener(this);
            }
        }
    }

    /**
     * The state observer is a stateless singleton, so sharing one instance across registrations is
     * harmless.
     */
    @Override
    public void initData() {
        getCreateMontageViewModel().getStateLiveData().observe(getCoverGroup().getMActivity(), ErrorObserver.INSTANCE);
        // The package's MaterialObserver, which applies the created suit before its capture (the nested one only captures).
        getCreateMontageViewModel().getMaterialLiveData().observe(getCoverGroup().getMActivity(),
                new com.elrovio.camera.xcamera.cover.montage.MaterialObserver<ArMaterial>(this));
    }

    /**
     * Intrinsics.areEqual compares null-safely, so a click arriving while the binding is null
     * matches neither icon and is ignored.
     */
    @Override
    public void onClick(@Nullable View v) {
        CoverCreateMontageBinding binding = getLazyBinding();
        IconFrontView glView = binding == null ? null : binding.primaryIcon;
        if (Intrinsics.areEqual(v, glView)) {
            VibratorUtil.vibrateLong();
            getCameraCaptureViewModel().restorePreviousMode();
            getBottomFunctionViewModel().restoreDefaultFunction();
            // Leaving the mode re-applies the material saved on entry through the apply event;
            // with none saved the AR state is left as is.
            if (selectedMaterial != null) {
                getArViewModel().getApplyArEvent().setValue(selectedMaterial);
            }
            getBpCameraViewModel().setPictureRatio(cameraMode);

        } else {
            // The secondary icon only switches the camera and does not leave mode 5.
            binding = getLazyBinding();
            IconFrontView ivView = binding == null ? null : binding.secondaryIcon;
            if (Intrinsics.areEqual(v, ivView)) {
                VibratorUtil.vibrateLong();
                getBpCameraViewModel().switchCamera();
            }
        }
    }

    /**
     * Maps montage state codes to long toasts: one for a network error, one for an invalid image,
     * none for done, null or other codes.
     */
    static final class ErrorObserver implements Observer<Integer> {
        public static final ErrorObserver INSTANCE = new ErrorObserver();

        public final void showError(@Nullable Integer state) {
            MontageViewModel.StateCodes stateCodes = MontageViewModel.stateCodes;
            if (state != null && state == stateCodes.getStateError()) {
                ToastUtils.showLongRes(ResSTRING.network_error_desc);
            } else if (state != null && state == stateCodes.getStateInvalidImage()) {
                ToastUtils.showLongRes(ResSTRING.montage_create_text_tip);
            } else if (state != null && state == stateCodes.getStateDone()) {
                // nothing to show when done
            }
        }

        @Override
        public void onChanged(Integer state) {
            this.showError(state);
        }
    }

    /**
     * Starts a capture synchronously for every non-null material; null values are ignored.
     */
    static final class MaterialObserver implements Observer<ArMaterial> {
        final CreateMontageCover owner;

        MaterialObserver(CreateMontageCover owner) {
            this.owner = owner;
        }

        @Override
        public void onChanged(@Nullable ArMaterial material) {
            if (material != null) {
                new CaptureRunnable(this, material).run();
            }
        }
    }

    /**
     * Carries the material from the observer into the photo callback, which reaches the cover
     * through owner.owner.
     */
    static final class CaptureRunnable implements Runnable {
        final MaterialObserver owner;
        final ArMaterial material;

        CaptureRunnable(@NonNull MaterialObserver owner, @NonNull ArMaterial material) {
            this.owner = owner;
            this.material = material;
        }

        @Override
        public final void run() {
            // The photo result arrives later in CaptureCallback.onFrameReady, not in this call.
            this.owner.owner.getBpCameraViewModel().takePhotoWithFlag(false, new CaptureCallback(this));
        }
    }

    public static final class CaptureCallback extends FaceFrameProcessor {
        final CaptureRunnable parent;

        CaptureCallback(@NonNull CaptureRunnable parent) {
            super();
            this.parent = parent;
        }

        /**
         * Builds the montage thumbnail from the frame's mask bitmap, registers the material, then
         * leaves the mode on the main thread.
         */
        @Override
        public void onFrameReady(@NonNull FaceFrameData captureResultBean) {
            // An invalid mask ends the callback early, so no thumbnail is saved, no montage is
            // inserted and the mode is not restored here.
            if (!BitmapUtil.isValid(captureResultBean.getMaskBitmap())) {
                return;
            }
            // The mask is cropped to a square, then rotated by the negated face count the frame
            // reports.
            Bitmap rotated = BitmapUtil.rotateRecycle(BitmapUtil.cropToSquare(captureResultBean.getMaskBitmap(), true), -(float) captureResultBean.getFaceCount(), true);
            // The thumbnail side is 80 dp in pixels, e.g. 240 px at a density of 3.
            float size = DeviceUtils.dpToPxIntWithContext(AppContext.getContext(), 80.0F);
            Bitmap thumbnail = BitmapUtil.roundCorners(BitmapUtils.scaleBitmap(rotated, size, size, true, true), 5.0F, true);
            // The path is stored as the material's thumbnail before the PNG is written at quality
            // 100 and before insertion, so the inserted material already points at the saved file.
            String screenshotPath = MontageArPaths.getScreenshotPath(this.parent.material);
            this.parent.material.setThumbnail(screenshotPath);
            BitmapUtils.saveBitmapToFile(thumbnail, screenshotPath, 100, Bitmap.CompressFormat.PNG);
            ArGroupDownloader.getInstance().insertMontage(this.parent.material);
            // Mode changes are UI work, so they are posted to the main thread; unlike the primary
            // icon's click path, this leaves the picture ratio and saved AR material as they are.
            MainThread2.runOnMainThread(new Runnable() {
                @Override
                public final void run() {
                    CaptureCallback.this.parent.owner.owner.getCameraCaptureViewModel().restorePreviousMode();
                    CaptureCallback.this.parent.owner.owner.getBottomFunctionViewModel().restoreDefaultFunction();
                    // Posts the timeout state code; ErrorObserver only toasts for the error and
                    // invalid-image codes.
                    CaptureCallback.this.parent.owner.owner.getCreateMontageViewModel().getStateLiveData().postValue(MontageViewModel.stateCodes.getStateTimeout());
                }
            });
        }
    }
}
