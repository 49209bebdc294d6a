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
final class FormulaStoreViewModel$uiReplyEvent$2 extends Lambda implements Function0 {
    public static final FormulaStoreViewModel$uiReplyEvent$2 INSTANCE;

    static {
        ANRTrace.begin(10152);
        INSTANCE = new FormulaStoreViewModel$uiReplyEvent$2();
        ANRTrace.end(10152);
    }

    FormulaStoreViewModel$uiReplyEvent$2() {
        super(0);
    }

    @NonNull
    public final MutableLiveData<String> invoke() {
        ANRTrace.begin(10151);
        final MutableLiveData data = new MutableLiveData();
        ANRTrace.end(10151);
        return data;
    }
}
