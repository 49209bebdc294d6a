/*
 * Initializer for the view model's subscribe event stream. Its single shared instance creates a
 * new, empty Integer MutableLiveData on each invoke.
 */
package com.elrovio.studio.formula;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.res.ANRTrace;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class FormulaStoreViewModel$subscribeEvent$2 extends Lambda implements Function0 {
    public static final FormulaStoreViewModel$subscribeEvent$2 INSTANCE;

    static {
        ANRTrace.begin(23917);
        // One stateless instance is enough, since each Lazy built with it calls invoke at most
        // once.
        INSTANCE = new FormulaStoreViewModel$subscribeEvent$2();
        ANRTrace.end(23917);
    }

    FormulaStoreViewModel$subscribeEvent$2() {
        super(0);
    }

    @NonNull
    public final MutableLiveData<Integer> invoke() {
        ANRTrace.begin(23916);
        final MutableLiveData data = new MutableLiveData();
        ANRTrace.end(23916);
        return data;
    }
}
