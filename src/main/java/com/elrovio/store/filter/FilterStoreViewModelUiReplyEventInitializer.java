/*
 * Builds the Integer UI reply event for the filter store view model as a Kotlin Function0: invoke
 * calls provide, which makes a new MutableLiveData, and returns it untyped. The shared INSTANCE
 * holds no fields.
 */
package com.elrovio.store.filter;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory for the integer UI reply event. Each invocation creates a new MutableLiveData holding no
 * value.
 */
final class FilterStoreViewModelUiReplyEventInitializer extends Lambda implements Function0 {
    public static final FilterStoreViewModelUiReplyEventInitializer INSTANCE;

    static {
        ANRTrace.begin(25624);
        INSTANCE = new FilterStoreViewModelUiReplyEventInitializer();
        ANRTrace.end(25624);
    }

    FilterStoreViewModelUiReplyEventInitializer() {
        super(0);
    }

    @NonNull
    public final MutableLiveData<Integer> provide() {
        ANRTrace.begin(25623);
        // Until an Integer is set or posted, getValue returns null and observers are not called.
        MutableLiveData data = new MutableLiveData();
        ANRTrace.end(25623);
        return data;
    }

    @Override
    public Object invoke() {
        ANRTrace.begin(25622);
        MutableLiveData data = provide();
        ANRTrace.end(25622);
        return data;
    }
}
