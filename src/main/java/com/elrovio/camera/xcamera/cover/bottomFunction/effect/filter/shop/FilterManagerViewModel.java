/*
 * Builds the flat list shown by the filter manager screen and exposes it and two single-filter
 * events as NoStickLiveData. loadFilterList walks the visible categories from the shared filter
 * manager and emits one list in which each non-empty group is preceded by a title Filter. The
 * deleteMode flag is read only by loadFilterList, so setDeleteMode should come before the load it
 * is meant to affect. hasFilters reports whether the favorites group has content, independent of
 * the loaded list.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.elrovio.beautyfilter.FilterCategoryEntity;
import com.elrovio.beautyfilter.NewBeautyFilterManager;
import com.elrovio.beautyfilter.NoStickLiveData;
import com.elrovio.util.ResourceUtil;
import com.renvozo.template.bean.Filter;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class FilterManagerViewModel extends AndroidViewModel {
    
    /**
     * Each of the three events is created by its initializer on first access, not in the
     * constructor.
     */
    @NonNull
    private final Lazy filterDataEvent;
    
    @NonNull
    private final Lazy filterCollectedEvent;
    
    @NonNull
    private final Lazy filterRemoveEvent;
    
    /**
     * Passed inverted to getFiltersInCategory for ordinary categories. It has no effect on the
     * recommended or favorites groups.
     */
    private boolean deleteMode;
    
    
    public FilterManagerViewModel(@NonNull Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.filterDataEvent = LazyKt.lazy(FilterManagerViewModelFilterDataEventInitializer.INSTANCE);
        this.filterCollectedEvent = LazyKt.lazy(FilterManagerViewModelFilterCollectedEventInitializer.INSTANCE);
        this.filterRemoveEvent = LazyKt.lazy(FilterManagerViewModelFilterRemoveEventInitializer.INSTANCE);
    }
    
    @NonNull
    public final NoStickLiveData<List<Filter>> getFilterDataEvent() {
        ANRTrace.begin(17987);
        NoStickLiveData<List<Filter>> liveData = (NoStickLiveData<List<Filter>>) this.filterDataEvent.getValue();
        ANRTrace.end(17987);
        return liveData;
    }
    
    @NonNull
    public final NoStickLiveData<Filter> getFilterCollectedEvent() {
        ANRTrace.begin(17988);
        NoStickLiveData<Filter> liveData = (NoStickLiveData<Filter>) this.filterCollectedEvent.getValue();
        ANRTrace.end(17988);
        return liveData;
    }
    
    @NonNull
    public final NoStickLiveData<Filter> getFilterRemoveEvent() {
        ANRTrace.begin(17989);
        NoStickLiveData<Filter> liveData = (NoStickLiveData<Filter>) this.filterRemoveEvent.getValue();
        ANRTrace.end(17989);
        return liveData;
    }
    
    public final boolean isDeleteMode() {
        ANRTrace.begin(17990);
        boolean mode = deleteMode;
        ANRTrace.end(17990);
        return mode;
    }
    
    
    public final void setDeleteMode(boolean mode) {
        ANRTrace.begin(17991);
        deleteMode = mode;
        ANRTrace.end(17991);
    }
    
    /**
     * Emits a fresh list on every call, so observers receive a full replacement rather than a
     * partial change.
     */
    public final void loadFilterList() {
        ANRTrace.begin(17992);
        List dataList = (List) (new ArrayList());
        
        // Groups appear in the order getVisibleCategories returns them.
        for (Object categoryObject : NewBeautyFilterManager.Companion.getInstance().getVisibleCategories()) {
            FilterCategoryEntity category = (FilterCategoryEntity) categoryObject;
            Collection filters;
            Filter filter;
            // each non-empty group is preceded by a title item with id -109
            switch (category.getCategoryId()) {
                // Category ids -2 and -1 take their filters from dedicated manager calls, and
                // every other id is looked up by category id.
                case -2:
                    filters = NewBeautyFilterManager.Companion.getInstance().getRecommendFilters();
                    if (!filters.isEmpty()) {
                        filter = new Filter();
                        filter.setFilterId(-109);
                        filter.setFilterNewName(ResourceUtil.getString(ResSTRING.filter_recommend));
                        dataList.add(filter);
                        // The group is filled from Filter.Companion.copyList with argument 1 here
                        // and 2 for favorites, rather than from the returned filters themselves.
                        dataList.addAll(Filter.Companion.copyList((List) filters, 1));
                    }
                    break;
                case -1:
                    // Called with the same arguments that hasFilters uses.
                    filters = NewBeautyFilterManager.getCollectedFilters$default(NewBeautyFilterManager.Companion.getInstance(), false, 1, null);
                    if (!filters.isEmpty()) {
                        filter = new Filter();
                        filter.setFilterId(-109);
                        filter.setFilterNewName(ResourceUtil.getString(ResSTRING.favorites));
                        dataList.add(filter);
                        dataList.addAll(Filter.Companion.copyList((List) filters, 2));
                    }
                    break;
                default:
                    filters = NewBeautyFilterManager.Companion.getInstance().getFiltersInCategory(category.getCategoryId(), !this.deleteMode);
                    if (!filters.isEmpty()) {
                        filter = new Filter();
                        filter.setFilterId(-109);
                        filter.setFilterNewName(category.getCategoryName());
                        dataList.add(filter);
                        // Unlike the two special groups, this one adds the returned Filter objects
                        // themselves, so the reset below also changes those same instances.
                        dataList.addAll((Collection) filters);
                    }
            }
        }
        
        // Clears the delete state on every item, including title rows, so the newly loaded list
        // never starts with items marked for deletion.
        Iterator filterIterator = dataList.iterator();
        while (filterIterator.hasNext()) {
            Filter it = (Filter) filterIterator.next();
            it.setDeleteState(false);
        }
        
        // The list is emitted only after every group has been added and every delete state reset.
        this.getFilterDataEvent().setValue(dataList);
        ANRTrace.end(17992);
    }
    
    
    /**
     * Returns true only when the favorites list is non-empty. Recommended filters and regular
     * categories are not counted.
     */
    public final boolean hasFilters() {
        ANRTrace.begin(17993);
        boolean result;
        if (((Collection) NewBeautyFilterManager.getCollectedFilters$default(NewBeautyFilterManager.Companion.getInstance(), false, 1, null)).isEmpty()) {
            result = false;
            ANRTrace.end(17993);
            return result;
        }
        
        result = true;
        ANRTrace.end(17993);
        return result;
    }
    
}
