package com.elrovio.studio.function.background;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Singleton supplier for the LiveData that carries the default picked colour entry.
 */
final class DefaultPickColorEventFactory extends Lambda implements Function0 {
    public static final DefaultPickColorEventFactory INSTANCE;

    static {
        ANRTrace.begin(16380);
        INSTANCE = new DefaultPickColorEventFactory();
        ANRTrace.end(16380);
    }

    DefaultPickColorEventFactory() {
        super(0);
    }

    @NonNull
    public final MutableLiveData<BackgroundType> create() {
        ANRTrace.begin(16379);
        MutableLiveData data = new MutableLiveData();
        ANRTrace.end(16379);
        return data;
    }

    @Override
    public Object invoke() {
        ANRTrace.begin(16378);
        MutableLiveData data = create();
        ANRTrace.end(16378);
        return data;
    }
}
