/*
 * Holds the state of a filter store screen in an Android ViewModel: a selected index, the latest
 * list of filter categories, and seven lazily created LiveData event channels exposed through
 * getters. refreshCategories reads the unpinned categories from NewBeautyFilterManager, drops
 * empty ones, keeps the result and publishes it on the tag data event. The other channels are only
 * created and returned here. No method in this class posts to them, so their values come from
 * callers that hold the getters.
 */
package com.elrovio.store.filter;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.beautyfilter.FilterCategoryEntity;
import com.elrovio.beautyfilter.NewBeautyFilterManager;
import com.elrovio.beautyfilter.NoStickLiveData;
import com.renvozo.template.bean.FilterGroup;
import com.res.ANRTrace;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class FilterStoreViewModel extends AndroidViewModel {
    /**
     * Last list built by refreshCategories, and null until that runs. The same instance is posted
     * to the tag data event, so observers and this field share one list object.
     */
    private ArrayList<FilterCategoryEntity> categories;
    /**
     * Starts at -1 until setSelectedIndex is called. The setter stores any int unchanged, and only
     * the getter reads it in this class.
     */
    private int selectedIndex = -1;

    public final int getSelectedIndex() {
        ANRTrace.begin(21808);
        int index = selectedIndex;
        ANRTrace.end(21808);
        return index;
    }

    public final void setSelectedIndex(int i) {
        ANRTrace.begin(21809);
        this.selectedIndex = i;
        ANRTrace.end(21809);
    }

    /**
     * Created on the first getTagDataEvent call by a singleton initializer. Every later call
     * returns that same LiveData, so observers registered before or after refreshCategories watch
     * one object.
     */
    @NonNull
    private final Lazy tagDataEvent = LazyKt.lazy(FilterStoreViewModelTagDataEventInitializer.INSTANCE);

    @NonNull
    public final MutableLiveData<ArrayList<FilterCategoryEntity>> getTagDataEvent() {
        ANRTrace.begin(21810);
        MutableLiveData value = (MutableLiveData) this.tagDataEvent.getValue();
        ANRTrace.end(21810);
        return value;
    }

    @NonNull
    private final Lazy uiReplyEvent = LazyKt.lazy(FilterStoreViewModelUiReplyEventInitializer.INSTANCE);

    @NonNull
    public final MutableLiveData<Integer> getUiReplyEvent() {
        ANRTrace.begin(21811);
        MutableLiveData value = (MutableLiveData) this.uiReplyEvent.getValue();
        ANRTrace.end(21811);
        return value;
    }

    @NonNull
    private final Lazy toSubscribeEvent = LazyKt.lazy(FilterStoreViewModelToSubscribeEventInitializer.INSTANCE);

    @NonNull
    public final MutableLiveData<Boolean> getToSubscribeEvent() {
        ANRTrace.begin(21812);
        MutableLiveData value = (MutableLiveData) this.toSubscribeEvent.getValue();
        ANRTrace.end(21812);
        return value;
    }

    @NonNull
    private final Lazy subscribeResultEvent = LazyKt.lazy(FilterStoreViewModelSubscribeResultEventInitializer.INSTANCE);

    @NonNull
    public final MutableLiveData<Boolean> getSubscribeResultEvent() {
        ANRTrace.begin(21813);
        MutableLiveData value = (MutableLiveData) this.subscribeResultEvent.getValue();
        ANRTrace.end(21813);
        return value;
    }

    @NonNull
    private final Lazy shopDetailEvent = LazyKt.lazy(FilterStoreViewModelShopDetailEventInitializer.INSTANCE);

    @NonNull
    public final MutableLiveData<FilterGroup> getShopDetailEvent() {
        ANRTrace.begin(21814);
        MutableLiveData value = (MutableLiveData) this.shopDetailEvent.getValue();
        ANRTrace.end(21814);
        return value;
    }

    @NonNull
    private final Lazy dataChangeEvent = LazyKt.lazy(FilterStoreViewModelDataChangeEventInitializer.INSTANCE);

    @NonNull
    public final NoStickLiveData<Boolean> getDataChangeEvent() {
        ANRTrace.begin(21815);
        NoStickLiveData value = (NoStickLiveData) this.dataChangeEvent.getValue();
        ANRTrace.end(21815);
        return value;
    }

    @NonNull
    private final Lazy closeEvent = LazyKt.lazy(FilterStoreViewModelCloseEventInitializer.INSTANCE);

    @NonNull
    public final NoStickLiveData<Boolean> getCloseEvent() {
        ANRTrace.begin(21816);
        NoStickLiveData value = (NoStickLiveData) this.closeEvent.getValue();
        ANRTrace.end(21816);
        return value;
    }

    /**
     * Publishes with LiveData.setValue, which runs synchronously and is only allowed on the main
     * thread, so callers must invoke this there.
     */
    public final void refreshCategories() {
        ANRTrace.begin(21817);
        // Copies the manager's list so that iterator.remove below prunes only the copy. Example:
        // unpinned ids [3, -6, 8], where 3 and -6 have no visible filters, leave [-6, 8].
        ArrayList categoryDataSource = new ArrayList(NewBeautyFilterManager.Companion.getInstance().getUnpinnedCategories());
        Iterator iterator = categoryDataSource.iterator();
        Intrinsics.checkNotNullExpressionValue(iterator, "categoryDataSource.iterator()");
        while (iterator.hasNext()) {
            Object next = iterator.next();
            Intrinsics.checkNotNullExpressionValue(next, "iterator.next()");
            FilterCategoryEntity category = (FilterCategoryEntity) next;
            // Categories -5, -6 and -7 are always kept; others only when they contain filters
            if ((category.getCategoryId() != -6 && category.getCategoryId() != -7 && category.getCategoryId() != -5) && NewBeautyFilterManager.Companion.getInstance().getVisibleFilterCount(category.getCategoryId()) <= 0) {
                iterator.remove();
            }
        }
        this.categories = categoryDataSource;
        getTagDataEvent().setValue(this.categories);
        ANRTrace.end(21817);
    }

    public FilterStoreViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Only enforces a non-null source, throwing through the Kotlin intrinsic otherwise. obj is not
     * read.
     */
    public final void checkSource(@Nullable Object obj, @NonNull String source) {
        ANRTrace.begin(21818);
        Intrinsics.checkNotNullParameter(source, "source");
        ANRTrace.end(21818);
    }
}
