/*
 * A deferred task that holds a processor, a fragment and a parameter map. When invoked, it commits
 * the map as one apply request on the processor's render proxy and then clears the fragment's
 * manual lights.
 */
package com.elrovio.studio.function.relight;

import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

/**
 * Pushes a batch of manual relight params to the processor's render proxy, then clears the
 * fragment's manual lights.
 */
final class NewRelightFragmentManualParamsApplyTask extends Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Held by reference and sent whole when the task runs, not when it is built.
     */
    final HashMap map;
    final ManualRelightProcessor processor;
    final NewRelightFragment fragment;

    NewRelightFragmentManualParamsApplyTask(ManualRelightProcessor manualRelightProcessor, NewRelightFragment newRelightFragment, HashMap hashMap) {
        super(0);
        this.processor = manualRelightProcessor;
        this.fragment = newRelightFragment;
        this.map = hashMap;
    }

    public final void applyParams() {
        ANRTrace.e(37800);
        // The params are committed before the lights are cleared, so the batch in the map is
        // applied and not lost when the lights reset.
        this.processor.getRenderProxy().newApplyRequest().setParams(this.map).commit();
        NewRelightFragment.clearManualLightsOf(this.fragment);
        ANRTrace.a(37800);
    }

    @Override
    public Object invoke() {
        ANRTrace.e(37799);
        // Returns Unit to fit the Function0 contract.
        applyParams();
        Unit unit = Unit.INSTANCE;
        ANRTrace.a(37799);
        return unit;
    }
}
