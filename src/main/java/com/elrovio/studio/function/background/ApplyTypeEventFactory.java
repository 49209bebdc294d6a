/*
 * Singleton Function0 whose create() returns a new, empty MutableLiveData for BackgroundType
 * values. invoke() is the untyped entry point that Function0 callers use, and it returns the same
 * result.
 */
package com.elrovio.studio.function.background;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ApplyTypeEventFactory extends Lambda implements Function0 {
    public static final ApplyTypeEventFactory INSTANCE;

    static {
        ANRTrace.begin(4844);
        INSTANCE = new ApplyTypeEventFactory();
        ANRTrace.end(4844);
    }

    ApplyTypeEventFactory() {
        super(0);
    }

    @NonNull
    public final MutableLiveData<BackgroundType> create() {
        ANRTrace.begin(4843);
        // Starts empty, so getValue() is null until a value is set; instances are never shared
        // between calls.
        MutableLiveData data = new MutableLiveData();
        ANRTrace.end(4843);
        return data;
    }

    @Override
    public Object invoke() {
        ANRTrace.begin(4842);
        MutableLiveData data = create();
        ANRTrace.end(4842);
        return data;
    }
}
