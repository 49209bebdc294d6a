/*
 * Turns a boolean confirmation answer into running a stored Runnable: the task runs only when the
 * answer is true and is skipped otherwise.
 */
package com.elrovio.studio.function;

import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SegmentConfirmCallback extends Lambda implements Function1 {
    final Runnable task;

    SegmentConfirmCallback(Runnable runnable) {
        super(1);
        this.task = runnable;
    }

    @Override
    public Object invoke(Object obj) {
        ANRTrace.e(294);
        // Unboxing means a null argument throws a NullPointerException instead of counting as
        // false.
        invoke(((Boolean) obj).booleanValue());
        Unit result = Unit.INSTANCE;
        ANRTrace.a(294);
        return result;
    }

    public final void invoke(boolean confirmed) {
        ANRTrace.e(295);
        if (confirmed) {
            this.task.run();
        }
        ANRTrace.a(295);
    }
}
