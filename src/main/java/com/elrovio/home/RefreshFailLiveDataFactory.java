package com.elrovio.home;

import androidx.lifecycle.MediatorLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Makes, on first use, NewHomeContentViewModel's live data of whether refreshing the content failed.
 */
final class RefreshFailLiveDataFactory extends Lambda<MediatorLiveData<Boolean>> implements Function0<MediatorLiveData<Boolean>> {
    static final RefreshFailLiveDataFactory INSTANCE = new RefreshFailLiveDataFactory();

    private RefreshFailLiveDataFactory() {
        super(0);
    }

    @Override
    public MediatorLiveData<Boolean> invoke() {
        return new MediatorLiveData<>();
    }
}
