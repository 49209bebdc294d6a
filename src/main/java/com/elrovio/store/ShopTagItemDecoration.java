/*
 * Spaces shop tag items by setting only left and right offsets per child. The first position gets
 * 16dp before it and 12dp after it, the last position gets 16dp after it, and every other position
 * gets 12dp after it.
 */
package com.elrovio.store;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.util.ViewUtils;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

public final class ShopTagItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        ANRTrace.begin(32674);
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // First item gets a leading margin, last item a wider trailing one
        if (position == 0) {
            // A list with a single item takes this branch, so that item ends with 12dp rather than
            // the 16dp trailing gap.
            outRect.set(ViewUtils.dpToPx(16), 0, ViewUtils.dpToPx(12), 0);
        } else {
            // Only non-first positions need the item count. A missing adapter throws a
            // NullPointerException here instead of falling back to a default offset.
            RecyclerView.Adapter adapter = parent.getAdapter();
            if (adapter == null) {
                Intrinsics.throwNpe();
            }
            Intrinsics.checkNotNullExpressionValue(adapter, "parent.adapter!!");
            // With 5 items, position 4 gets 16dp on the right, while positions 1 to 3 get 12dp.
            if (position == adapter.getItemCount() - 1) {
                outRect.set(0, 0, ViewUtils.dpToPx(16), 0);
            } else {
                outRect.set(0, 0, ViewUtils.dpToPx(12), 0);
            }
        }
        ANRTrace.end(32674);
    }
}
