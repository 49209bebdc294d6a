/*
 * Builds the Boolean subscribe result event holder for the filter store view model, exposed as a
 * Kotlin Function0. invoke delegates to the typed provide and hands back its result untyped, and
 * the stateless INSTANCE is the one object callers share.
 */
package com.elrovio.store.filter;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory for the subscribe result event. A new MutableLiveData with no initial value is built
 * each time it is invoked.
 */
final class FilterStoreViewModelSubscribeResultEventInitializer extends Lambda implements Function0 {
    public static final FilterStoreViewModelSubscribeResultEventInitializer INSTANCE;

    static {
        ANRTrace.begin(40670);
        INSTANCE = new FilterStoreViewModelSubscribeResultEventInitializer();
        ANRTrace.end(40670);
    }

    FilterStoreViewModelSubscribeResultEventInitializer() {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
    }

    @NonNull
    public final MutableLiveData<Boolean> provide() {
        ANRTrace.begin(40669);
        MutableLiveData data = new MutableLiveData();
        ANRTrace.end(40669);
        return data;
    }

    @Override
    public Object invoke() {
        ANRTrace.begin(40668);
        MutableLiveData data = provide();
        ANRTrace.end(40668);
        return data;
    }
}
