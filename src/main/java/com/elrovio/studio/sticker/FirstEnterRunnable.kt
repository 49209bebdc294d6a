/*
 * Runs the deferred text add by handing the action's fragment and program to
 * TextFragment.addTextWithCallback, together with a FirstEnterCallback.
 */
package com.elrovio.studio.sticker

import com.res.ANRTrace

class FirstEnterRunnable(val outer: FirstEnterAction) : Runnable {
    override fun run() {
        ANRTrace.e(19505)
        TextFragment.addTextWithCallback(outer.fragment, outer.tempProgram, FirstEnterCallback(this))
        ANRTrace.a(19505)
    }
}
