/*
 * Makes the Boolean event the filter store view model fires to start subscribing, behind Kotlin's
 * Function0 so a lazy property can build it on first use. invoke delegates to provide and returns
 * the new holder as Object; INSTANCE carries no state.
 */
package com.elrovio.store.filter;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory for the event that asks the screen to start subscribing. A new, empty MutableLiveData is
 * made on each invocation.
 */
final class FilterStoreViewModelToSubscribeEventInitializer extends Lambda implements Function0 {
    public static final FilterStoreViewModelToSubscribeEventInitializer INSTANCE;

    static {
        ANRTrace.begin(38407);
        INSTANCE = new FilterStoreViewModelToSubscribeEventInitializer();
        ANRTrace.end(38407);
    }

    FilterStoreViewModelToSubscribeEventInitializer() {
        // Arity 0 declares to the Lambda base that invoke takes no arguments.
        super(0);
    }

    @NonNull
    public final MutableLiveData<Boolean> provide() {
        ANRTrace.begin(38406);
        MutableLiveData data = new MutableLiveData();
        ANRTrace.end(38406);
        return data;
    }

    @Override
    public Object invoke() {
        ANRTrace.begin(38405);
        MutableLiveData data = provide();
        ANRTrace.end(38405);
        return data;
    }
}
