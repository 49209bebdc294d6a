/*
 * Connects the makeup panel of the camera cover to the camera, the look panel and the filter
 * panel. Nine view models are looked up through getViewModel, each on first use, by a small
 * Function0 initializer held in a Lazy. onRouterEntity handles makeup routes: it opens the effect
 * panel on the makeup tab and selects the routed materials. consumeBackPressed closes an open
 * makeup group before deferring to the base class. initCover switches beauty mode on and registers
 * activity-bound observers. These push beauty, overlay and group makeup changes to the camera view
 * model, copy user edits into a default look and save them, and react to capture mode, filter
 * choice, downloads and repository errors.
 */
package com.elrovio.camera.xcamera.cover.transaction;

import android.app.Activity;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.elrovio.beautyplus.router.RouterEntity;
import com.elrovio.beautyplus.router.RouterEntityKt;
import com.elrovio.camera.animation.FilterUtils;
import com.elrovio.camera.makeup.MakeupRepository;
import com.elrovio.camera.xcamera.BpCameraViewModel;
import com.elrovio.camera.xcamera.cover.AbsTransaction;
import com.elrovio.camera.xcamera.cover.CameraCaptureViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunction;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunctionViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.EffectFunction;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.EffectFunctionViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.BeautyFilterViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.look.LookViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupChange;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupConfig;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupViewModel;
import com.elrovio.camera.xcamera.cover.tips.TipsViewModel;
import com.elrovio.repository.child.makeup.MakeupGroup;
import com.elrovio.repository.child.makeup.MakeupMaterial;
import com.elrovio.repository.child.makeup.MakeupMaterialRepository;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.renvozo.template.bean.Filter;
import com.renvozo.template.bean.LookMaterial;
import com.renvozo.template.bean.MakeupFilterState;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MakeupTransaction extends AbsTransaction {
    /**
     * Each delegate creates its view model once, when its getter is first called, by running the
     * matching initializer; nothing is looked up when the transaction is constructed.
     */
    private final Lazy makeupViewModel$delegate = LazyKt.lazy(new MakeupViewModelInitializer(this));
    private final Lazy arViewModel$delegate = LazyKt.lazy(new ArViewModelInitializer(this));
    private final Lazy filterViewModel$delegate = LazyKt.lazy(new FilterViewModelInitializer(this));
    private final Lazy bpCameraViewModel$delegate = LazyKt.lazy(new BpCameraViewModelInitializer(this));
    private final Lazy lookViewModel$delegate = LazyKt.lazy(new LookViewModelInitializer(this));
    private final Lazy tipsViewModel$delegate = LazyKt.lazy(new TipsViewModelInitializer(this));
    private final Lazy cameraCaptureViewModel$delegate = LazyKt.lazy(new CameraCaptureViewModelInitializer(this));
    /**
     * The last two delegates back public getters, so code outside this class can reach the bottom
     * bar and effect panel view models through this transaction.
     */
    @NonNull
    private final Lazy bottomFunctionViewModel$delegate = LazyKt.lazy(new BottomFunctionViewModelInitializer(this));
    @NonNull
    private final Lazy effectFunctionViewModel$delegate = LazyKt.lazy(new EffectFunctionViewModelInitializer(this));

    /**
     * Lazy initializer for the makeup view model; it keeps the enclosing transaction so it can
     * call that transaction's getViewModel.
     */
    static final class MakeupViewModelInitializer extends Lambda implements Function0 {
        final MakeupTransaction this$0;

        MakeupViewModelInitializer(MakeupTransaction makeupTransaction) {
            super(0);
            this.this$0 = makeupTransaction;
        }

        @NonNull
        public final MakeupViewModel createViewModel() {
            ANRTrace.begin(32730);
            MakeupViewModel viewModel = (MakeupViewModel) this.this$0.getViewModel(MakeupViewModel.class);
            ANRTrace.end(32730);
            return viewModel;
        }

        @Override
        public Object invoke() {
            ANRTrace.begin(32729);
            MakeupViewModel viewModel = createViewModel();
            ANRTrace.end(32729);
            return viewModel;
        }
    }

    /**
     * Same pattern as MakeupViewModelInitializer, supplying the ArGroupViewModel whose AR apply
     * event is checked when a filter is chosen.
     */
    static final class ArViewModelInitializer extends Lambda implements Function0 {
        final MakeupTransaction this$0;

        ArViewModelInitializer(MakeupTransaction makeupTransaction) {
            super(0);
            this.this$0 = makeupTransaction;
        }

        @NonNull
        public final ArGroupViewModel createViewModel() {
            ANRTrace.begin(42041);
            ArGroupViewModel viewModel = (ArGroupViewModel) this.this$0.getViewModel(ArGroupViewModel.class);
            ANRTrace.end(42041);
            return viewModel;
        }

        @Override
        public Object invoke() {
            ANRTrace.begin(42040);
            ArGroupViewModel viewModel = createViewModel();
            ANRTrace.end(42040);
            return viewModel;
        }
    }

    /**
     * Same pattern, supplying the BeautyFilterViewModel whose selected filter is observed twice in
     * initCover.
     */
    static final class FilterViewModelInitializer extends Lambda implements Function0 {
        final MakeupTransaction this$0;

        FilterViewModelInitializer(MakeupTransaction makeupTransaction) {
            super(0);
            this.this$0 = makeupTransaction;
        }

        @NonNull
        public final BeautyFilterViewModel createViewModel() {
            ANRTrace.begin(25629);
            BeautyFilterViewModel viewModel = (BeautyFilterViewModel) this.this$0.getViewModel(BeautyFilterViewModel.class);
            ANRTrace.end(25629);
            return viewModel;
        }

        @Override
        public Object invoke() {
            ANRTrace.begin(25628);
            BeautyFilterViewModel viewModel = createViewModel();
            ANRTrace.end(25628);
            return viewModel;
        }
    }

    /**
     * Same pattern, supplying the BpCameraViewModel that receives every makeup map, color, entity
     * and style level from the observers.
     */
    static final class BpCameraViewModelInitializer extends Lambda implements Function0 {
        final MakeupTransaction this$0;

        BpCameraViewModelInitializer(MakeupTransaction makeupTransaction) {
            super(0);
            this.this$0 = makeupTransaction;
        }

        @NonNull
        public final BpCameraViewModel createViewModel() {
            ANRTrace.begin(26482);
            BpCameraViewModel viewModel = (BpCameraViewModel) this.this$0.getViewModel(BpCameraViewModel.class);
            ANRTrace.end(26482);
            return viewModel;
        }

        @Override
        public Object invoke() {
            ANRTrace.begin(26481);
            BpCameraViewModel viewModel = createViewModel();
            ANRTrace.end(26481);
            return viewModel;
        }
    }

    /**
     * Same pattern, supplying the LookViewModel whose current material decides whether user edits
     * are copied and saved.
     */
    static final class LookViewModelInitializer extends Lambda implements Function0 {
        final MakeupTransaction this$0;

        LookViewModelInitializer(MakeupTransaction makeupTransaction) {
            super(0);
            this.this$0 = makeupTransaction;
        }

        @NonNull
        public final LookViewModel createViewModel() {
            ANRTrace.begin(22961);
            LookViewModel viewModel = (LookViewModel) this.this$0.getViewModel(LookViewModel.class);
            ANRTrace.end(22961);
            return viewModel;
        }

        @Override
        public Object invoke() {
            ANRTrace.begin(22960);
            LookViewModel viewModel = createViewModel();
            ANRTrace.end(22960);
            return viewModel;
        }
    }

    /**
     * Same pattern, supplying the TipsViewModel used for download and filter tips.
     */
    static final class TipsViewModelInitializer extends Lambda implements Function0 {
        final MakeupTransaction this$0;

        TipsViewModelInitializer(MakeupTransaction makeupTransaction) {
            super(0);
            this.this$0 = makeupTransaction;
        }

        @NonNull
        public final TipsViewModel createViewModel() {
            ANRTrace.begin(34571);
            TipsViewModel viewModel = (TipsViewModel) this.this$0.getViewModel(TipsViewModel.class);
            ANRTrace.end(34571);
            return viewModel;
        }

        @Override
        public Object invoke() {
            ANRTrace.begin(34570);
            TipsViewModel viewModel = createViewModel();
            ANRTrace.end(34570);
            return viewModel;
        }
    }

    /**
     * Same pattern, supplying the CameraCaptureViewModel whose capture mode events are forwarded
     * to the makeup view model.
     */
    static final class CameraCaptureViewModelInitializer extends Lambda implements Function0 {
        final MakeupTransaction this$0;

        CameraCaptureViewModelInitializer(MakeupTransaction makeupTransaction) {
            super(0);
            this.this$0 = makeupTransaction;
        }

        @NonNull
        public final CameraCaptureViewModel createViewModel() {
            ANRTrace.begin(10005);
            CameraCaptureViewModel viewModel = (CameraCaptureViewModel) this.this$0.getViewModel(CameraCaptureViewModel.class);
            ANRTrace.end(10005);
            return viewModel;
        }

        @Override
        public Object invoke() {
            ANRTrace.begin(10004);
            CameraCaptureViewModel viewModel = createViewModel();
            ANRTrace.end(10004);
            return viewModel;
        }
    }

    /**
     * Same pattern, backing the public getBottomFunctionViewModel used to switch to the effect
     * panel on a makeup route.
     */
    static final class BottomFunctionViewModelInitializer extends Lambda implements Function0 {
        final MakeupTransaction this$0;

        BottomFunctionViewModelInitializer(MakeupTransaction makeupTransaction) {
            super(0);
            this.this$0 = makeupTransaction;
        }

        @NonNull
        public final BottomFunctionViewModel createViewModel() {
            ANRTrace.begin(5446);
            BottomFunctionViewModel viewModel = (BottomFunctionViewModel) this.this$0.getViewModel(BottomFunctionViewModel.class);
            ANRTrace.end(5446);
            return viewModel;
        }

        @Override
        public Object invoke() {
            ANRTrace.begin(5445);
            BottomFunctionViewModel viewModel = createViewModel();
            ANRTrace.end(5445);
            return viewModel;
        }
    }

    /**
     * Same pattern, backing the public getEffectFunctionViewModel used to open the makeup tab on a
     * makeup route.
     */
    static final class EffectFunctionViewModelInitializer extends Lambda implements Function0 {
        final MakeupTransaction this$0;

        EffectFunctionViewModelInitializer(MakeupTransaction makeupTransaction) {
            super(0);
            this.this$0 = makeupTransaction;
        }

        @NonNull
        public final EffectFunctionViewModel createViewModel() {
            ANRTrace.begin(31751);
            EffectFunctionViewModel viewModel = (EffectFunctionViewModel) this.this$0.getViewModel(EffectFunctionViewModel.class);
            ANRTrace.end(31751);
            return viewModel;
        }

        @Override
        public Object invoke() {
            ANRTrace.begin(31750);
            EffectFunctionViewModel viewModel = createViewModel();
            ANRTrace.end(31750);
            return viewModel;
        }
    }

    // Reapplies a makeup material once its download finishes, if it is still the pending one.
    static final class MaterialDownloadSuccessCallback extends Lambda implements Function1 {
        /**
         * Enclosing transaction, used to reach its makeup and tips view models when a download
         * finishes.
         */
        final MakeupTransaction this$0;

        MaterialDownloadSuccessCallback(MakeupTransaction makeupTransaction) {
            super(1);
            this.this$0 = makeupTransaction;
        }

        @Override
        public Object invoke(Object o) {
            ANRTrace.begin(14663);
            invoke((MakeupMaterial) o);
            Unit unit = Unit.INSTANCE;
            ANRTrace.end(14663);
            return unit;
        }

        /**
         * A null material is ignored, and so is a material that is not equal to the current
         * pending wrapper, such as one the user moved away from while it downloaded.
         */
        public final void invoke(@Nullable MakeupMaterial material) {
            ANRTrace.begin(14663);
            if (material != null && Intrinsics.areEqual(material, this.this$0.getMakeupViewModel().getPendingWrapper())) {
                // Pending state is cleared before selecting, so the selection below does not find
                // the same material still marked as pending.
                this.this$0.getMakeupViewModel().clearPendingWrapper();
                this.this$0.getMakeupViewModel().setPendingWrapper(null);
                // The tip with the material name appears only when selectWrapperWithDefaults
                // returns true; a false result leaves the selection call as the only effect.
                if (MakeupViewModel.selectWrapperWithDefaults(this.this$0.getMakeupViewModel(), 0, material, false, true, false, 16, null)) {
                    this.this$0.getTipsViewModel().showTipData(material.getMaterialName(), true);
                }
            }
            ANRTrace.end(14663);
        }
    }

    /**
     * Each private getter reads its Lazy and casts the value; the first call on any getter
     * triggers that view model's lookup through its initializer.
     */
    private final MakeupViewModel getMakeupViewModel() {
        ANRTrace.begin(8627);
        MakeupViewModel value = (MakeupViewModel) this.makeupViewModel$delegate.getValue();
        ANRTrace.end(8627);
        return value;
    }

    private final ArGroupViewModel getArViewModel() {
        ANRTrace.begin(8628);
        ArGroupViewModel value = (ArGroupViewModel) this.arViewModel$delegate.getValue();
        ANRTrace.end(8628);
        return value;
    }

    private final BeautyFilterViewModel getFilterViewModel() {
        ANRTrace.begin(8629);
        BeautyFilterViewModel value = (BeautyFilterViewModel) this.filterViewModel$delegate.getValue();
        ANRTrace.end(8629);
        return value;
    }

    private final BpCameraViewModel getBpCameraViewModel() {
        ANRTrace.begin(8630);
        BpCameraViewModel value = (BpCameraViewModel) this.bpCameraViewModel$delegate.getValue();
        ANRTrace.end(8630);
        return value;
    }

    private final LookViewModel getLookViewModel() {
        ANRTrace.begin(8631);
        LookViewModel value = (LookViewModel) this.lookViewModel$delegate.getValue();
        ANRTrace.end(8631);
        return value;
    }

    private final TipsViewModel getTipsViewModel() {
        ANRTrace.begin(8632);
        TipsViewModel value = (TipsViewModel) this.tipsViewModel$delegate.getValue();
        ANRTrace.end(8632);
        return value;
    }

    private final CameraCaptureViewModel getCameraCaptureViewModel() {
        ANRTrace.begin(8633);
        CameraCaptureViewModel value = (CameraCaptureViewModel) this.cameraCaptureViewModel$delegate.getValue();
        ANRTrace.end(8633);
        return value;
    }

    /**
     * Public so other components can share this transaction's bottom bar view model instead of
     * looking it up again.
     */
    @NonNull
    public final BottomFunctionViewModel getBottomFunctionViewModel() {
        ANRTrace.begin(8634);
        BottomFunctionViewModel value = (BottomFunctionViewModel) this.bottomFunctionViewModel$delegate.getValue();
        ANRTrace.end(8634);
        return value;
    }

    @NonNull
    public final EffectFunctionViewModel getEffectFunctionViewModel() {
        ANRTrace.begin(8635);
        EffectFunctionViewModel value = (EffectFunctionViewModel) this.effectFunctionViewModel$delegate.getValue();
        ANRTrace.end(8635);
        return value;
    }

    @Override
    public void onEnter() {
        ANRTrace.begin(8638);
        ANRTrace.end(8638);
    }

    @Override
    public void onRouterEntity(@NonNull RouterEntity routerEntity) {
        // Every exit path calls ANRTrace.end with the same tag as begin, including the early
        // return below; any new return must do the same.
        ANRTrace.begin(8639);
        if (!Intrinsics.areEqual(RouterEntityKt.getType(routerEntity), "makeup")) {
            ANRTrace.end(8639);
            return;
        }
        // The effect panel and makeup tab are opened before any lookup, so they open even when the
        // routed material is not found.
        getBottomFunctionViewModel().setFunction(BottomFunction.EFFECT);
        getEffectFunctionViewModel().setEffectFunction(EffectFunction.Makeup);
        String content;
        String style;
        MakeupMaterialRepository makeupMaterialRepository;
        MakeupMaterial findMaterialByOnlineId;
        MakeupGroup findGroupByType;
        MakeupMaterial findMaterialByOnlineId2;
        // Content takes precedence over style. With non-empty content, content names the material
        // and style may pick a second one; style acts as the material id only when content is
        // empty. Example: content A, style B selects A, then B within A's makeup type; empty
        // content with style B selects only B.
        if (!TextUtils.isEmpty(RouterEntityKt.getContent(routerEntity))) {
            makeupMaterialRepository = MakeupMaterialRepository.INSTANCE;
            content = RouterEntityKt.getContent(routerEntity);
            findMaterialByOnlineId = makeupMaterialRepository.findMaterialByOnlineIdIgnoreGroup(content);
            if (findMaterialByOnlineId != null) {
                // When the material's type has a group, that group is opened first so the
                // selection happens inside it; with no group, the material is still selected.
                findGroupByType = makeupMaterialRepository.findGroupByType(findMaterialByOnlineId.getMakeupType());
                if (findGroupByType != null) {
                    getMakeupViewModel().selectMakeupGroup(findGroupByType, true);
                }
                // Index -1 is passed here, unlike the download callback, which passes 0.
                MakeupViewModel.selectWrapperWithDefaults(getMakeupViewModel(), -1, findMaterialByOnlineId, false, false, true, 8, null);
                style = RouterEntityKt.getStyle(routerEntity);
                // Only null is checked here, so an empty style string still reaches the lookup,
                // whereas the else branch below uses TextUtils.isEmpty.
                if (style != null) {
                    // The style id is searched together with the first material's makeup type, not
                    // across all groups as the content id was; a null result skips the second
                    // selection.
                    findMaterialByOnlineId2 = makeupMaterialRepository.findMaterialByOnlineId(findMaterialByOnlineId.getMakeupType(), style);
                    if (findMaterialByOnlineId2 != null) {
                        MakeupViewModel.selectWrapperWithDefaults(getMakeupViewModel(), -1, findMaterialByOnlineId2, false, false, true, 12, null);
                    }
                }
            }
        } else if (!TextUtils.isEmpty(RouterEntityKt.getStyle(routerEntity))) {
            makeupMaterialRepository = MakeupMaterialRepository.INSTANCE;
            content = RouterEntityKt.getStyle(routerEntity);
            findMaterialByOnlineId = makeupMaterialRepository.findMaterialByOnlineIdIgnoreGroup(content);
            if (findMaterialByOnlineId != null) {
                findGroupByType = makeupMaterialRepository.findGroupByType(findMaterialByOnlineId.getMakeupType());
                if (findGroupByType != null) {
                    getMakeupViewModel().selectMakeupGroup(findGroupByType, true);
                }
                MakeupViewModel.selectWrapperWithDefaults(getMakeupViewModel(), -1, findMaterialByOnlineId, false, false, true, 8, null);
            }
        }
        ANRTrace.end(8639);
    }

    @Override
    public int getBackPressedWeight() {
        ANRTrace.begin(8640);
        ANRTrace.end(8640);
        return 1;
    }

    @Override
    public boolean consumeBackPressed() {
        ANRTrace.begin(8637);
        getMakeupViewModel().clearPendingWrapper();
        // An open makeup group absorbs the press: closing it returns true, and the base class is
        // not consulted.
        if (getMakeupViewModel().hasSelectedGroup()) {
            getMakeupViewModel().setSelectedGroup(null);
            ANRTrace.end(8637);
            return true;
        }
        boolean consumed = super.consumeBackPressed();
        ANRTrace.end(8637);
        return consumed;
    }

    @Override
    public void initCover() {
        ANRTrace.begin(8636);
        getMakeupViewModel().switchBeautyMode(true);
        ((LiveData) getMakeupViewModel().getBeautyWrappersLive()).observe(getCoverGroup().getMActivity(), new Observer<SparseArray<MakeupMaterial>>() {
            // Handles a new beauty map in three steps: copy user edits into the default look, send
            // the map to the camera, and save it when the default look is current.
            public final void onBeautyWrappersChanged(SparseArray<MakeupMaterial> array) {
                ANRTrace.begin(36206);
                // Mirror the user's changes into the default look.
                if (getMakeupViewModel().getBeautyWrappersLive().isFromUser()) {
                    LookMaterial look = (LookMaterial) ((LiveData) getLookViewModel().getCurrentMaterial()).getValue();
                    if (look != null && look.isDefaultLook()) {
                        MakeupFilterState effectBean = look.getEffectBean();
                        if (effectBean != null) {
                            // The look's map is cleared and refilled rather than replaced, so the
                            // effect bean keeps its own SparseArray. Example: array {2:A, 5:B}
                            // leaves the look's items as exactly {2:A, 5:B}, with any earlier keys
                            // removed.
                            SparseArray beautyMaterials = effectBean.getMakeupItems();
                            if (beautyMaterials != null) {
                                beautyMaterials.clear();
                                int size = array.size();
                                for (int i = 0; i < size; i++) {
                                    beautyMaterials.put(array.keyAt(i), array.valueAt(i));
                                }
                            }
                        }
                    }
                }
                // Runs for every update, whether or not the user made it; the overlay map is read
                // at this moment and is null if that LiveData has no value yet.
                getBpCameraViewModel().applyMakeupMap(array,
                        (SparseArray) ((LiveData) getMakeupViewModel().getOverlayWrappersLive()).getValue());
                // Saving depends on isCurrentDefaultLook, not on the isFromUser check above, so
                // programmatic updates are also saved while the default look is current.
                if (getLookViewModel().isCurrentDefaultLook()) {
                    MakeupConfig.INSTANCE.saveMakeups(
                            (SparseArray) ((LiveData) getMakeupViewModel().getBeautyWrappersLive()).getValue());
                }
                ANRTrace.end(36206);
            }

            @Override
            public void onChanged(SparseArray<MakeupMaterial> array) {
                ANRTrace.begin(36205);
                onBeautyWrappersChanged(array);
                ANRTrace.end(36205);
            }
        });
        ((LiveData) getMakeupViewModel().getOverlayWrappersLive()).observe(getCoverGroup().getMActivity(), new Observer<SparseArray<MakeupMaterial>>() {
            public final void onOverlayWrappersChanged(SparseArray<MakeupMaterial> array) {
                ANRTrace.begin(36038);
                // A null overlay map is skipped entirely: no copy, no color push and no save.
                if (array != null) {
                    // Mirror the user's changes into the default look.
                    if (getMakeupViewModel().getOverlayWrappersLive().isFromUser()) {
                        LookMaterial look = (LookMaterial) ((LiveData) getLookViewModel().getCurrentMaterial()).getValue();
                        if (look != null && look.isDefaultLook()) {
                            MakeupFilterState effectBean = look.getEffectBean();
                            if (effectBean != null) {
                                // User edits go into the look's default makeup items, while the
                                // beauty observer copies into the makeup items, so the two maps
                                // are kept apart in the effect bean.
                                SparseArray overlayMaterials = effectBean.getDefaultMakeupItems();
                                if (overlayMaterials != null) {
                                    overlayMaterials.clear();
                                    int size = array.size();
                                    for (int i = 0; i < size; i++) {
                                        overlayMaterials.put(array.keyAt(i), array.valueAt(i));
                                    }
                                }
                            }
                        }
                    }
                    // Each entry is sent to the camera on its own with its key, so keys missing
                    // from the array get no call. Example: {3:C, 7:D} makes two calls,
                    // applyMakeupColor(3, C) and applyMakeupColor(7, D).
                    int size = array.size();
                    for (int i = 0; i < size; i++) {
                        int keyAt = array.keyAt(i);
                        MakeupMaterial material = array.valueAt(i);
                        getBpCameraViewModel().applyMakeupColor(keyAt, material);
                    }
                    // Colors are saved only while the current look is the default, matching how
                    // the beauty observer saves makeups.
                    if (getLookViewModel().isCurrentDefaultLook()) {
                        MakeupConfig.INSTANCE.saveColors(array);
                    }
                }
                ANRTrace.end(36038);
            }

            @Override
            public void onChanged(SparseArray<MakeupMaterial> array) {
                ANRTrace.begin(36037);
                onOverlayWrappersChanged(array);
                ANRTrace.end(36037);
            }
        });
        ((LiveData) getMakeupViewModel().getGroupStateLive()).observe(getCoverGroup().getMActivity(), new Observer<MakeupChange>() {
            public final void onMakeupChange(MakeupChange change) {
                ANRTrace.begin(4802);
                // A null change is ignored; for a non-null change, the look check below only adds
                // a style level update before the change is sent.
                if (change != null) {
                    LookMaterial look = (LookMaterial) ((LiveData) getLookViewModel().getCurrentMaterial()).getValue();
                    if (look != null) {
                        MakeupMaterial material = change.getMaterial();
                        // A look whose makeup is fully transparent is raised to full strength.
                        if (material.isApplied() && !look.isDefaultLook() && look.getEffectBean() != null) {
                            MakeupFilterState effectBean = look.getEffectBean();
                            // The raise happens only when the material is applied, the look is not
                            // the default, and its effect bean offset is 0; the camera gets level
                            // 100, and a pair of 100 and the look id is set on the look view
                            // model's pair events.
                            if (effectBean != null && effectBean.getOffset() == 0) {
                                getBpCameraViewModel().setStyleLevel(100);
                                ((MutableLiveData) getLookViewModel().getPairEvents())
                                        .setValue(new Pair<>(100, look.getId()));
                            }
                        }
                    }
                    // The makeup change is sent to the camera whether or not a look is selected.
                    getBpCameraViewModel().applyMakeupEntity(change.getMaterial(), change.getAlpha());
                }
                ANRTrace.end(4802);
            }

            @Override
            public void onChanged(MakeupChange change) {
                ANRTrace.begin(4801);
                onMakeupChange(change);
                ANRTrace.end(4801);
            }
        });
        ((LiveData) getCameraCaptureViewModel().getCameraCaptureModeEvent()).observe(getCoverGroup().getMActivity(), new Observer<Integer>() {
            public final void onCaptureModeChanged(Integer mode) {
                ANRTrace.begin(590);
                // Each capture mode value, including null, is passed straight to the makeup view
                // model.
                getMakeupViewModel().updateMakeupSource(mode);
                ANRTrace.end(590);
            }

            @Override
            public void onChanged(Integer mode) {
                ANRTrace.begin(589);
                onCaptureModeChanged(mode);
                ANRTrace.end(589);
            }
        });
        ((LiveData) getFilterViewModel().getSelectedFilter()).observe(getCoverGroup().getMActivity(), new Observer<Filter>() {
            public final void onFilterSelected(Filter filter) {
                ANRTrace.begin(38294);
                // Every selected filter, including null, is forwarded to the makeup view model
                // before the second observer below makes its own check.
                getMakeupViewModel().updateFilter(filter);
                ANRTrace.end(38294);
            }

            @Override
            public void onChanged(Filter filter) {
                ANRTrace.begin(38293);
                onFilterSelected(filter);
                ANRTrace.end(38293);
            }
        });
        ((LiveData) getFilterViewModel().getSelectedFilter()).observe(getCoverGroup().getMActivity(), new Observer<Filter>() {
            public final void onFilterSelected(Filter filter) {
                ANRTrace.begin(35807);
                if (filter != null) {
                    // A conflicting filter cancels makeup type 14 unless an AR effect is being applied.
                    boolean cancelMakeup = getMakeupViewModel().containsBeautyWrapper(14)
                            && FilterUtils.isHairConflictFilter(filter)
                            && getArViewModel().getApplyArEvent().getValue() == null;
                    if (cancelMakeup) {
                        // The tip text comes from the activity's string resources and is shown for
                        // 2000 ms. Entry 14 in the beauty wrappers is then set to null.
                        String string = ((Activity) getCoverGroup().getMActivity()).getString(ResSTRING.hair_cancel);
                        getTipsViewModel().showDurationTip(string, 2000L);
                        MakeupViewModel.putBeautyWrapperWithDefaults(getMakeupViewModel(), 14, null, false, 4, null);
                    }
                }
                ANRTrace.end(35807);
            }

            @Override
            public void onChanged(Filter filter) {
                ANRTrace.begin(35806);
                onFilterSelected(filter);
                ANRTrace.end(35806);
            }
        });
        MakeupMaterialRepository makeupMaterialRepository = MakeupMaterialRepository.INSTANCE;
        // The activity is passed as both arguments when observing download errors; successes go to
        // MaterialDownloadSuccessCallback, which applies a material only if it is still the
        // pending one.
        makeupMaterialRepository.getDownloadObserver().observeErrors(getCoverGroup().getMActivity(), getCoverGroup().getMActivity());
        makeupMaterialRepository.getDownloadObserver().successEvent().observeFunction(getCoverGroup().getMActivity(), new MaterialDownloadSuccessCallback(this));
        MakeupRepository makeupRepository = MakeupRepository.getInstance();
        ((LiveData) makeupRepository.getErrorLiveData()).observe(getCoverGroup().getMActivity(), new Observer<Boolean>() {
            public final void onError(Boolean error) {
                ANRTrace.begin(25703);
                // Only a true value opens the error dialog; false and null are ignored, and the
                // dialog is attached to the cover group's activity.
                if (error != null && error) {
                    CommonDialog.showErrorDialog(getCoverGroup().getMActivity());
                }
                ANRTrace.end(25703);
            }

            @Override
            public void onChanged(Boolean error) {
                ANRTrace.begin(25702);
                onError(error);
                ANRTrace.end(25702);
            }
        });
        ANRTrace.end(8636);
    }
}
