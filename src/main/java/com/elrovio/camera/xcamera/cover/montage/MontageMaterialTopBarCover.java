/*
 * Runs the top bar shown over the camera while a montage function (dress or adjust) is active; the
 * bar holds a back icon and a save button. The bar is inflated when the bottom function switches
 * to one of the two montage functions and is hidden for any other function. It reads five view
 * models, each fetched on first use through a Lazy delegate. initData wires observers that mirror
 * the pro badge, switch between dress and adjust, forward tags to the camera, and open the album
 * picker. Leaving goes through confirmDiscardChanges, which asks before dropping unsaved suit
 * edits. Saving either starts the pro purchase flow or captures a frame, stores a thumbnail and
 * returns to the default function.
 */
package com.elrovio.camera.xcamera.cover.montage;

import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.elrovio.beautyplus.databinding.CoverMontageTopBarBinding;
import com.elrovio.camera.montage.MontageArPaths;
import com.elrovio.camera.montage.MontageDressUpViewModel;
import com.elrovio.camera.montage.MontageViewModel;
import com.elrovio.camera.montage.bean.MontageStateManager;
import com.elrovio.camera.xcamera.BpCameraViewModel;
import com.elrovio.camera.xcamera.FaceFrameProcessor;
import com.elrovio.camera.xcamera.bean.FaceFrameData;
import com.elrovio.camera.xcamera.cover.AbsLazyCover;
import com.elrovio.camera.xcamera.cover.CameraConfigViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunction;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunctionViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupDownloader;
import com.elrovio.statistics.SpmCategoryHelper;
import com.elrovio.studio.component.SaveBtnComponent;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.ViewUtils2;
import com.elrovio.util.common.BitmapUtils;
import com.elrovio.util.delegate.DelegateHolder;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.renvozo.library.hwanalytics.spm.SpmCache;
import com.renvozo.library.image.bitmap.BitmapUtil;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.template.bean.ArMaterial;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import framework.dialog.BaseDialog;
import app.settings.SubscribeManager;
import app.core.context.AppContext;

import java.util.HashSet;
import java.util.List;

public final class MontageMaterialTopBarCover extends AbsLazyCover<CoverMontageTopBarBinding> implements View.OnClickListener {

    /**
     * Each Lazy calls its provider's getViewModel only on its first read and keeps the result, so
     * later getter calls return that same instance.
     */
    @NonNull
    private final Lazy bottomFunctionViewModel$delegate = LazyKt.lazy(new BottomFunctionViewModelProvider(this));

    @NonNull
    private final Lazy bpCameraViewModel$delegate = LazyKt.lazy(new BpCameraViewModelProvider(this));

    @NonNull
    private final Lazy montageDressUpViewModel$delegate = LazyKt.lazy(new MontageDressUpViewModelProvider(this));

    @NonNull
    private final Lazy montageMaterialViewModel$delegate = LazyKt.lazy(new MontageMaterialViewModelProvider(this));

    @NonNull
    private final Lazy arViewModel$delegate = LazyKt.lazy(new ArViewModelProvider(this));

    /**
     * The getters unwrap the Lazy and cast the result; each cast holds because the matching
     * provider returns exactly that type.
     */
    @NonNull
    public final ArGroupViewModel getArViewModel() {
        ANRTrace.e(5661);
        ArGroupViewModel value = (ArGroupViewModel) this.arViewModel$delegate.getValue();
        ANRTrace.a(5661);
        return value;
    }

    @NonNull
    public final BottomFunctionViewModel getBottomFunctionViewModel() {
        ANRTrace.e(5657);
        BottomFunctionViewModel value = (BottomFunctionViewModel) this.bottomFunctionViewModel$delegate.getValue();
        ANRTrace.a(5657);
        return value;
    }

    @NonNull
    public final BpCameraViewModel getBpCameraViewModel() {
        ANRTrace.e(5658);
        BpCameraViewModel value = (BpCameraViewModel) this.bpCameraViewModel$delegate.getValue();
        ANRTrace.a(5658);
        return value;
    }

