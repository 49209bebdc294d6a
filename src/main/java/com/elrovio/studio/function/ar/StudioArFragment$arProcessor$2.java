package com.elrovio.studio.function.ar;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy factory for the fragment's processor, kept as a single stateless instance because it
 * captures nothing.
 */
final class StudioArFragment$arProcessor$2 extends Lambda implements Function0 {
    public static final StudioArFragment$arProcessor$2 INSTANCE;

    static {
        ANRTrace.begin(34898);
        INSTANCE = new StudioArFragment$arProcessor$2();
        ANRTrace.end(34898);
    }

    StudioArFragment$arProcessor$2() {
        super(0);
    }

    @NonNull
    public final ArProcessor createProcessor() {
        ANRTrace.begin(34897);
        ArProcessor processor = new ArProcessor();
        ANRTrace.end(34897);
        return processor;
    }

    @Override
    public Object invoke() {
        ANRTrace.begin(34896);
        ArProcessor processor = createProcessor();
        ANRTrace.end(34896);
        return processor;
    }
}
