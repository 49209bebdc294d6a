package com.elrovio.store.filter;

import androidx.annotation.NonNull;

import com.elrovio.beautyfilter.NoStickLiveData;
import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory for the close event; each call to invoke builds a new NoStickLiveData, and the lazy
 * delegate calls it once per view model.
 */
final class FilterStoreViewModel$closeEvent$2 extends Lambda implements Function0 {
    public static final FilterStoreViewModel$closeEvent$2 INSTANCE;

    static {
        ANRTrace.begin(18730);
        INSTANCE = new FilterStoreViewModel$closeEvent$2();
        ANRTrace.end(18730);
    }

    FilterStoreViewModel$closeEvent$2() {
        super(0);
    }

    @NonNull
    public final NoStickLiveData<Boolean> provide() {
        ANRTrace.begin(18729);
        NoStickLiveData data = new NoStickLiveData<>();
        ANRTrace.end(18729);
        return data;
    }

    @Override
    public Object invoke() {
        ANRTrace.begin(18728);
        NoStickLiveData data = provide();
        ANRTrace.end(18728);
        return data;
    }
}