    @NonNull
    public final MontageDressUpViewModel getMontageDressUpViewModel() {
        ANRTrace.e(5659);
        MontageDressUpViewModel value = (MontageDressUpViewModel) this.montageDressUpViewModel$delegate.getValue();
        ANRTrace.a(5659);
        return value;
    }

    @NonNull
    public final MontageViewModel getMontageMaterialViewModel() {
        ANRTrace.e(5660);
        MontageViewModel value = (MontageViewModel) this.montageMaterialViewModel$delegate.getValue();
        ANRTrace.a(5660);
        return value;
    }

    /**
     * Leaves the montage screen by setting the bottom function to the montage view model's current
     * function. With no unsaved suit edits it does this at once. Otherwise it shows a dialog: OK
     * clears the dirty flag, reapplies the AR material held in applyArEvent, restores the function
     * and clears the save button's pro badge. Cancel has no listener here, so nothing in this
     * cover changes.
     */
    public final void confirmDiscardChanges() {
        ANRTrace.e(5667);

        MontageStateManager suitConfig = MontageStateManager.getInstance();
        Intrinsics.checkNotNullExpressionValue(suitConfig, "MontageSuitConfig.getMontageSuitConfig()");

        if (!suitConfig.isDirty()) {
            this.getBottomFunctionViewModel().setFunction(this.getMontageMaterialViewModel().getCurrentFunction());

            ANRTrace.a(5667);
            return;
        }

        ((BaseDialog<?>) new CommonDialog.Builder()
                .setMessage(ResourceUtil.getString(ResSTRING.montage_discard_change))
                .setPositiveText(ResourceUtil.getString(ResSTRING.ok))
                .setPositiveListener(dialog1 -> {
                    ANRTrace.e(24349);

                    Intrinsics.checkNotNullParameter(dialog1, "dialog1");

                    MontageStateManager currentConfig = MontageStateManager.getInstance();
                    Intrinsics.checkNotNullExpressionValue(currentConfig, "MontageSuitConfig.getMontageSuitConfig()");
                    // The dirty flag is cleared first, so a later back press or back-icon click
                    // exits without showing the dialog again.
                    currentConfig.setDirty(false);

                    // Hands the last material seen on applyArEvent back to the camera view model
                    // so the edited suit is replaced on the camera; if no material was ever
                    // applied, the value is null and this step is skipped.
                    LiveData applyArEvent = getArViewModel().getApplyArEvent();
                    Intrinsics.checkNotNullExpressionValue(applyArEvent, "arViewModel.applyArEvent");
                    ArMaterial material = (ArMaterial) applyArEvent.getValue();
                    if (material != null) {
                        BpCameraViewModel bpCameraViewModel = this.getBpCameraViewModel();
                        Intrinsics.checkNotNullExpressionValue(material, "it");
                        bpCameraViewModel.applyArMaterial(material);
                    }

                    this.getBottomFunctionViewModel().setFunction(this.getMontageMaterialViewModel().getCurrentFunction());
                    ((CommonDialog) dialog1).dismissAllowingStateLoss();

                    // The binding stays null until inflateLazily has run, which is why every view
                    // access in this class is null-guarded.
                    CoverMontageTopBarBinding binding = (CoverMontageTopBarBinding) this.getLazyBinding();
                    if (binding != null) {
                        SaveBtnComponent saveBtnComponent = binding.saveBtnComponent;
                        if (saveBtnComponent != null) {
                            saveBtnComponent.setProState(false);
                        }
                    }

                    ANRTrace.a(24349);
                })
                .setNegativeText(ResourceUtil.getString(ResSTRING.cancel))
                .build()).show();

        ANRTrace.a(5667);
    }

    /** Back while a montage function is shown leaves it as the top bar's back icon does. */
    @Override
    public boolean consumeBackPressed() {
        // Outside a montage function the press falls through to the base cover's handling and is
        // not consumed here.
        if (getBottomFunctionViewModel().isMontageSelected()) {
            confirmDiscardChanges();
            return true;
        }
        return super.consumeBackPressed();
    }

