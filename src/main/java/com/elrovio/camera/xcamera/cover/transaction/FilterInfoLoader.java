/*
 * Loads a filter's info through FilterMakeupLoader and attaches it to the filter. It then either
 * applies the filter on the camera view model or, when its material is not available, sets
 * download state 0 and persists it, reaching both view models through the observer's
 * FilterTransaction.
 */
package com.elrovio.camera.xcamera.cover.transaction;

import com.elrovio.camera.animation.FilterUtils;
import com.elrovio.camera.xcamera.bean.FilterInfo;
import com.elrovio.camera.xcamera.util.FilterMakeupLoader;
import com.elrovio.util.NamedTask;
import com.renvozo.template.bean.Filter;

public final class FilterInfoLoader extends NamedTask {
    final FilterChangeObserver observer;
    final Filter filter;

    /**
     * Package-private; the name string goes to NamedTask, and the observer supplies the
     * transaction whose view models execute uses.
     */
    FilterInfoLoader(FilterChangeObserver filterChangeObserver, Filter filter2, String str) {
        super(str);
        this.observer = filterChangeObserver;
        this.filter = filter2;
    }

    @Override
    public void execute() {
        FilterInfo filterInfo = FilterMakeupLoader.INSTANCE.loadFilterInfo(this.filter);
        this.filter.setFilterInfo(filterInfo);
        if (FilterUtils.isMaterialAvailable(this.filter)) {
            FilterTransaction.bpCameraViewModelOf(this.observer.transaction).applyFilter(this.filter);
            return;
        }
        this.filter.setDownloadState(0);
        FilterTransaction.filterViewModelOf(this.observer.transaction).persistFilter(this.filter);
    }
}
