/*
 * Supplies the filter store's data change event through Kotlin's Function0 by fetching the status
 * LiveData of NewBeautyFilterManager rather than building one. invoke forwards to the typed
 * provide and returns the result untyped; the static INSTANCE keeps no state of its own.
 */
package com.elrovio.store.filter;

import androidx.annotation.NonNull;

import com.elrovio.beautyfilter.NewBeautyFilterManager;
import com.elrovio.beautyfilter.NoStickLiveData;
import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory for the data change event. It hands back the manager's shared status LiveData, so every
 * view model observes the same instance.
 */
final class FilterStoreViewModelDataChangeEventInitializer extends Lambda implements Function0 {
    /**
     * Created once in the static block below; callers pass this object around instead of
     * constructing new factories.
     */
    public static final FilterStoreViewModelDataChangeEventInitializer INSTANCE;

    static {
        ANRTrace.begin(1812);
        INSTANCE = new FilterStoreViewModelDataChangeEventInitializer();
        ANRTrace.end(1812);
    }

    FilterStoreViewModelDataChangeEventInitializer() {
        // Arity 0 matches the argument-free invoke of Function0.
        super(0);
    }

    @NonNull
    public final NoStickLiveData<Boolean> provide() {
        ANRTrace.begin(1811);
        // This is the manager's instance, not a new one, so values posted by the manager reach
        // this screen.
        NoStickLiveData data = NewBeautyFilterManager.Companion.getInstance().getStatusLiveData();
        ANRTrace.end(1811);
        return data;
    }

    @Override
    public Object invoke() {
        ANRTrace.begin(1810);
        NoStickLiveData data = provide();
        ANRTrace.end(1810);
        return data;
    }
}