    /**
     * Registers a bottom-function observer bound to the activity's lifecycle, so the bar's
     * visibility follows each function change for as long as the activity lives.
     */
    @Override
    public void onAttach() {
        ANRTrace.e(5665);

        this.getBottomFunctionViewModel().getFunctionLiveData().observe(this.getCoverGroup().getMActivity(), new Observer<BottomFunction>() {
            @Override
            public void onChanged(BottomFunction function) {
                ANRTrace.e(14429);

                this.handleFunction(function);

                ANRTrace.a(14429);
            }

            public final void handleFunction(BottomFunction it) {
                ANRTrace.e(14430);

                // Only MONTAGE_DRESS and MONTAGE_ADJUST return early; null and every other
                // function fall out of the switch to the hide branch below.
                if (it != null) {
                    FrameLayout frameLayout;
                    switch (it) {
                        case MONTAGE_DRESS:
                        case MONTAGE_ADJUST:
                            // Inflating before the binding is read makes the views exist on the
                            // first switch to a montage function, so they can be shown.
                            MontageMaterialTopBarCover.this.inflateLazily();

                            CoverMontageTopBarBinding binding = (CoverMontageTopBarBinding) getLazyBinding();
                            if (binding != null) {
                                frameLayout = binding.frameLayout;
                                if (frameLayout != null) {
                                    frameLayout.setVisibility(View.VISIBLE);
                                }
                            }

                            ANRTrace.a(14430);
                            return;
                    }
                }

                // If the bar was never inflated, the binding is null and there is nothing to hide;
                // this branch never inflates.
                CoverMontageTopBarBinding binding = (CoverMontageTopBarBinding) MontageMaterialTopBarCover.this.getLazyBinding();
                if (binding != null) {
                    FrameLayout frameLayout = binding.frameLayout;
                    if (frameLayout != null) {
                        frameLayout.setVisibility(View.GONE);
                    }
                }

                ANRTrace.a(14430);
            }
        });

        ANRTrace.a(5665);
    }

