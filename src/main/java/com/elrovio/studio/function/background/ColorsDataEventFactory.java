package com.elrovio.studio.function.background;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * Singleton supplier for the LiveData that holds the list of solid colour entries.
 */
final class ColorsDataEventFactory extends Lambda implements Function0 {
    public static final ColorsDataEventFactory INSTANCE;

    static {
        ANRTrace.begin(14151);
        INSTANCE = new ColorsDataEventFactory();
        ANRTrace.end(14151);
    }

    ColorsDataEventFactory() {
        super(0);
    }

    @NonNull
    public final MutableLiveData<List<BackgroundType>> create() {
        ANRTrace.begin(14150);
        MutableLiveData data = new MutableLiveData();
        ANRTrace.end(14150);
        return data;
    }

    @Override
    public Object invoke() {
        ANRTrace.begin(14149);
        MutableLiveData data = create();
        ANRTrace.end(14149);
        return data;
    }
}
