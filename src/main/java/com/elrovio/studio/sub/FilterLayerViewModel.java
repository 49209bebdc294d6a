/*
 * Keeps the editing state of one filter layer: a baseline, the live layer, a draft that edits go
 * to, and a LiveData flag for whether a filter is applied. commitLayer sets all three layers at
 * once and comes first. updateHasChanges acts only once a draft exists. revertLayer copies filter
 * and alpha from the baseline into the draft and clears the flag.
 */
package com.elrovio.studio.sub;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.studio.bean.FilterLayerInfo;
import com.renvozo.template.bean.Filter;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

public final class FilterLayerViewModel extends AndroidViewModel {
    @NonNull
    private final MutableLiveData<Boolean> hasChanges = new MutableLiveData<>();
    @Nullable
    private FilterLayerInfo originalLayer;

    @Nullable
    private FilterLayerInfo draftLayer;
    @Nullable
    private FilterLayerInfo currentLayer;

    @Nullable
    public final FilterLayerInfo getOriginalLayer() {
        ANRTrace.begin(2329);
        FilterLayerInfo filterLayerInfo = this.originalLayer;
        ANRTrace.end(2329);
        return filterLayerInfo;
    }

    public final void setOriginalLayer(@Nullable FilterLayerInfo filterLayerInfo) {
        ANRTrace.begin(2330);
        this.originalLayer = filterLayerInfo;
        ANRTrace.end(2330);
    }

    @Nullable
    public final FilterLayerInfo getDraftLayer() {
        ANRTrace.begin(2333);
        FilterLayerInfo filterLayerInfo = this.draftLayer;
        ANRTrace.end(2333);
        return filterLayerInfo;
    }

    public final void setDraftLayer(@Nullable FilterLayerInfo filterLayerInfo) {
        ANRTrace.begin(2334);
        this.draftLayer = filterLayerInfo;
        ANRTrace.end(2334);
    }

    @NonNull
    public final MutableLiveData<Boolean> getHasChangesLiveData() {
        ANRTrace.begin(2335);
        MutableLiveData<Boolean> mutableLiveData = this.hasChanges;
        ANRTrace.end(2335);
        return mutableLiveData;
    }

    @Nullable
    public final FilterLayerInfo getCurrentLayer() {
        ANRTrace.begin(2331);
        FilterLayerInfo filterLayerInfo = this.currentLayer;
        ANRTrace.end(2331);
        return filterLayerInfo;
    }

    public final void setCurrentLayer(@Nullable FilterLayerInfo filterLayerInfo) {
        ANRTrace.begin(2332);
        this.currentLayer = filterLayerInfo;
        ANRTrace.end(2332);
    }

    public final boolean hasCurrentLayer() {
        ANRTrace.begin(2340);
        boolean hasLayer = this.currentLayer != null;
        ANRTrace.end(2340);
        return hasLayer;
    }

    /**
     * Commits null in place of the given layer when bit 0 of mask is set.
     */
    public static void commitLayer$default(FilterLayerViewModel viewModel, FilterLayerInfo filterLayerInfo, int mask, Object marker) {
        ANRTrace.begin(2337);
        if ((mask & 1) != 0) {
            filterLayerInfo = null;
        }
        viewModel.commitLayer(filterLayerInfo);
        ANRTrace.end(2337);
    }

    /**
     * A null argument leaves currentLayer null, so hasCurrentLayer returns false. draftLayer still
     * gets a new FilterLayerInfo built from null, so updateHasChanges still runs.
     */
    @UiThread
    public final void commitLayer(@Nullable FilterLayerInfo filterLayerInfo) {
        ANRTrace.begin(2336);
        this.originalLayer = new FilterLayerInfo(filterLayerInfo);
        this.currentLayer = filterLayerInfo;
        if (filterLayerInfo == null) {
            filterLayerInfo = new FilterLayerInfo(filterLayerInfo);
        }
        this.draftLayer = filterLayerInfo;
        ANRTrace.end(2336);
    }

    /**
     * Publishes whether a filter is given, not whether it differs from the baseline, and writes
     * only on a change. With the flag TRUE, a non-null filter does nothing and null sets FALSE.
     */
    public final void updateHasChanges(@Nullable Filter filter) {
        ANRTrace.begin(2338);
        Boolean value = this.hasChanges.getValue();
        if (this.draftLayer != null) {
            boolean hasFilter = filter != null;
            if (!Intrinsics.areEqual(value, Boolean.valueOf(hasFilter))) {
                this.hasChanges.setValue(Boolean.valueOf(hasFilter));
            }
        }
        ANRTrace.end(2338);
    }

    /**
     * The draft keeps its identity, so after a non-null commit currentLayer is reverted too. The
     * flag is cleared even when there is no draft or no baseline.
     */
    public final void revertLayer() {
        ANRTrace.begin(2339);
        FilterLayerInfo filterLayerInfo = this.draftLayer;
        if (filterLayerInfo != null) {
            FilterLayerInfo filterLayerInfo2 = this.originalLayer;
            if (filterLayerInfo2 != null) {
                filterLayerInfo.setFilter(filterLayerInfo2.getFilter());
                filterLayerInfo.setAlpha(filterLayerInfo2.getAlpha());
            }
        }
        this.hasChanges.setValue(Boolean.FALSE);
        ANRTrace.end(2339);
    }

    public FilterLayerViewModel(@NonNull Application application) {
        super(application);
        Intrinsics.checkParameterIsNotNull(application, "application");
    }
}