    /**
     * Matches the clicked view by identity against the binding's back icon and save button, looked
     * up fresh on each click; a click on any other view does nothing.
     */
    @Override
    public void onClick(@Nullable View view) {
        ANRTrace.e(5662);

        CoverMontageTopBarBinding binding;
        IconFrontView iconFrontView;
        if ((binding = (CoverMontageTopBarBinding) this.getLazyBinding()) != null) {
            iconFrontView = binding.iconFrontView;
        } else {
            iconFrontView = null;
        }

        if (Intrinsics.areEqual(view, iconFrontView)) {
            this.confirmDiscardChanges();
        } else {
            SaveBtnComponent saveBtnComponent = null;
            if ((binding = (CoverMontageTopBarBinding) this.getLazyBinding()) != null) {
                saveBtnComponent = binding.saveBtnComponent;
            }
            if (Intrinsics.areEqual(view, saveBtnComponent)) {
                MontageStateManager suitConfig = MontageStateManager.getInstance();
                // The paid path is taken only when subscriptions are enabled, the user is not
                // subscribed and the suit has alternate keys; in every other case execution falls
                // through to the capture below.
                if (SubscribeManager.isSubscribeEnabled() && !SubscribeManager.isSubscribed()) {
                    Intrinsics.checkNotNullExpressionValue(suitConfig, "suitConfig");
                    if (suitConfig.hasAlternateKeys()) {
                        // Paid materials in the suit: report them and start the pro purchase flow instead of saving.
                        SpmCache.INSTANCE.put("source_click_position", "蒙太奇确认形象");
                        MontageStateManager currentConfig = MontageStateManager.getInstance();
                        Intrinsics.checkNotNullExpressionValue(currentConfig, "MontageSuitConfig.getMontageSuitConfig()");
                        // getAssetPaths is walked as a sparse map of material ids. Each non-empty
                        // id becomes one feature string with a fixed prefix; for example, ids
                        // "12", "" and "12" give the single feature "1ANM12", because empty ids
                        // are skipped and the set drops the duplicate.
                        SparseArray needPaidMaterials = currentConfig.getAssetPaths();
                        Intrinsics.checkNotNullExpressionValue(needPaidMaterials, "needPaidMaterials");
                        if (needPaidMaterials.size() != 0) {
                            HashSet<String> features = new HashSet<>(4);
                            int size = needPaidMaterials.size();

                            for (int index = 0; index < size; ++index) {
                                String materialId = (String) needPaidMaterials.get(needPaidMaterials.keyAt(index));
                                if (!TextUtils.isEmpty(materialId)) {
                                    features.add("1ANM" + materialId);
                                }
                            }
                            // Features are reported only when at least one asset path exists, but
                            // the purchase flow starts either way.
                            SpmCategoryHelper.reportSourceFeatures(features);
                        }

                        (new DelegateHolder(this.getCoverGroup().getMActivity())).dispatch(new SuitProcessDelegate(this, "Montage"));

                        // Returning here skips the capture; after a successful purchase,
                        // SuitProcessDelegate clicks the save button again so that this method
                        // runs once more.
                        ANRTrace.a(5662);
                        return;
                    }
                }

                // The save itself happens asynchronously: the camera captures a frame and the rest
                // of the work runs in onFrameReady.
                this.getBpCameraViewModel().takePhotoWithFlag(false, new FaceFrameProcessor() {
                    @Override
                    public void onFrameReady(@NonNull FaceFrameData captureResultBean) {
                        ANRTrace.e(30651);

                        Intrinsics.checkNotNullParameter(captureResultBean, "captureResultBean");
                        // With no selected material the callback stops before anything is saved.
                        if (MontageMaterialTopBarCover.this.getMontageDressUpViewModel().getSelectedMaterialValue() == null) {

                            ANRTrace.a(30651);
                            return;
                        }
                        // The suit is saved before the mask check, so an invalid mask bitmap still
                        // saves the material. In that case the material gets no new thumbnail, is
                        // not inserted into the montage list and the bottom function is not
                        // restored.
                        suitConfig.saveMaterial(MontageMaterialTopBarCover.this.getCoverGroup().getMActivity(), MontageMaterialTopBarCover.this.getMontageDressUpViewModel().getSelectedMaterialValue());
                        if (!BitmapUtil.isValid(captureResultBean.getMaskBitmap())) {

                            ANRTrace.a(30651);
                            return;
                        }
                        // The mask is cropped to a square, rotated, scaled to an 80 dp square and
                        // given corner radius 5. For example, on a device with density 3 the icon
                        // comes out 240 by 240 pixels.
                        Bitmap originBitmap = BitmapUtil.cropToSquare(captureResultBean.getMaskBitmap(), true);
                        Bitmap rotatedBitmap = BitmapUtil.rotateRecycle(originBitmap, -((float) captureResultBean.getFaceCount()), true);
                        float iconSize = DeviceUtils.dpToPxIntWithContext(AppContext.getContext(), 80.0F);
                        Bitmap resultBitmap = BitmapUtils.scaleBitmap(rotatedBitmap, iconSize, iconSize, true, true);
                        resultBitmap = BitmapUtil.roundCorners(resultBitmap, 5.0F, true);
                        // The thumbnail path is set on the material before the PNG is written to
                        // it. The material is then passed to ArGroupDownloader.insertMontage, and
                        // the bottom bar returns to its default function.
                        String thumbnailPath = MontageArPaths.getScreenshotPath(MontageMaterialTopBarCover.this.getMontageDressUpViewModel().getSelectedMaterialValue());
                        ArMaterial currentArMaterial = MontageMaterialTopBarCover.this.getMontageDressUpViewModel().getSelectedMaterialValue();
                        Intrinsics.checkNotNullExpressionValue(currentArMaterial, "montageDressUpViewModel.currentArMaterial");
                        currentArMaterial.setThumbnail(thumbnailPath);
                        BitmapUtils.saveBitmapToFile(resultBitmap, thumbnailPath, 100, CompressFormat.PNG);
                        ArGroupDownloader.getInstance().insertMontage(MontageMaterialTopBarCover.this.getMontageDressUpViewModel().getSelectedMaterialValue());
                        MontageMaterialTopBarCover.this.getBottomFunctionViewModel().restoreDefaultFunction();

                        ANRTrace.a(30651);
                    }
                });
            }
        }

        ANRTrace.a(5662);
    }

