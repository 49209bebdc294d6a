/*
 * Wraps a Kotlin function as a Runnable that runs it between trace markers.
 */
package com.elrovio.studio

import com.res.ANRTrace

internal class CallbackRunnable(val callback: () -> Unit) : Runnable {
    override fun run() {
        ANRTrace.e(25627)
        callback.invoke();
        ANRTrace.a(25627)
    }
}
