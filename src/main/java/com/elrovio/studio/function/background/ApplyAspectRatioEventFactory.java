/*
 * Singleton zero-argument Kotlin function that builds a new, empty MutableLiveData for CropEnum
 * values. invoke() only delegates to create(), so it can be passed wherever a Function0 is
 * expected, such as LazyKt.lazy.
 */
package com.elrovio.studio.function.background;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.easyeditor.entity.CropEnum;
import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ApplyAspectRatioEventFactory extends Lambda implements Function0 {
    public static final ApplyAspectRatioEventFactory INSTANCE;

    static {
        ANRTrace.begin(34697);
        INSTANCE = new ApplyAspectRatioEventFactory();
        ANRTrace.end(34697);
    }

    ApplyAspectRatioEventFactory() {
        super(0);
    }

    @NonNull
    public final MutableLiveData<CropEnum> create() {
        ANRTrace.begin(34696);
        // Created with no initial value, so getValue() returns null until something is set or
        // posted; each call yields a separate instance.
        MutableLiveData data = new MutableLiveData();
        ANRTrace.end(34696);
        return data;
    }

    @Override
    public Object invoke() {
        ANRTrace.begin(34695);
        MutableLiveData data = create();
        ANRTrace.end(34695);
        return data;
    }
}
