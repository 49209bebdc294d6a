package com.elrovio.studio.function.background;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * Singleton supplier for the LiveData that holds the list of gradient entries.
 */
final class GradientDataEventFactory extends Lambda implements Function0 {
    public static final GradientDataEventFactory INSTANCE;

    static {
        ANRTrace.begin(24032);
        INSTANCE = new GradientDataEventFactory();
        ANRTrace.end(24032);
    }

    GradientDataEventFactory() {
        super(0);
    }

    @NonNull
    public final MutableLiveData<List<BackgroundType>> create() {
        ANRTrace.begin(24031);
        MutableLiveData data = new MutableLiveData();
        ANRTrace.end(24031);
        return data;
    }

    @Override
    public Object invoke() {
        ANRTrace.begin(24030);
        MutableLiveData data = create();
        ANRTrace.end(24030);
        return data;
    }
}
