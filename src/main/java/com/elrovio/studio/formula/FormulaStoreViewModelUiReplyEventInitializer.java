/*
 * Creates the starting, empty LiveData that carries a String reply, through one shared function
 * object with no state.
 */
package com.elrovio.studio.formula;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.res.ANRTrace;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Factory for the lazy reply event. Its LiveData starts empty, so the activity only finishes once
 * an id is posted.
 */
final class FormulaStoreViewModelUiReplyEventInitializer extends Lambda implements Function0 {
    public static final FormulaStoreViewModelUiReplyEventInitializer INSTANCE;

    static {
        ANRTrace.begin(10152);
        // Created once in the static block, so every user shares the same factory.
        INSTANCE = new FormulaStoreViewModelUiReplyEventInitializer();
        ANRTrace.end(10152);
    }

    FormulaStoreViewModelUiReplyEventInitializer() {
        super(0);
    }

    @NonNull
    public final MutableLiveData<String> invoke() {
        ANRTrace.begin(10151);
        // Each invoke returns a separate instance, so values posted to one never reach observers
        // of another.
        final MutableLiveData data = new MutableLiveData();
        ANRTrace.end(10151);
        return data;
    }
}
