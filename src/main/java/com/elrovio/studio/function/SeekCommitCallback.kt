/*
 * Forwards a finished seek change for one style parameter, keyed by the entry's key, to the
 * fragment as a committed update.
 */
package com.elrovio.studio.function

import com.res.ANRTrace

internal class SeekCommitCallback(
    private val entry: Map.Entry<String, *>,
    private val fragment: StyleFragment,
    private val seekWrappers: ArrayList<*>
) : Function1<Int, Unit> {
    override fun invoke(progress: Int) {
        ANRTrace.e(37827)
        fragment.updateChildSelection(entry.key, progress, true)
        ANRTrace.a(37827)
    }
}
