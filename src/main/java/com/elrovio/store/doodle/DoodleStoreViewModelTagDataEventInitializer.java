/*
 * Supplies a MutableLiveData<List<DoodleCategory>> through a Kotlin Function0. The static block
 * creates the shared INSTANCE inside a trace pair. invoke and createLiveData each wrap their step
 * in their own ANRTrace pair.
 */
package com.elrovio.store.doodle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.studio.doodle.DoodleCategory;
import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * Factory for the tagDataEvent Lazy; the stateless INSTANCE is shared, while each call yields a
 * new holder for the category list.
 */
final class DoodleStoreViewModelTagDataEventInitializer extends Lambda implements Function0 {
    /**
     * Assigned exactly once, in the static block below, when the class is initialised.
     */
    public static final DoodleStoreViewModelTagDataEventInitializer INSTANCE;

    static {
        ANRTrace.begin(42408);
        INSTANCE = new DoodleStoreViewModelTagDataEventInitializer();
        ANRTrace.end(42408);
    }

    DoodleStoreViewModelTagDataEventInitializer() {
        // Arity 0 matches Function0: no arguments are passed.
        super(0);
    }

    @NonNull
    public final MutableLiveData<List<DoodleCategory>> createLiveData() {
        ANRTrace.begin(42407);
        // Created with no initial list, so getValue returns null, not an empty list, until a list
        // is set.
        MutableLiveData<List<DoodleCategory>> data = new MutableLiveData();
        ANRTrace.end(42407);
        return data;
    }

    /**
     * Each call returns a new empty MutableLiveData; observers see nothing until loadTags posts a
     * list.
     */
    @Override
    public Object invoke() {
        ANRTrace.begin(42406);
        MutableLiveData data = createLiveData();
        ANRTrace.end(42406);
        return data;
    }
}
