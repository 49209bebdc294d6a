/*
 * Provides a new NoStickLiveData of Filter on each invoke, from a single shared instance.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop;

import androidx.annotation.NonNull;

import com.elrovio.beautyfilter.NoStickLiveData;
import com.renvozo.template.bean.Filter;
import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory for the filter-collected event, used lazily by FilterManagerViewModel; each call makes a
 * new NoStickLiveData.
 */
final class FilterManagerViewModelFilterCollectedEventInitializer extends Lambda implements Function0 {
    
    public static final FilterManagerViewModelFilterCollectedEventInitializer INSTANCE;
    
    FilterManagerViewModelFilterCollectedEventInitializer() {
        // The arity passed to Lambda is 0, matching Function0.invoke with no arguments.
        super(0);
    }
    
    @NonNull
    @Override
    public final NoStickLiveData<Filter> invoke() {
        ANRTrace.begin(19167);
        // Each call builds a separate object, so one view model's collected events never reach
        // another view model's listeners.
        NoStickLiveData<Filter> liveData = new NoStickLiveData<>();
        ANRTrace.end(19167);
        return liveData;
    }
    
    static {
        ANRTrace.begin(19168);
        // A single shared instance; it has no state, so all view models can use it.
        INSTANCE = new FilterManagerViewModelFilterCollectedEventInitializer();
        ANRTrace.end(19168);
    }
}
