/*
 * A Kotlin no-argument function object whose invoke builds a new, empty MediatorLiveData of
 * ModuleTheme on every call. The single INSTANCE is created once, in the static initializer.
 */
package com.elrovio.home;

import androidx.annotation.NonNull;
import androidx.lifecycle.MediatorLiveData;

import com.elrovio.home.entity.ModuleTheme;
import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the MediatorLiveData for contentLiveData the first time it is needed. It is a singleton
 * with no state, so it can be shared.
 */
final class ContentLiveDataFactory extends Lambda implements Function0 {
    public static final ContentLiveDataFactory INSTANCE;

    static {
        ANRTrace.e(2786);
        // Built between the ANRTrace e and a calls, which share one id.
        INSTANCE = new ContentLiveDataFactory();
        ANRTrace.a(2786);
    }

    ContentLiveDataFactory() {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
    }

    @NonNull
    public final MediatorLiveData<ModuleTheme> invoke() {
        ANRTrace.e(2785);
        // A new object on each call, so whoever calls invoke must keep the result if it needs one
        // shared instance.
        final MediatorLiveData data = new MediatorLiveData();
        ANRTrace.a(2785);
        return data;
    }
}
