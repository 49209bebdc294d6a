/*
 * Hands out a fresh NoStickLiveData of Boolean for the filter store's close event through Kotlin's
 * Function0: invoke forwards to provide, which allocates the holder, and returns it untyped. The
 * one static INSTANCE holds no fields, so a single object serves every caller.
 */
package com.elrovio.store.filter;

import androidx.annotation.NonNull;

import com.elrovio.beautyfilter.NoStickLiveData;
import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory for the close event; each call to invoke builds a new NoStickLiveData, and the lazy
 * delegate calls it once per view model.
 */
final class FilterStoreViewModelCloseEventInitializer extends Lambda implements Function0 {
    public static final FilterStoreViewModelCloseEventInitializer INSTANCE;

    static {
        ANRTrace.begin(18730);
        INSTANCE = new FilterStoreViewModelCloseEventInitializer();
        ANRTrace.end(18730);
    }

    FilterStoreViewModelCloseEventInitializer() {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments, matching Function0.
        super(0);
    }

    @NonNull
    public final NoStickLiveData<Boolean> provide() {
        ANRTrace.begin(18729);
        NoStickLiveData data = new NoStickLiveData<>();
        ANRTrace.end(18729);
        return data;
    }

    @Override
    public Object invoke() {
        ANRTrace.begin(18728);
        NoStickLiveData data = provide();
        ANRTrace.end(18728);
        return data;
    }
}
