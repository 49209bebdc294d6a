/*
 * Gives every item 1.5 dp of space on its left and right, so neighbouring items sit 3 dp apart;
 * the top and bottom offsets stay untouched.
 */
package com.elrovio.home.material

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renvozo.library.device2.DeviceUtils

class HorizontalSpacingDecoration internal constructor() : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.right = DeviceUtils.dpToPxInt(1.5f)
        outRect.left = DeviceUtils.dpToPxInt(1.5f)
    }

}
