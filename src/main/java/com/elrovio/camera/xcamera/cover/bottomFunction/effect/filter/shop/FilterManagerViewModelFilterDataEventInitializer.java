/*
 * Provides a new NoStickLiveData of a Filter list on each invoke, from a single shared instance.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop;

import androidx.annotation.NonNull;

import com.elrovio.beautyfilter.NoStickLiveData;
import com.renvozo.template.bean.Filter;
import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * Factory for the filter list event, used lazily by FilterManagerViewModel; each call returns a
 * fresh NoStickLiveData for the list.
 */
final class FilterManagerViewModelFilterDataEventInitializer extends Lambda implements Function0 {
    
    public static final FilterManagerViewModelFilterDataEventInitializer INSTANCE;
    
    FilterManagerViewModelFilterDataEventInitializer() {
        // Arity 0 for Lambda, matching the argument-free Function0.
        super(0);
    }
    
    @NonNull
    @Override
    public final NoStickLiveData<List<Filter>> invoke() {
        ANRTrace.begin(28843);
        // A separate object per call keeps each view model's filter list apart from the others.
        NoStickLiveData<List<Filter>> liveData = new NoStickLiveData<>();
        ANRTrace.end(28843);
        return liveData;
    }
    
    static {
        ANRTrace.begin(28844);
        // A single shared instance; it has no state, so all view models can use it.
        INSTANCE = new FilterManagerViewModelFilterDataEventInitializer();
        ANRTrace.end(28844);
    }
}
