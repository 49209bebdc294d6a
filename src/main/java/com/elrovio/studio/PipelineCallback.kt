/*
 * Wraps an optional callback; invoking does nothing if it is null, otherwise runs it inside two
 * nested trace markers.
 */
package com.elrovio.studio

import com.res.ANRTrace

internal class PipelineCallback(private val callback: (() -> Unit)?) : (() -> Unit) {

    override fun invoke() {
        ANRTrace.e(35850)
        runCallback()
        ANRTrace.a(35850)
    }

    private fun runCallback() {
        ANRTrace.e(35851)
        callback?.invoke()
        ANRTrace.a(35851)
    }
}
