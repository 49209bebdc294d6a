/*
 * Adapts a plain callback to a Boolean result, running it only when the result is true; false is
 * ignored.
 */
package com.elrovio.studio

import com.res.ANRTrace

internal class ToProFinishCallback(private val callback: () -> Unit) : ((Boolean) -> Unit) {

    override fun invoke(result: Boolean) {
        ANRTrace.e(24383)
        ANRTrace.e(24384)
        if (result) {
            callback()
        }
        ANRTrace.a(24384)
        ANRTrace.a(24383)
    }
}
