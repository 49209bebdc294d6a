/*
 * Sets the spacing around grid items: each item gets an 11dp gap on its right and bottom and none
 * on its left, and items of view type 1 and the first four adapter positions also get one on top.
 * The offsets depend only on each child's adapter position and view type. The private helpers
 * derive the span count, the column end and the last row from a GridLayoutManager.
 */
package com.elrovio.camera.montage;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Converted from dp to pixels once, when the class is loaded, and shared by every instance.
     */
    private static final int spacing = com.renvozo.library.device2.DeviceUtils.dpToPxInt(11.0F);

    /**
     * 获得 每行的数量
     *
     * @param parent RecyclerView
     * @return 每行的数量
     */
    private int getSpanCount2(RecyclerView parent) {
        // 列数
        int spanCount = -1;
        // Stays -1 for any layout manager that is not a GridLayoutManager, including a null one.
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        }

        return spanCount;
    }

    /**
     * 是否是 每行的结束处
     *
     * @param parent   RecyclerView
     * @param pos      当前位置
     * @param spanCount 每行的数量
     * @return 是否是每行的结束处
     */
    private boolean isLastColumn(RecyclerView parent, int pos, int spanCount) {
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            // An item closes a row when its 1-based index is a multiple of the span count: with 4
            // spans, positions 3, 7 and 11 qualify.
            return (pos + 1) % spanCount == 0;
        } else {
            return false;
        }
    }

    /**
     * 是否是最后一行
     *
     * @param parent    RecyclerView
     * @param pos       当前位置
     * @param spanCount 每行的数量
     * @param childCount 总共的数量
     * @return 是否是最后一行
     */
    private boolean isInLastRow(RecyclerView parent, int pos, int spanCount, int childCount) {
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            // childCount minus its remainder is the first index of the partial last row: with 10
            // items and 4 spans, 10 - 2 = 8, so positions 8 and 9 count as the last row.
            return pos >= childCount - childCount % spanCount;
        } else {
            return false;
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A view with no known adapter position gives NO_POSITION (-1), which passes the position
        // < 4 test below and so gets a top gap.
        int position = parent.getChildAdapterPosition(view);
        int itemSize = spacing;
        int type = parent.getChildViewHolder(view).getItemViewType();
        int SPAN_ONE = 1;
        boolean isSingle = type == SPAN_ONE;
        // 单列类型的项和前四项在顶部留出间距
        if (isSingle || (!isSingle && position < 4)) {
            // The top, right and bottom gaps are equal, and the left offset stays 0, so the first
            // column gets no extra space on its left.
            outRect.set(0, itemSize, itemSize, itemSize);
        } else {
            outRect.set(0, 0, itemSize, itemSize);
        }
    }


}
