/*
 * Gives each item in a horizontal RecyclerView its left and right offsets, with top and bottom
 * kept at zero. The first item gets 15dp on its left, the last item gets 15dp on its right, and
 * each item after the first gets a 20dp left gap that separates it from its neighbor.
 */
package com.elrovio.studio.formula;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.util.ViewUtils;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

/**
 * description:排方素材列表Decoration。两头间距15，中间间距20。
 */
public final class FormulaItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Converted from dp to pixels once, when the decoration is constructed.
     */
    private final int edgeSpacing = ViewUtils.dpToPx(15);

    private final int itemSpacing = ViewUtils.dpToPx(20);

    @Override
    public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
        ANRTrace.begin(8902);
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // A view that is being removed can report RecyclerView.NO_POSITION (-1), which falls
        // through to the middle-item branch.
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        int itemCount = adapter != null ? adapter.getItemCount() : 0;
        // With no adapter or zero items, the rect is left untouched.
        if (itemCount != 0) {
            // For three items the offsets are (15dp,0,0,0), (20dp,0,0,0) and (20dp,0,15dp,0). A
            // single item only matches this branch, so it gets no right edge spacing.
            if (childAdapterPosition == 0) {
                rect.set(edgeSpacing, 0, 0, 0);
            } else if (childAdapterPosition == itemCount - 1) {
                rect.set(itemSpacing, 0, edgeSpacing, 0);
            } else {
                rect.set(itemSpacing, 0, 0, 0);
            }
        }
        ANRTrace.end(8902);
    }

}
