package com.elrovio.home;

import androidx.lifecycle.MediatorLiveData;

import com.elrovio.home.entity.ModuleTheme;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Makes, on first use, NewHomeContentViewModel's live data of the home content the page shows.
 */
final class ContentLiveDataFactory extends Lambda<MediatorLiveData<ModuleTheme>> implements Function0<MediatorLiveData<ModuleTheme>> {
    static final ContentLiveDataFactory INSTANCE = new ContentLiveDataFactory();

    private ContentLiveDataFactory() {
        super(0);
    }

    @Override
    public MediatorLiveData<ModuleTheme> invoke() {
        return new MediatorLiveData<>();
    }
}
