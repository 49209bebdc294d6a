/*
 * Callback that, when invoked, refreshes the view model's obstacle area from the sticker
 * collection view; it holds the focus layer, fragment and both operator state flags it was built
 * with.
 */
package com.elrovio.studio.sticker

import com.elrovio.studio.bean.FocusLayerInfo
import com.res.ANRTrace

internal class OperatorStateLambda2(private val info: FocusLayerInfo, private val fragment: StickerFragment, private val isAnimIn: Boolean, private val excludePicker: Boolean) : () -> Unit {

    override fun invoke() {
        ANRTrace.begin(7780)
        ANRTrace.begin(7781)
        fragment.viewModel.updateObstacles(fragment.mViewBinding.stickerCollection)
        ANRTrace.end(7781)
        ANRTrace.end(7780)
    }
}
