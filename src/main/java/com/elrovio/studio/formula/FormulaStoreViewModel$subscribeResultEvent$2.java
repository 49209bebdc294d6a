/*
 * Initializer for the view model's subscribe result stream. Its single shared instance creates a
 * new, empty Boolean MutableLiveData on each invoke.
 */
package com.elrovio.studio.formula;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.res.ANRTrace;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class FormulaStoreViewModel$subscribeResultEvent$2 extends Lambda implements Function0 {
    public static final FormulaStoreViewModel$subscribeResultEvent$2 INSTANCE;

    static {
        ANRTrace.begin(3971);
        // One stateless instance serves every view model, since its Lazy calls invoke at most
        // once.
        INSTANCE = new FormulaStoreViewModel$subscribeResultEvent$2();
        ANRTrace.end(3971);
    }

    FormulaStoreViewModel$subscribeResultEvent$2() {
        super(0);
    }

    @NonNull
    public final MutableLiveData<Boolean> invoke() {
        ANRTrace.begin(3970);
        final MutableLiveData data = new MutableLiveData();
        ANRTrace.end(3970);
        return data;
    }
}
