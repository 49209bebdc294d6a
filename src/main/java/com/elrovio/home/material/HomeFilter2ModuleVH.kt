package com.elrovio.home.material

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.util.dpToPx

class HomeFilter2ModuleVH {

    /**
     * 左右各 1.5dp 间距
     */
    private class EdgeSpacingDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Each item gets 1.5dp on both sides, so neighbouring items end up 3dp apart and the
            // outer edges get 1.5dp.
            outRect.right = 1.5f.dpToPx()
            outRect.left= 1.5f.dpToPx()
        }
    }
}
