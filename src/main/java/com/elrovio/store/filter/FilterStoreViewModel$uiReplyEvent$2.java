package com.elrovio.store.filter;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory for the integer UI reply event. Each invocation creates a new MutableLiveData holding no
 * value.
 */
final class FilterStoreViewModel$uiReplyEvent$2 extends Lambda implements Function0 {
    public static final FilterStoreViewModel$uiReplyEvent$2 INSTANCE;

    static {
        ANRTrace.begin(25624);
        INSTANCE = new FilterStoreViewModel$uiReplyEvent$2();
        ANRTrace.end(25624);
    }

    FilterStoreViewModel$uiReplyEvent$2() {
        super(0);
    }

    @NonNull
    public final MutableLiveData<Integer> provide() {
        ANRTrace.begin(25623);
        MutableLiveData data = new MutableLiveData();
        ANRTrace.end(25623);
        return data;
    }

    @Override
    public Object invoke() {
        ANRTrace.begin(25622);
        MutableLiveData data = provide();
        ANRTrace.end(25622);
        return data;
    }
}
