/*
 * Forwards in-progress seek drags for one style parameter to the fragment as uncommitted updates,
 * whether or not the change came from the user.
 */
package com.elrovio.studio.function

import com.res.ANRTrace

internal class SeekDragCallback(
    private val entry: Map.Entry<String, *>,
    private val fragment: StyleFragment,
    private val seekWrappers: ArrayList<*>
) : Function2<Int, Boolean, Unit> {
    override fun invoke(progress: Int, fromUser: Boolean) {
        ANRTrace.e(22484)
        fragment.updateChildSelection(entry.key, progress, false)
        ANRTrace.a(22484)
    }
}
