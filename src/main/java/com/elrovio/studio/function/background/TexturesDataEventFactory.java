/*
 * Singleton Function0 that builds a new, empty MutableLiveData holding a list of
 * BackgroundTexture. invoke() simply returns the result of create(), so the factory fits any
 * Function0 consumer.
 */
package com.elrovio.studio.function.background;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class TexturesDataEventFactory extends Lambda implements Function0 {
    public static final TexturesDataEventFactory INSTANCE;

    static {
        ANRTrace.begin(39114);
        INSTANCE = new TexturesDataEventFactory();
        ANRTrace.end(39114);
    }

    TexturesDataEventFactory() {
        super(0);
    }

    @NonNull
    public final MutableLiveData<List<BackgroundTexture>> create() {
        ANRTrace.begin(39113);
        // No initial list is supplied, so getValue() returns null, not an empty list, until one is
        // set.
        MutableLiveData data = new MutableLiveData();
        ANRTrace.end(39113);
        return data;
    }

    @Override
    public Object invoke() {
        ANRTrace.begin(39112);
        MutableLiveData data = create();
        ANRTrace.end(39112);
        return data;
    }
}
