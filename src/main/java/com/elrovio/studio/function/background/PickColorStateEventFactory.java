/*
 * Singleton Function0 that produces a fresh MutableLiveData of Boolean on each call. create() is
 * the typed builder and invoke() is the untyped entry point that forwards to it.
 */
package com.elrovio.studio.function.background;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PickColorStateEventFactory extends Lambda implements Function0 {
    public static final PickColorStateEventFactory INSTANCE;

    static {
        ANRTrace.begin(35376);
        INSTANCE = new PickColorStateEventFactory();
        ANRTrace.end(35376);
    }

    PickColorStateEventFactory() {
        super(0);
    }

    @NonNull
    public final MutableLiveData<Boolean> create() {
        ANRTrace.begin(35375);
        // Starts unset, so getValue() is null rather than false until a value is assigned.
        MutableLiveData data = new MutableLiveData();
        ANRTrace.end(35375);
        return data;
    }

    @Override
    public Object invoke() {
        ANRTrace.begin(35374);
        MutableLiveData data = create();
        ANRTrace.end(35374);
        return data;
    }
}
