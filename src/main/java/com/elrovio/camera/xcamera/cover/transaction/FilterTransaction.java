/*
 * Wires the camera cover's filter selection to the view models around it, resolving them lazily.
 * initCover subscribes to their LiveData for the activity's lifecycle and forwards looks, AR
 * materials, capture modes, intensity changes, toasts, error codes and selections between them. A
 * filter router entry becomes either an immediate apply or a download, and the download-success
 * event selects the filter only when its id matches the stored router content. Selected-filter
 * changes go to FilterChangeObserver, which is given this transaction so helpers such as
 * FilterInfoLoader can reach the private view models through the static accessors.
 */
package com.elrovio.camera.xcamera.cover.transaction;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.elrovio.beautyfilter.NewBeautyFilterManager;
import com.elrovio.beautyfilter.NoStickLiveData;
import com.elrovio.beautyplus.router.RouterEntity;
import com.elrovio.beautyplus.router.RouterEntityKt;
import com.elrovio.camera.animation.FilterUtils;
import com.elrovio.camera.xcamera.BpCameraViewModel;
import com.elrovio.camera.xcamera.cover.AbsTransaction;
import com.elrovio.camera.xcamera.cover.CameraCaptureViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunction;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunctionViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.EffectFunction;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.EffectFunctionViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.BeautyFilterViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.FilterIndex;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.look.LookViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupViewModel;
import com.elrovio.camera.xcamera.cover.tips.TipsViewModel;
import com.elrovio.util.DeviceLevel;
import com.elrovio.util.MainThread2;
import com.elrovio.util.ResourceUtil;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.Filter;
import com.renvozo.template.bean.LookMaterial;
import com.res.provider.ResSTRING;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class FilterTransaction extends AbsTransaction {
    /**
     * Each Lazy wraps a getViewModel call that runs on the first getValue, so no view model is
     * looked up at construction; later calls reuse the same instance.
     */
    private final Lazy filterViewModel;
    private final Lazy makeupViewModel;
    private final Lazy lookViewModel;
    private final Lazy arViewModel;
    private final Lazy cameraCaptureViewModel;
    private final Lazy bottomFunctionViewModel;
    private final Lazy effectFunctionViewModel;
    private final Lazy tipsViewModel;
    private final Lazy bpCameraViewModel;
    private Filter pendingFilter;

    public FilterTransaction() {
        filterViewModel = LazyKt.lazy(() -> getViewModel(BeautyFilterViewModel.class));
        makeupViewModel = LazyKt.lazy(() -> getViewModel(MakeupViewModel.class));
        lookViewModel = LazyKt.lazy(() -> getViewModel(LookViewModel.class));
        arViewModel = LazyKt.lazy(() -> getViewModel(ArGroupViewModel.class));
        cameraCaptureViewModel = LazyKt.lazy(() -> getViewModel(CameraCaptureViewModel.class));
        bottomFunctionViewModel = LazyKt.lazy(() -> getViewModel(BottomFunctionViewModel.class));
        effectFunctionViewModel = LazyKt.lazy(() -> getViewModel(EffectFunctionViewModel.class));
        tipsViewModel = LazyKt.lazy(() -> getViewModel(TipsViewModel.class));
        bpCameraViewModel = LazyKt.lazy(() -> getViewModel(BpCameraViewModel.class));
    }

    /**
     * These static accessors expose the private lazy getters to other classes in the package;
     * FilterInfoLoader uses filterViewModelOf and bpCameraViewModelOf through the observer's
     * transaction.
     */
    public static final EffectFunctionViewModel effectFunctionViewModelOf(FilterTransaction transaction) {
        return transaction.getEffectFunctionViewModel();
    }

    public static final BeautyFilterViewModel filterViewModelOf(FilterTransaction transaction) {
        return transaction.getFilterViewModel();
    }

    public static final MakeupViewModel makeupViewModelOf(FilterTransaction transaction) {
        return transaction.getMakeupViewModel();
    }

    public static final TipsViewModel tipsViewModelOf(FilterTransaction transaction) {
        return transaction.getTipsViewModel();
    }

    public static final BottomFunctionViewModel bottomFunctionViewModelOf(FilterTransaction transaction) {
        return transaction.getBottomFunctionViewModel();
    }

    public static final BpCameraViewModel bpCameraViewModelOf(FilterTransaction transaction) {
        return transaction.getBpCameraViewModel();
    }

    private void showFilterTip(Filter filter) {
        if (filter == null) {
            return;
        }
        Activity mActivity = getCoverGroup().getMActivity();
        if (!FilterUtils.isFilterAllowed(getCameraCaptureViewModel().getCaptureMode(), filter)) {
            getTipsViewModel().showTipData(mActivity.getString(ResSTRING.unable_to_apply_special_filter), 2000);
            return;
        }
        if (FilterUtils.isOilPaintFilter(filter) && getCameraCaptureViewModel().isPhotoMode()) {
            getTipsViewModel().showTipData(mActivity.getString(ResSTRING.food_filter_tip), 2000);
            return;
        }
        if (FilterUtils.isSpecialFilter(filter)) {
            boolean isPhoneOfGood = DeviceLevel.isHighEnd() || DeviceLevel.isMidEnd();
            if (getBpCameraViewModel().isFrontFacing() && isPhoneOfGood) {
                getTipsViewModel().showTipData(mActivity.getString(ResSTRING.back_camera), 2000);
                return;
            }
            if (getBpCameraViewModel().isFrontFacing() && !isPhoneOfGood) {
                getTipsViewModel().showTipData(mActivity.getString(ResSTRING.back_better), 2000);
                return;
            }
            if (!getBpCameraViewModel().isFrontFacing() && !isPhoneOfGood) {
                getTipsViewModel().showTipData(mActivity.getString(ResSTRING.lag_occur), 2000);
                return;
            }
        }
    }

    /**
     * Does nothing unless the filter reports isDownloaded; otherwise the work is posted with
     * MainThread2.runOnMain, so callers on any thread get the view model updates there.
     */
    public final void applyFilter(@NonNull Filter filter) {
        if (filter.isDownloaded()) {
            MainThread2.runOnMain(new Runnable() {
                @Override
                public void run() {
                    // Opens the EFFECT bottom function and its Filter tab first, then applies the
                    // filter through the filter view model, all inside one main-thread runnable.
                    getBottomFunctionViewModel().setFunction(BottomFunction.EFFECT);
                    getEffectFunctionViewModel().setEffectFunction(EffectFunction.Filter);
                    getFilterViewModel().applyFilter(filter);
                }
            });
        }


    }

    /**
     * Handles only router entries of type "filter" whose content names a filter id. The filter is
     * applied at once when its internal or download state is 1; otherwise a download starts and
     * the success observer in initCover finishes the selection.
     */
    @Override
    public void handleRouterEntity(@NonNull RouterEntity routerEntity) {
        if (!"filter".equals(RouterEntityKt.getType(routerEntity))) {
            return;
        }
        String filterId = RouterEntityKt.getContent(routerEntity);
        if (filterId == null) {
            return;
        }
        NewBeautyFilterManager fManager = NewBeautyFilterManager.Companion.getInstance();
        int filterId2;
        // Content that is not an int falls back to id 101, so "abc" looks up filter 101 rather
        // than returning.
        try {
            filterId2 = Integer.parseInt(filterId);
        } catch (Exception e) {
            filterId2 = 101;
        }
        Filter filter = fManager.getFilter(filterId2);
        // A filter the view model reports as unavailable is treated like a missing one, so both
        // cases return here without touching the router entity.
        if (!getFilterViewModel().checkFilterAvailable(filter)) {
            filter = null;
        }
        if (filter == null) {
            return;
        }
        // Stops when the activity is finishing, before the router entity is stored or any download
        // starts.
        if (getCoverGroup().getMActivity().isFinishing()) {
            return;
        }
        // Stored before the branch so the download-success observer can compare the finished
        // filter's id with this entry's content.
        getFilterViewModel().setRouterEntity(routerEntity);
        if (filter.getInternalState() == 1 || filter.getDownloadState() == 1) {
            applyFilter(filter);
        } else {
            // Nothing here waits for the download; the filter is selected later by the
            // successEvent observer registered in initCover, once its id matches the stored router
            // content.
            pendingFilter = filter;
            fManager.downloadFilterInternal(true, filter, true, null);
        }
    }

    /**
     * Registers every observer with the activity as lifecycle owner, so each receives values only
     * while the activity is started or resumed and is removed when it is destroyed.
     */
    @Override
    public void initCover() {
        ((LiveData) getLookViewModel().getCurrentMaterial()).observe(getCoverGroup().getMActivity(), new Observer<LookMaterial>() {
            public final void handleLook(LookMaterial materia) {
                // Each look material, null included, is passed straight to the filter view model.
                getFilterViewModel().applyLookMaterial(materia);
            }

            public void onChanged(LookMaterial t) {
                handleLook(t);
            }
        });
        ((LiveData) getArViewModel().getSelectedMaterialLiveData()).observe(getCoverGroup().getMActivity(), new Observer<ArMaterial>() {
            public final void handleArMaterial(ArMaterial materia) {
                // AR material selections are forwarded the same way.
                getFilterViewModel().applyArMaterial(materia);
            }

            public void onChanged(ArMaterial t) {
                handleArMaterial(t);
            }
        });
        ((LiveData) getCameraCaptureViewModel().getCameraCaptureModeEvent()).observe(getCoverGroup().getMActivity(), new Observer<Integer>() {
            public final void handleMode(Integer mode) {
                BeautyFilterViewModel filterViewModel = getFilterViewModel();
                // The capture mode event value is forwarded unchanged to changeFilterMode.
                filterViewModel.changeFilterMode(mode);
            }

            public void onChanged(Integer t) {
                handleMode(t);
            }
        });
        ((LiveData) getFilterViewModel().getAlphaChangedFilter()).observe(getCoverGroup().getMActivity(), new Observer<Filter>() {
            public final void handleAlphaChanged(Filter filter) {
                // Re-applies the filter on the camera at its own user alpha, so an intensity
                // change takes effect without reselecting the filter.
                getBpCameraViewModel().applyFilterWithIntensity(filter, filter.getUserAlpha());
            }

            public void onChanged(Filter t) {
                handleAlphaChanged(t);
            }
        });
        ((LiveData) getFilterViewModel().getToastMessage()).observe(getCoverGroup().getMActivity(), new Observer<String>() {
            public final void handleToast(String it) {
                TipsViewModel tipsViewModel = getTipsViewModel();
                // Each toast string from the filter view model is shown as a tip for 2000 ms.
                tipsViewModel.showDurationTip(it, 2000L);
            }

            public void onChanged(String t) {
                handleToast(t);
            }
        });
        // Uses observeWithVersion on the NoStickLiveData rather than observe; onValue casts the
        // raw value to Boolean before handing it on.
        getFilterViewModel().getFilterEnabledLiveData().observeWithVersion(getCoverGroup().getMActivity(), new NoStickLiveData.VersionedObserver() {
            @Override
            public void onValue(Object var) {
                onEnabled((Boolean) var);
            }

            public void onEnabled(@Nullable Boolean enabled) {
                // Intrinsics.areEqual is null-safe, so only TRUE triggers the default filter
                // index; FALSE and null do nothing.
                if (Intrinsics.areEqual(enabled, Boolean.TRUE)) {
                    // mask 31: every argument takes its default value
                    BeautyFilterViewModel.applyFilterIndexDefault(getFilterViewModel(), null, false, false, false, false, 31, null);
                }
            }
        });
        ((LiveData) getFilterViewModel().getSelectedIndex()).observe(getCoverGroup().getMActivity(), new Observer<FilterIndex>() {
            public final void handleFilterIndex(FilterIndex index) {
                // Tips appear only for non-null selections whose LiveData is flagged isFromUser,
                // so selections not flagged as coming from the user show no tip.
                if (index != null && getFilterViewModel().getSelectedIndex().isFromUser()) {
                    // Slide direction comes from comparing positions: previous 5 and new 3 gives
                    // true, previous 3 and new 5 gives false, and equal positions give false.
                    boolean isSlideLeft = getFilterViewModel().getPreviousSelectPosition() > index.getSelectPosition();
                    // mask 4: the display duration takes its default value
                    getTipsViewModel().showFilterTip(index.getFilter(), index.getCategoryInfo() != null ? index.getCategoryInfo().getCategoryName() : null, getTipsViewModel().getFilterTipsData().getDuration(), isSlideLeft);
                }
            }

            public void onChanged(FilterIndex t) {
                handleFilterIndex(t);
            }
        });
        ((LiveData) getFilterViewModel().getSelectedFilter()).observe(getCoverGroup().getMActivity(), new FilterChangeObserver(this));
        // Listens for completed filter downloads from the shared manager. A finished filter is
        // selected only when its id, as a string, equals the router entry's content, so id 12
        // matches "12" but not "012". Nothing is selected when no router entity is stored.
        NewBeautyFilterManager.Companion.getInstance().getFilterDownloadLiveData().successEvent().observe(getCoverGroup().getMActivity(), new Observer<Filter>() {
            public final void handleSelectedFilter(Filter filter) {
                if (filter != null) {
                    Filter filterValue;
                    int id = filter.getFilterId();
                    RouterEntity routerEntity = getFilterViewModel().getRouterEntity();
                    if (Intrinsics.areEqual(String.valueOf(id), routerEntity != null ? RouterEntityKt.getContent(routerEntity) : null)) {
                        filterValue = filter;
                    } else {
                        filterValue = null;
                    }
                    if (filterValue != null) {
                        getFilterViewModel().selectFilterAutoPosition(filterValue, true);
                    }
                }
            }

            public void onChanged(Filter t) {
                handleSelectedFilter(t);
            }
        });
        ((LiveData) getFilterViewModel().getErrorCodeLiveData()).observe(getCoverGroup().getMActivity(), new Observer<Integer>() {
            // Maps error codes to dialogs: 1 shows the network error dialog, 2 the update dialog,
            // and 3 a message from the does_not_exist and ok strings; null and every other code
            // are ignored.
            public final void handleErrorCode(Integer errorCode) {
                if (errorCode != null) {
                    switch (errorCode) {
                        case 1:
                            CommonDialog.showNetworkErrorDialog(getCoverGroup().getMActivity());
                            return;
                        case 2:
                            CommonDialog.showUpdateDialog(getCoverGroup().getMActivity());
                            return;
                        case 3:
                            CommonDialog.showMessage(ResourceUtil.getString(ResSTRING.does_not_exist), ResourceUtil.getString(ResSTRING.ok));
                            return;

                    }
                }
            }

            public void onChanged(Integer t) {
                handleErrorCode(t);
            }
        });

    }

    /**
     * Removes the activity's observers from the filter-enabled LiveData, the same LiveData that
     * initCover's enabled handler was registered on.
     */
    @Override
    public void onEnter() {
        getFilterViewModel().getFilterEnabledLiveData().removeObservers(getCoverGroup().getMActivity());

    }

    /**
     * Each private getter below unwraps its Lazy field, triggering the getViewModel call on first
     * use and casting the shared result to the expected type.
     */
    private BeautyFilterViewModel getFilterViewModel() {
        BeautyFilterViewModel beautyFilterViewModel = (BeautyFilterViewModel) this.filterViewModel.getValue();
        return beautyFilterViewModel;
    }

    private MakeupViewModel getMakeupViewModel() {
        MakeupViewModel makeupViewModel = (MakeupViewModel) this.makeupViewModel.getValue();
        return makeupViewModel;
    }

    private LookViewModel getLookViewModel() {
        LookViewModel lookViewModel = (LookViewModel) this.lookViewModel.getValue();
        return lookViewModel;
    }

    private ArGroupViewModel getArViewModel() {
        ArGroupViewModel arGroupViewModel = (ArGroupViewModel) this.arViewModel.getValue();
        return arGroupViewModel;
    }

    private CameraCaptureViewModel getCameraCaptureViewModel() {
        CameraCaptureViewModel cameraCaptureViewModel = (CameraCaptureViewModel) this.cameraCaptureViewModel.getValue();
        return cameraCaptureViewModel;
    }

    private BottomFunctionViewModel getBottomFunctionViewModel() {
        BottomFunctionViewModel bottomFunctionViewModel = (BottomFunctionViewModel) this.bottomFunctionViewModel.getValue();
        return bottomFunctionViewModel;
    }

    private EffectFunctionViewModel getEffectFunctionViewModel() {
        EffectFunctionViewModel effectFunctionViewModel = (EffectFunctionViewModel) this.effectFunctionViewModel.getValue();
        return effectFunctionViewModel;
    }

    private TipsViewModel getTipsViewModel() {
        TipsViewModel tipsViewModel = (TipsViewModel) this.tipsViewModel.getValue();
        return tipsViewModel;
    }

    private BpCameraViewModel getBpCameraViewModel() {
        BpCameraViewModel bpCameraViewModel = (BpCameraViewModel) this.bpCameraViewModel.getValue();
        return bpCameraViewModel;
    }
}
