/*
 * Singleton Function0 that builds an empty MutableLiveData for BackgroundType values. invoke()
 * satisfies Function0 by returning the result of create(), so a lazy delegate can call it.
 */
package com.elrovio.studio.function.background;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PickConfirmColorEventFactory extends Lambda implements Function0 {
    public static final PickConfirmColorEventFactory INSTANCE;

    static {
        ANRTrace.begin(9236);
        INSTANCE = new PickConfirmColorEventFactory();
        ANRTrace.end(9236);
    }

    PickConfirmColorEventFactory() {
        super(0);
    }

    @NonNull
    public final MutableLiveData<BackgroundType> create() {
        ANRTrace.begin(9235);
        // Each call creates a separate holder with no value, so getValue() is null until one is
        // set.
        MutableLiveData data = new MutableLiveData();
        ANRTrace.end(9235);
        return data;
    }

    @Override
    public Object invoke() {
        ANRTrace.begin(9234);
        MutableLiveData data = create();
        ANRTrace.end(9234);
        return data;
    }
}
