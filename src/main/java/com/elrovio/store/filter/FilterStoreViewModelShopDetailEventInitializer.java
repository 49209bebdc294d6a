/*
 * Creates the filter store's shop detail event holder, a MutableLiveData of FilterGroup, behind
 * Kotlin's Function0 so it can seed a lazy property. invoke calls provide and returns its value as
 * Object; the shared INSTANCE has no fields.
 */
package com.elrovio.store.filter;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.renvozo.template.bean.FilterGroup;
import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory for the shop detail event, which carries the FilterGroup whose detail should be shown.
 * Each invocation creates a fresh holder.
 */
final class FilterStoreViewModelShopDetailEventInitializer extends Lambda implements Function0 {
    public static final FilterStoreViewModelShopDetailEventInitializer INSTANCE;

    static {
        ANRTrace.begin(21615);
        INSTANCE = new FilterStoreViewModelShopDetailEventInitializer();
        ANRTrace.end(21615);
    }

    FilterStoreViewModelShopDetailEventInitializer() {
        super(0);
    }

    @NonNull
    public final MutableLiveData<FilterGroup> provide() {
        ANRTrace.begin(21614);
        // Built with the no-argument constructor, so observers receive nothing until a FilterGroup
        // is set or posted.
        MutableLiveData data = new MutableLiveData();
        ANRTrace.end(21614);
        return data;
    }

    @Override
    public Object invoke() {
        ANRTrace.begin(21613);
        MutableLiveData data = provide();
        ANRTrace.end(21613);
        return data;
    }
}
