/*
 * Produces the MutableLiveData that carries the filter store's category list, packaged as a Kotlin
 * Function0 for lazy creation. invoke forwards to provide, which allocates the holder, and the
 * fieldless INSTANCE is reused by all callers.
 */
package com.elrovio.store.filter;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.beautyfilter.FilterCategoryEntity;
import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

/**
 * Factory for the category list event, which refreshCategories fills. The holder starts with no
 * value until the first refresh.
 */
final class FilterStoreViewModelTagDataEventInitializer extends Lambda implements Function0 {
    public static final FilterStoreViewModelTagDataEventInitializer INSTANCE;

    static {
        ANRTrace.begin(3556);
        INSTANCE = new FilterStoreViewModelTagDataEventInitializer();
        ANRTrace.end(3556);
    }

    FilterStoreViewModelTagDataEventInitializer() {
        super(0);
    }

    @NonNull
    public final MutableLiveData<ArrayList<FilterCategoryEntity>> provide() {
        ANRTrace.begin(3555);
        // Holds an ArrayList of FilterCategoryEntity once set; before that, getValue returns null
        // and observers are not called.
        MutableLiveData data = new MutableLiveData();
        ANRTrace.end(3555);
        return data;
    }

    @Override
    public Object invoke() {
        ANRTrace.begin(3554);
        MutableLiveData data = provide();
        ANRTrace.end(3554);
        return data;
    }
}
