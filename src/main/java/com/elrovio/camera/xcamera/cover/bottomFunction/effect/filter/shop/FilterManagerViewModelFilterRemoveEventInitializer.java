/*
 * Provides a new NoStickLiveData of Filter for removal events on each invoke, from a single shared
 * instance.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop;

import androidx.annotation.NonNull;

import com.elrovio.beautyfilter.NoStickLiveData;
import com.renvozo.template.bean.Filter;
import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory for the filter-removed event, used lazily by FilterManagerViewModel; each call makes a
 * new NoStickLiveData.
 */
final class FilterManagerViewModelFilterRemoveEventInitializer extends Lambda implements Function0 {
    public static final FilterManagerViewModelFilterRemoveEventInitializer INSTANCE;

    FilterManagerViewModelFilterRemoveEventInitializer() {
        // Lambda takes the arity, here 0 as Function0 requires.
        super(0);
    }

    @NonNull
    @Override
    public final NoStickLiveData<Filter> invoke() {
        ANRTrace.begin(29100);
        // Each call returns its own object, so removal events stay with the view model that owns
        // them.
        NoStickLiveData<Filter> liveData = new NoStickLiveData<>();
        ANRTrace.end(29100);
        return liveData;
    }
    
    static {
        ANRTrace.begin(29101);
        // A single shared instance; it has no state, so all view models can use it.
        INSTANCE = new FilterManagerViewModelFilterRemoveEventInitializer();
        ANRTrace.end(29101);
    }
}
