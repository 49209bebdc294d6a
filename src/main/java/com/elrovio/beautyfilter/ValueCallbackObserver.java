/*
 * VersionedObserver that passes each accepted value to a Kotlin Function1;
 * NoStickLiveData.observeFunction uses it to adapt a function into a versioned observer.
 */
package com.elrovio.beautyfilter;

import androidx.annotation.Nullable;

import com.res.ANRTrace;

import kotlin.jvm.functions.Function1;

public final class ValueCallbackObserver extends NoStickLiveData.VersionedObserver {
    final Function1 callback;

    ValueCallbackObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void onValue(@Nullable Object value) {
        ANRTrace.e(9170);
        super.onValue(value);
        // Runs only for values that pass onChanged's version check, so values set before
        // subscription never reach the callback.
        this.callback.invoke(value);
        ANRTrace.a(9170);
    }
}
