/*
 * Supplies a MutableLiveData<String> through a Kotlin Function0. The static block creates the
 * shared INSTANCE under one trace id. invoke and createLiveData each run inside their own ANRTrace
 * pair.
 */
package com.elrovio.store.doodle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory for the uiReplyEvent Lazy; one stateless INSTANCE is reused by every view model.
 */
final class DoodleStoreViewModelUiReplyEventInitializer extends Lambda implements Function0 {
    /**
     * Assigned exactly once, in the static block below, during class initialisation.
     */
    public static final DoodleStoreViewModelUiReplyEventInitializer INSTANCE;

    static {
        ANRTrace.begin(638);
        INSTANCE = new DoodleStoreViewModelUiReplyEventInitializer();
        ANRTrace.end(638);
    }

    DoodleStoreViewModelUiReplyEventInitializer() {
        // Arity 0 matches Function0, taking no arguments.
        super(0);
    }

    @NonNull
    public final MutableLiveData<String> createLiveData() {
        ANRTrace.begin(637);
        // No initial string is given, so getValue returns null until a value is set or posted.
        MutableLiveData<String> data = new MutableLiveData();
        ANRTrace.end(637);
        return data;
    }

    /**
     * Returns a new, empty MutableLiveData each call; the owning Lazy keeps the first.
     */
    @Override
    public Object invoke() {
        ANRTrace.begin(636);
        MutableLiveData data = createLiveData();
        ANRTrace.end(636);
        return data;
    }
}
