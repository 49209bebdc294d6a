/*
 * Describes a filter layer: a filter, an integer alpha that defaults to 0, and a layer type that
 * starts at 5. The copy constructor takes the filter and alpha from another layer. When that layer
 * is null, it falls back to the manager's original filter and an alpha of 0.
 */
package com.elrovio.studio.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyfilter.NewBeautyFilterManager;
import com.elrovio.camera.animation.FilterUtils;
import com.renvozo.template.bean.Filter;

public final class FilterLayerInfo extends BaseLayerInfo {

    private int alpha;

    @NonNull
    private Filter filter;

    private int layerType = 5;

    @NonNull
    public final Filter getFilter() {
        return filter;
    }

    public final int getLayerType() {
        return layerType;
    }

    /**
     * Pro is decided by whether FilterUtils reports the filter's id as downloadable.
     */
    @Override
    public boolean isNeedPro() {
        return FilterUtils.isFilterIdDownloadable(filter.getFilterId());
    }

    public final void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public final void setFilter(@NonNull Filter filter) {
        this.filter = filter;
    }

    public final void setLayerType(int layerType) {
        this.layerType = layerType;
    }

    public final int getAlpha() {
        return alpha;
    }

    public FilterLayerInfo(@NonNull Filter filter) {
        this.filter =filter;
    }

    /**
     * Only filter and alpha are copied; layerType keeps its initial value of 5 whatever the source
     * layer held.
     */
    public FilterLayerInfo(@Nullable FilterLayerInfo other) {
        if (other != null && other.filter != null) {
            filter = other.filter;
        }else {
            Filter defaultFilter = NewBeautyFilterManager.Companion.getInstance().getOriFilter();
            filter = defaultFilter;
        }
        if (other != null) {
            alpha = other.alpha;
        }else {
            alpha = 0;
        }
    }

}
