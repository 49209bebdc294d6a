/*
 * Wraps a Kotlin no-argument function as a Runnable for an executor, discarding whatever the
 * function returns.
 */
package com.renvozo.library.analytics.track;

import kotlin.jvm.functions.Function0;

final class ActionRunnable implements Runnable {

    private final Function0 action;

    ActionRunnable(Function0 action) {
        this.action = action;
    }

    @Override
    public final void run() {
        this.action.invoke();
    }
}
