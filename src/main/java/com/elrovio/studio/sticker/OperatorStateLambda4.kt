/*
 * Invoked as a plain callback, it asks the view model to update its obstacles from the fragment's
 * sticker collection view; the layer info and flags are stored at construction.
 */
package com.elrovio.studio.sticker

import com.elrovio.studio.bean.FocusLayerInfo
import com.res.ANRTrace

internal class OperatorStateLambda4(private val info: FocusLayerInfo, private val fragment: StickerFragment, private val isAnimIn: Boolean, private val excludePicker: Boolean) : () -> Unit {

    override fun invoke() {
        ANRTrace.begin(13209)
        ANRTrace.begin(13210)
        fragment.viewModel.updateObstacles(fragment.mViewBinding.stickerCollection)
        ANRTrace.end(13210)
        ANRTrace.end(13209)
    }
}
