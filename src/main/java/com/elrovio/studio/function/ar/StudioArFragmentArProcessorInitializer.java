/*
 * Each invoke builds a fresh ArProcessor through createProcessor, so any reuse is up to whoever
 * holds this factory; INSTANCE is created once, when the class is initialized. Matching
 * ANRTrace.begin and end calls with the same number wrap every body.
 */
package com.elrovio.studio.function.ar;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy factory for the fragment's processor, kept as a single stateless instance because it
 * captures nothing.
 */
final class StudioArFragmentArProcessorInitializer extends Lambda implements Function0 {
    public static final StudioArFragmentArProcessorInitializer INSTANCE;

    static {
        ANRTrace.begin(34898);
        INSTANCE = new StudioArFragmentArProcessorInitializer();
        ANRTrace.end(34898);
    }

    StudioArFragmentArProcessorInitializer() {
        // Arity 0 matches Function0, whose invoke takes no arguments.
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
