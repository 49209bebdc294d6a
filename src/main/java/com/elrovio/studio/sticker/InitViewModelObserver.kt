/*
 * Reacts to each change of the observed flag by resetting the color picker's shown offset. If the
 * picker is on screen, it then animates the picker out and refreshes the view model's obstacles
 * from it.
 */
package com.elrovio.studio.sticker

import android.view.View
import androidx.lifecycle.Observer
import com.elrovio.studio.StudioLayoutSizes
import com.elrovio.util.ViewUtils
import com.res.ANRTrace

internal class InitViewModelObserver(private val fragment: StickerFragment) : Observer<Boolean> {

    /**
     * The emitted value is ignored; displayLiveData alone picks the offset.
     */
    override fun onChanged(isChange: Boolean?) {
        ANRTrace.begin(41961)
        ANRTrace.begin(41962)
        val offset = ViewUtils.dpToPx(8)
        if (fragment.viewModel.displayLiveData.value == true) {
            fragment.mViewBinding.colorPickView.showTranslateX = ViewUtils.dpToPxF(-14)
        } else {
            // At density 3 the offset is 24 px, so a title height of 120 gives -144.
            fragment.mViewBinding.colorPickView.showTranslateX = -StudioLayoutSizes.INSTANCE.titleHeight - offset
        }

        val colorPickView = fragment.mViewBinding.colorPickView
        if (colorPickView.visibility == View.VISIBLE) {
            colorPickView.hideWithAnimation {
                ANRTrace.begin(21164)
                ANRTrace.begin(21165)
                fragment.viewModel.updateObstacles(fragment.mViewBinding.colorPickView)
                ANRTrace.end(21165)
                ANRTrace.end(21164)
            }
        }
        ANRTrace.end(41962)
        ANRTrace.end(41961)
    }
}
