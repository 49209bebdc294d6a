/*
 * Singleton Function0 that builds a fresh MutableLiveData for BackgroundTexture values. Its
 * untyped invoke() forwards to the typed create(), so it can be passed to lazy-initialisation
 * helpers.
 */
package com.elrovio.studio.function.background;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ApplyTextureEventFactory extends Lambda implements Function0 {
    public static final ApplyTextureEventFactory INSTANCE;

    static {
        ANRTrace.begin(31860);
        INSTANCE = new ApplyTextureEventFactory();
        ANRTrace.end(31860);
    }

    ApplyTextureEventFactory() {
        super(0);
    }

    @NonNull
    public final MutableLiveData<BackgroundTexture> create() {
        ANRTrace.begin(31859);
        // No initial value is given, so observers get nothing until a value is set; each call
        // returns a distinct object.
        MutableLiveData data = new MutableLiveData();
        ANRTrace.end(31859);
        return data;
    }

    @Override
    public Object invoke() {
        ANRTrace.begin(31858);
        MutableLiveData data = create();
        ANRTrace.end(31858);
        return data;
    }
}
