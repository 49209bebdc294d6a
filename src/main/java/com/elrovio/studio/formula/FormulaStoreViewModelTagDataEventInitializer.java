/*
 * Creates the starting, empty LiveData for a list of FormulaCategory items, through one shared
 * function object with no state.
 */
package com.elrovio.studio.formula;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.res.ANRTrace;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.List;

/**
 * Factory for the lazy category list event. It starts with no value, so CategoriesObserver first
 * runs when loadCategories sets one.
 */
final class FormulaStoreViewModelTagDataEventInitializer extends Lambda implements Function0 {
    public static final FormulaStoreViewModelTagDataEventInitializer INSTANCE;

    static {
        ANRTrace.begin(24789);
        INSTANCE = new FormulaStoreViewModelTagDataEventInitializer();
        ANRTrace.end(24789);
    }

    FormulaStoreViewModelTagDataEventInitializer() {
        // The 0 is the Lambda arity, matching Function0's argument-free invoke.
        super(0);
    }

    @NonNull
    public final MutableLiveData<List<FormulaCategory>> invoke() {
        ANRTrace.begin(24788);
        // Each call creates a new instance with no value, so every caller gets its own LiveData;
        // it is built raw and returned as the typed list LiveData.
        final MutableLiveData data = new MutableLiveData();
        ANRTrace.end(24788);
        return data;
    }
}
