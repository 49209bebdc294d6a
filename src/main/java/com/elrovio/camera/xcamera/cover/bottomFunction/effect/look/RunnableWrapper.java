/*
 * Defers a queued task to the main thread, so tasks held until loading ends run there instead of
 * on the loading worker.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.look;

import com.elrovio.util.MainThread2;
import com.res.ANRTrace;

final class RunnableWrapper implements Runnable {
    final Runnable runnable;

    RunnableWrapper(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        ANRTrace.e(18945);
        MainThread2.postToMain(this.runnable);
        ANRTrace.a(18945);
    }
}
