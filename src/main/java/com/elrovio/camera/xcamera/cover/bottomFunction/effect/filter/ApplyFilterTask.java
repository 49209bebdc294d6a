/*
 * Decides whether a filter id can be applied and applies it, or rejects it through the presenter.
 * Ids found in the presenter's filter list resolve to a position and a tail filter and are
 * selected in place. Ids not in the list are looked up in the NewBeautyFilterManager singleton and
 * applied through a fresh FilterIndex. A rejection either toasts and publishes the position at
 * once (id in the list) or reapplies the current index and hands the toast and position to
 * ApplyFilterFallback 500 ms later (id not in the list).
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter;

import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyfilter.NewBeautyFilterManager;
import com.elrovio.camera.animation.FilterUtils;
import com.elrovio.util.MainThread2;
import com.elrovio.util.ResourceUtil;
import com.renvozo.template.bean.Filter;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

final class ApplyFilterTask implements Runnable{
    final BeautyFilterViewModel presenter;
    final int filterId;
    final boolean applyFilter;

    ApplyFilterTask(BeautyFilterViewModel presenter, int filterId, boolean applyFilter) {
        this.presenter = presenter;
        this.filterId = filterId;
        this.applyFilter = applyFilter;
    }

    @Override
    public final void run() {
        ANRTrace.e(6465);
        // The branch depends only on whether the id is present in the list, not on whether the
        // filter can be applied.
        if (presenter.getFilterList().containsFilterId(filterId)) {
            int position = presenter.getFilterList().getPosition(filterId);
            Filter filter = presenter.getFilterList().findTailFilter(filterId);
            // Both conditions must hold: with applyFilter false, even an allowed filter takes the
            // rejection branch.
            if (FilterUtils.isFilterAllowed(presenter.getFilterMode(), filter) && applyFilter) {
                presenter.reportFilterClick(filter, true);
                presenter.selectFilterAtPosition(position, filter, true);
            } else {
                // The toast appears only in selfie mode, but the position below is published in
                // every mode.
                if (presenter.getSelfieMode()) {
                    presenter.getToastMessage().setValue(ResourceUtil.getString(ResSTRING.unable_to_apply_special_filter));
                }
                presenter.getClassPositionLiveData().setValue(position);
            }
        } else {
            Filter filter = NewBeautyFilterManager.Companion.getInstance().getFilter(filterId);
            if (FilterUtils.isFilterAllowed(presenter.getFilterMode(), filter) && applyFilter) {
                FilterIndex index = new FilterIndex();
                index.setFilterId(filterId);
                // The filter has no row in the list, so both selection positions are
                // RecyclerView.NO_POSITION (-1).
                index.setSelectPosition(RecyclerView.NO_POSITION, RecyclerView.NO_POSITION, 1);
                // Only the index is passed; the four flags keep their defaults (true, true, true, false)
                presenter.applyFilterIndex(index, true, true, true, false);
                // The filter is applied before the click is reported, the reverse of the in-list
                // branch above.
                presenter.reportFilterClick(filter, true);
            } else {
                // Every argument keeps its default: the current index, rebuilt and synced
                presenter.applyFilterIndex();
                // The position is read here, when the fallback is scheduled, not when it runs 500
                // ms later.
                MainThread2.postToMainDelayed(new ApplyFilterFallback(this, presenter.getFilterList().getPosition(filterId)), 500L);
            }
        }
        ANRTrace.a(6465);
    }
}
