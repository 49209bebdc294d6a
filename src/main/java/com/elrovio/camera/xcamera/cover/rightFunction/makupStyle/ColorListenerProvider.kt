/*
 * Supplies the scroll tracker for the colour list: every invoke builds a new ColorRecyclerListener
 * on the fragment's rvRight, using a CenterDistanceStrategy whose distance is 29 dp converted to
 * pixels. It passes itself as owner so the listener reaches the fragment through it.
 */
package com.elrovio.camera.xcamera.cover.rightFunction.makupStyle

import androidx.annotation.NonNull
import com.elrovio.util.scroll.CenterDistanceStrategy
import com.renvozo.library.device2.DeviceUtils
import com.res.ANRTrace

internal class ColorListenerProvider(
    internal val fragment: MakeupVerticalFragment
) : Function0<ColorRecyclerListener> {

    @NonNull
    override fun invoke(): ColorRecyclerListener {
        ANRTrace.e(20594)
        val binding = fragment.binding
        val createListener = ColorRecyclerListener(
                this,
                binding.rvRight, // 监听 Recycler View
                CenterDistanceStrategy(true, DeviceUtils.dpToPx(29f)),
                false)
        ANRTrace.a(20594)
        return createListener
    }
}
