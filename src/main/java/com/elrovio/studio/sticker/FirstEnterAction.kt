/*
 * Works as a no-argument function that, when invoked, posts a FirstEnterRunnable wrapping itself
 * to the main thread, where the runnable adds text using this action's fragment and program.
 */
package com.elrovio.studio.sticker

import com.elrovio.studio.text.TextGroupParam
import com.elrovio.util.MainThread2
import com.res.ANRTrace
import kotlin.jvm.internal.Ref

class FirstEnterAction(
    val tempProgram: TextGroupParam,
    val tempFontNeedDownload: Ref.ObjectRef<*>,
    val fragment: TextFragment
) : () -> Unit {
    override fun invoke() {
        ANRTrace.e(28730)
        addTextDeferred()
        ANRTrace.a(28730)
    }

    fun addTextDeferred() {
        ANRTrace.e(28731)
        MainThread2.runOnMainThread(FirstEnterRunnable(this))
        ANRTrace.a(28731)
    }
}
