/*
 * Adapts a Kotlin Function0 to Runnable so the GL thread can run it, invoking it once per run and
 * discarding its result.
 */
package com.elrovio.studio.processor;

import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;

final class ActionRunnable implements Runnable {
    final Function0 action;

    ActionRunnable(Function0 action) {
        this.action = action;
    }

    @Override
    public final void run() {
        ANRTrace.e(9409);
        this.action.invoke();
        ANRTrace.a(9409);
    }
}
