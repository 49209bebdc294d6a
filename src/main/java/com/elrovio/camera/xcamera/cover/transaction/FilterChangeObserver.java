/*
 * Reacts to each new Filter from a LiveData source and pushes it into the camera state.
 * applyFilter first updates the effect panel's suspend function. It then shows tips for a makeup
 * filter chosen while an effect runs or while a makeup material sits under key 14, and records the
 * filter on the current material state. A null filter is replaced by the active AR material's
 * filter or the default before use. The camera applies it at once when its filter info is loaded;
 * otherwise a FilterInfoLoader task carrying this observer and the filter is queued on
 * TaskExecutor.
 */
package com.elrovio.camera.xcamera.cover.transaction;

import android.app.Activity;
import android.util.SparseArray;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.elrovio.camera.animation.FilterUtils;
import com.elrovio.camera.xcamera.CameraSettings;
import com.elrovio.camera.xcamera.bean.FilterItem;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.suspend.EffectSuspendFunction;
import com.elrovio.camera.xcamera.cover.tips.TipsViewModel;
import com.elrovio.repository.child.makeup.MakeupMaterial;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.TaskExecutor;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.Filter;
import com.renvozo.template.bean.MakeupFilterState;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

/**
 * Holds only the owning FilterTransaction; every view model is fetched through its static ...Of
 * helpers on each use.
 */
final class FilterChangeObserver<T> implements Observer<Filter> {
    final FilterTransaction transaction;

    FilterChangeObserver(FilterTransaction filterTransaction) {
        this.transaction = filterTransaction;
    }

    public final void applyFilter(Filter filter) {
        ANRTrace.e(18570);
        // The suspend function changes only while the filter tab is selected: a null filter, id 0
        // or an oil-paint filter clears it, and any other filter sets it to Filter.
        boolean filterSelected = FilterTransaction.effectFunctionViewModelOf(transaction).isFilterSelected();
        if (filterSelected) {
            if (filter != null && filter.getFilterId() != 0 && !FilterUtils.isOilPaintFilter(filter)) {
                FilterTransaction.effectFunctionViewModelOf(transaction).setSuspendFunction(EffectSuspendFunction.Filter);
            } else {
                FilterTransaction.effectFunctionViewModelOf(transaction).setSuspendFunction(null);
            }
        }
        if (filter != null) {
            // A makeup filter chosen while an effect is running resets the beauty progress and
            // shows the hair_cancel tip for 2000 ms; cancellingFilter is filter when that holds,
            // else null.
            boolean cancelsEffect = FilterUtils.isMakeupFilter(filter)
                    && FilterTransaction.bpCameraViewModelOf(transaction).isEffectRunning();
            Filter cancellingFilter = cancelsEffect ? filter : null;
            if (cancellingFilter != null) {
                FilterTransaction.bpCameraViewModelOf(transaction).resetBeautyProgress();
                TipsViewModel tipsViewModel = FilterTransaction.tipsViewModelOf(transaction);
                String tip = ((Activity) transaction.getCoverGroup().getMActivity()).getString(ResSTRING.hair_cancel);
                tipsViewModel.showDurationTip(tip, 2000L);
            }
        }
        LiveData beautyWrappersLive = FilterTransaction.makeupViewModelOf(transaction).getBeautyWrappersLive();
        if (beautyWrappersLive != null) {
            SparseArray beautyWrappers = (SparseArray) beautyWrappersLive.getValue();
            if (beautyWrappers != null) {
                // Only the makeup material under key 14 is checked; if one is present and the new
                // filter is a makeup filter, the cur_filter_no_support_makeup tip is shown for
                // 2000 ms.
                MakeupMaterial makeupMaterial = (MakeupMaterial) beautyWrappers.get(14);
                if (makeupMaterial != null) {
                    MakeupMaterial conflictingMaterial = null;
                    if (FilterUtils.isMakeupFilter(filter)) {
                        conflictingMaterial = makeupMaterial;
                    }
                    if (conflictingMaterial != null) {
                        TipsViewModel tipsViewModel = FilterTransaction.tipsViewModelOf(transaction);
                        String tip = ResourceUtil.getString(ResSTRING.cur_filter_no_support_makeup);
                        tipsViewModel.showDurationTip(tip, 2000L);
                    }
                }
            }
        }
        // The observed value is stored before the null fallback below, so a null is stored as
        // null: on the settings when an AR material is active, else on the filter bean if one
        // exists.
        CameraSettings materialState = FilterTransaction.bpCameraViewModelOf(transaction).getMaterialState();
        if (materialState.getArMaterial() != null) {
            materialState.setFilter(filter);
        } else {
            MakeupFilterState filterBean = materialState.getFilterBean();
            if (filterBean != null) {
                filterBean.setFilter(filter);
            }
        }
        // Without a filter, fall back to the AR material's filter, then to the default one.
        if (filter == null) {
            ArMaterial arMaterial = FilterTransaction.bpCameraViewModelOf(transaction).getMaterialState().getArMaterial();
            if (arMaterial != null) {
                FilterItem arMaterialInfo = arMaterial.getArMaterialInfo();
                if (arMaterialInfo != null) {
                    filter = arMaterialInfo.getFilter();
                    if (filter == null) {
                        filter = FilterTransaction.filterViewModelOf(transaction).getDefaultFilter();
                    }
                } else {
                    filter = FilterTransaction.filterViewModelOf(transaction).getDefaultFilter();
                }
            } else {
                filter = FilterTransaction.filterViewModelOf(transaction).getDefaultFilter();
            }
        }
        if (filter.getFilterInfo() == null) {
            TaskExecutor.execute(new FilterInfoLoader(this, filter, "loadFilterPlist"));
        } else {
            FilterTransaction.bpCameraViewModelOf(transaction).applyFilter(filter);
        }
        ANRTrace.a(18570);
    }

    /**
     * applyFilter is public, so callers can run the same path without a LiveData change.
     */
    public void onChanged(Filter filter) {
        ANRTrace.e(18569);
        applyFilter(filter);
        ANRTrace.a(18569);
    }
}