    @Override
    public int getLayoutId() {
        ANRTrace.e(5663);

        ANRTrace.a(5663);
        return ResLAYOUT.cover_montage_material_top_bar;
    }

    /**
     * Both buttons share this cover as their listener and are told apart in onClick; if the
     * binding is null, no listener is attached.
     */
    @Override
    public void initView() {
        TextView iconFrontView;

        ANRTrace.e(5664);

        CoverMontageTopBarBinding binding = (CoverMontageTopBarBinding) this.getLazyBinding();
        if (binding != null) {
            iconFrontView = binding.iconFrontView;
            if (iconFrontView != null) {
                iconFrontView.setOnClickListener((View.OnClickListener) this);
            }
        }

        CoverMontageTopBarBinding saveBinding;
        SaveBtnComponent saveBtnComponent;
        if ((saveBinding = (CoverMontageTopBarBinding) this.getLazyBinding()) != null && (saveBtnComponent = saveBinding.saveBtnComponent) != null) {
            saveBtnComponent.setOnClickListener((View.OnClickListener) this);
        }

        ANRTrace.a(5664);
    }

    /**
     * Offsets the bar's container by the status bar offset from the shared layout calculator, then
     * binds four observers to the activity's lifecycle.
     */
    @Override
    public void initData() {
        ANRTrace.e(5666);

        CoverMontageTopBarBinding binding = (CoverMontageTopBarBinding) this.getLazyBinding();
        FrameLayout frameLayout;
        if (binding != null) {
            frameLayout = binding.frameLayout;
        } else {
            frameLayout = null;
        }

        ViewUtils2.setTopMargin((View) frameLayout, CameraConfigViewModel.layoutCalculator.getStatusBarOffset());
        // Mirrors showLiveData onto the save button's pro badge; null values leave the badge as it
        // is.
        this.getMontageMaterialViewModel().getShowLiveData().observe(this.getCoverGroup().getMActivity(), new Observer<Boolean>() {
            public final void handleProState(Boolean show) {
                ANRTrace.e(6421);

                if (show != null) {
                    boolean showPro = show.booleanValue();
                    CoverMontageTopBarBinding lazyBinding = (CoverMontageTopBarBinding) MontageMaterialTopBarCover.this.getLazyBinding();
                    if (lazyBinding != null) {
                        SaveBtnComponent saveBtnComponent = lazyBinding.saveBtnComponent;
                        if (saveBtnComponent != null) {
                            saveBtnComponent.setProState(showPro);
                        }
                    }
                }

                ANRTrace.a(6421);
            }

            @Override
            public void onChanged(Boolean show) {
                ANRTrace.e(6420);

                this.handleProState(show);

                ANRTrace.a(6420);
            }
        });
        // The loading flag picks the function: true selects MONTAGE_DRESS, and false or null
        // selects MONTAGE_ADJUST. Either value then shows the bar through the observer set up in
        // onAttach.
        this.getMontageDressUpViewModel().getLoadingLiveData().observe(this.getCoverGroup().getMActivity(), new Observer<Boolean>() {
            public final void handleDressState(@Nullable Boolean it) {
                ANRTrace.e(33781);

                if (it != null && it) {
                    MontageMaterialTopBarCover.this.getBottomFunctionViewModel().setFunction(BottomFunction.MONTAGE_DRESS);
                } else {
                    MontageMaterialTopBarCover.this.getBottomFunctionViewModel().setFunction(BottomFunction.MONTAGE_ADJUST);
                }

                ANRTrace.a(33781);
            }

            @Override
            public void onChanged(Boolean it) {
                ANRTrace.e(33780);

                this.handleDressState(it);

                ANRTrace.a(33780);
            }
        });
        // Each tag list goes unchanged to the camera view model as actions; a null list makes
        // checkNotNullExpressionValue throw before applyActions is called.
        this.getMontageDressUpViewModel().getTagsLiveData().observe(this.getCoverGroup().getMActivity(), new Observer<List<String>>() {
            public final void handleTags(List<String> it) {
                ANRTrace.e(30740);

                BpCameraViewModel bpCameraViewModel = MontageMaterialTopBarCover.this.getBpCameraViewModel();
                Intrinsics.checkNotNullExpressionValue(it, "it");
                bpCameraViewModel.applyActions(it);

                ANRTrace.a(30740);
            }

            @Override
            public void onChanged(List<String> it) {
                ANRTrace.e(30739);

                this.handleTags(it);

                ANRTrace.a(30739);
            }
        });
        // A true group value opens the crop album, and the picked image's path comes back through
        // the montage view model's message LiveData.
        this.getMontageDressUpViewModel().getGroupLiveData().observe(this.getCoverGroup().getMActivity(), new AlbumJumpObserver<>(this));

        ANRTrace.a(5666);
    }

