/*
 * Supplies a MutableLiveData<Integer> through a Kotlin Function0. The class initialiser creates
 * the single INSTANCE inside an ANRTrace pair. Each invoke calls createLiveData, with its own
 * trace id around each step.
 */
package com.elrovio.store.doodle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory for the subscribeEvent Lazy; one shared INSTANCE serves every view model because it
 * holds no state.
 */
final class DoodleStoreViewModelSubscribeEventInitializer extends Lambda implements Function0 {
    /**
     * Assigned exactly once, in the static block below, when the class is first initialised.
     */
    public static final DoodleStoreViewModelSubscribeEventInitializer INSTANCE;

    static {
        ANRTrace.begin(24863);
        INSTANCE = new DoodleStoreViewModelSubscribeEventInitializer();
        ANRTrace.end(24863);
    }

    DoodleStoreViewModelSubscribeEventInitializer() {
        // Arity 0 matches Function0: the factory takes no arguments.
        super(0);
    }

    @NonNull
    public final MutableLiveData<Integer> createLiveData() {
        ANRTrace.begin(24862);
        // The no-argument constructor leaves the value unset, so getValue returns null until
        // something is set or posted.
        MutableLiveData<Integer> data = new MutableLiveData();
        ANRTrace.end(24862);
        return data;
    }

    /**
     * Every call returns a fresh MutableLiveData; the Lazy calls it once per view model.
     */
    @Override
    public Object invoke() {
        ANRTrace.begin(24861);
        MutableLiveData data = createLiveData();
        ANRTrace.end(24861);
        return data;
    }
}
