/*
 * Runnable that calls a one-argument Kotlin function with the int captured at construction; the
 * int is boxed when passed to invoke, each time the runnable runs.
 */
package com.elrovio.studio.sticker;

import com.res.ANRTrace;

import kotlin.jvm.functions.Function1;

final class IntCallbackRunnable implements Runnable {
    final Function1 callback;
    final int value;

    IntCallbackRunnable(Function1 callback, int value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final void run() {
        ANRTrace.e(37433);
        this.callback.invoke(this.value);
        ANRTrace.a(37433);
    }
}