    // Lazy initializers that fetch each view model from the cover on first use.
    private static final class BottomFunctionViewModelProvider extends Lambda<BottomFunctionViewModel> implements Function0<BottomFunctionViewModel> {
        private final MontageMaterialTopBarCover cover;

        BottomFunctionViewModelProvider(MontageMaterialTopBarCover cover) {
            super(0);
            this.cover = cover;
        }

        @NonNull
        @Override
        public BottomFunctionViewModel invoke() {
            ANRTrace.e(39577);
            // This runs only on the first read of bottomFunctionViewModel$delegate, not when the
            // cover is constructed; the four providers below follow the same pattern.
            BottomFunctionViewModel viewModel = cover.getViewModel(BottomFunctionViewModel.class);
            ANRTrace.a(39577);
            return viewModel;
        }
    }

    private static final class BpCameraViewModelProvider extends Lambda<BpCameraViewModel> implements Function0<BpCameraViewModel> {
        private final MontageMaterialTopBarCover cover;

        BpCameraViewModelProvider(MontageMaterialTopBarCover cover) {
            super(0);
            this.cover = cover;
        }

        @NonNull
        @Override
        public BpCameraViewModel invoke() {
            ANRTrace.e(32967);
            BpCameraViewModel viewModel = cover.getViewModel(BpCameraViewModel.class);
            ANRTrace.a(32967);
            return viewModel;
        }
    }

    private static final class MontageDressUpViewModelProvider extends Lambda<MontageDressUpViewModel> implements Function0<MontageDressUpViewModel> {
        private final MontageMaterialTopBarCover cover;

        MontageDressUpViewModelProvider(MontageMaterialTopBarCover cover) {
            super(0);
            this.cover = cover;
        }

        @NonNull
        @Override
        public MontageDressUpViewModel invoke() {
            ANRTrace.e(23286);
            MontageDressUpViewModel viewModel = cover.getViewModel(MontageDressUpViewModel.class);
            ANRTrace.a(23286);
            return viewModel;
        }
    }

    private static final class MontageMaterialViewModelProvider extends Lambda<MontageViewModel> implements Function0<MontageViewModel> {
        private final MontageMaterialTopBarCover cover;

        MontageMaterialViewModelProvider(MontageMaterialTopBarCover cover) {
            super(0);
            this.cover = cover;
        }

        @NonNull
        @Override
        public MontageViewModel invoke() {
            ANRTrace.e(25117);
            MontageViewModel viewModel = cover.getViewModel(MontageViewModel.class);
            ANRTrace.a(25117);
            return viewModel;
        }
    }

    private static final class ArViewModelProvider extends Lambda<ArGroupViewModel> implements Function0<ArGroupViewModel> {
        private final MontageMaterialTopBarCover cover;

        ArViewModelProvider(MontageMaterialTopBarCover cover) {
            super(0);
            this.cover = cover;
        }

        @NonNull
        @Override
        public ArGroupViewModel invoke() {
            ANRTrace.e(42092);
            // getViewModel is called with the class to fetch, so each provider is tied to exactly
            // one of the five view model types.
            ArGroupViewModel viewModel = cover.getViewModel(ArGroupViewModel.class);
            ANRTrace.a(42092);
            return viewModel;
        }
    }

}
