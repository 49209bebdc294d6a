/*
 * A Kotlin no-argument function object whose invoke returns a fresh, empty MediatorLiveData of
 * Boolean. The stateless INSTANCE is built once in the static initializer and reused.
 */
package com.elrovio.home;

import androidx.annotation.NonNull;
import androidx.lifecycle.MediatorLiveData;

import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the MediatorLiveData for refreshFailLiveData the first time it is needed. It holds no
 * state, so a single shared instance is enough.
 */
final class RefreshFailLiveDataFactory extends Lambda implements Function0 {
    public static final RefreshFailLiveDataFactory INSTANCE;

    static {
        ANRTrace.e(9057);
        INSTANCE = new RefreshFailLiveDataFactory();
        ANRTrace.a(9057);
    }

    RefreshFailLiveDataFactory() {
        // The arity passed to Lambda is 0, matching the no-argument invoke of Function0.
        super(0);
    }

    @NonNull
    public final MediatorLiveData<Boolean> invoke() {
        ANRTrace.e(9056);
        // Nothing is cached here, so every invoke hands back a distinct MediatorLiveData.
        final MediatorLiveData data = new MediatorLiveData();
        ANRTrace.a(9056);
        return data;
    }
}
