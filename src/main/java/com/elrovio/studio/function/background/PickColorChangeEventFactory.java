/*
 * Singleton Function0 whose create() builds a new, empty MutableLiveData of Integer. The untyped
 * invoke() returns that same result to generic Function0 callers such as lazy delegates.
 */
package com.elrovio.studio.function.background;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PickColorChangeEventFactory extends Lambda implements Function0 {
    public static final PickColorChangeEventFactory INSTANCE;

    static {
        ANRTrace.begin(6011);
        INSTANCE = new PickColorChangeEventFactory();
        ANRTrace.end(6011);
    }

    PickColorChangeEventFactory() {
        super(0);
    }

    @NonNull
    public final MutableLiveData<Integer> create() {
        ANRTrace.begin(6010);
        // It has no initial value, so getValue() returns null until an Integer is posted or set.
        MutableLiveData data = new MutableLiveData();
        ANRTrace.end(6010);
        return data;
    }

    @Override
    public Object invoke() {
        ANRTrace.begin(6009);
        MutableLiveData data = create();
        ANRTrace.end(6009);
        return data;
    }
}
