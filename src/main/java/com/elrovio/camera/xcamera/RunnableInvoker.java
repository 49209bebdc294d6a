/*
 * Lets a Kotlin zero-argument function run wherever a Runnable is expected; the function's return
 * value is ignored.
 */
package com.elrovio.camera.xcamera;

import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;

/**
 * 在Runnable中执行给定的函数。
 */
final class RunnableInvoker implements Runnable {
    final Function0<?> action;

    RunnableInvoker(Function0<?> action) {
       this.action = action;
    }

    @Override
    public final void run() {
        ANRTrace.begin(2032);
        this.action.invoke();
        ANRTrace.end(2032);
    }
}
