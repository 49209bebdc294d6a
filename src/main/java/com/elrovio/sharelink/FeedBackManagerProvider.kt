/*
 * Supplies a new AdCapture on each invocation, with creation wrapped in paired trace calls.
 */
package com.elrovio.sharelink

import com.elrovio.beautyplus.adfilter.AdCapture
import com.res.ANRTrace

object FeedBackManagerProvider : (() -> AdCapture) {
    override fun invoke(): AdCapture {
        ANRTrace.begin(30734)
        return createCapture().apply {
            ANRTrace.end(30734)
        }
    }

    private fun createCapture(): AdCapture {
        ANRTrace.begin(30735)
        return AdCapture().apply {
            ANRTrace.end(30735)
        }
    }
}
