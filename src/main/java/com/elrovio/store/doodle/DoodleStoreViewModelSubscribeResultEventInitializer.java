/*
 * Supplies a MutableLiveData<Boolean> through a Kotlin Function0. The static block creates the
 * single INSTANCE under one trace id. Each invoke builds a holder through createLiveData, and the
 * two methods use separate trace pairs.
 */
package com.elrovio.store.doodle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory for the subscribeResultEvent Lazy; the single stateless INSTANCE is shared by all view
 * models.
 */
final class DoodleStoreViewModelSubscribeResultEventInitializer extends Lambda implements Function0 {
    /**
     * Assigned exactly once, in the static block below, during class initialisation.
     */
    public static final DoodleStoreViewModelSubscribeResultEventInitializer INSTANCE;

    static {
        ANRTrace.begin(3576);
        INSTANCE = new DoodleStoreViewModelSubscribeResultEventInitializer();
        ANRTrace.end(3576);
    }

    DoodleStoreViewModelSubscribeResultEventInitializer() {
        // Arity 0 matches Function0, since the factory takes no arguments.
        super(0);
    }

    @NonNull
    public final MutableLiveData<Boolean> createLiveData() {
        ANRTrace.begin(3575);
        // No initial value is given, so a read before any set returns null rather than false, and
        // readers must handle null.
        MutableLiveData<Boolean> data = new MutableLiveData();
        ANRTrace.end(3575);
        return data;
    }

    /**
     * Returns a new, value-less MutableLiveData on each call; the Lazy caches the first result.
     */
    @Override
    public Object invoke() {
        ANRTrace.begin(3574);
        MutableLiveData data = createLiveData();
        ANRTrace.end(3574);
        return data;
    }
}
