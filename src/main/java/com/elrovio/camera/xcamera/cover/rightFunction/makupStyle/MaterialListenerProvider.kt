/*
 * Supplies the scroll tracker for the material list: every invoke builds a new
 * MaterialRecyclerListener on the fragment's rvRight with OverlapStrategy(true). It passes itself
 * as owner so the listener can reach the fragment.
 */
package com.elrovio.camera.xcamera.cover.rightFunction.makupStyle

import androidx.annotation.NonNull
import com.res.ANRTrace
import com.elrovio.util.scroll.OverlapStrategy

internal class MaterialListenerProvider(
        internal val fragment: MakeupVerticalFragment
) : Function0<MaterialRecyclerListener> {
    @NonNull
    override fun invoke(): MaterialRecyclerListener {
        ANRTrace.e(8463)
        val binding = fragment.binding
        val createListener = MaterialRecyclerListener(
                this,
                binding.rvRight, // 监听 Recycler View
                OverlapStrategy(true),
                false)
        ANRTrace.a(8463)
        return createListener
    }
}
