/*
 * Gives each item in a horizontal RecyclerView left and right margins scaled to the narrowest
 * screen side, with a full gap at the outer ends and a half gap between items. Vertical insets are
 * always zero.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.category;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

public final class CategorySpacingDecoration extends RecyclerView.ItemDecoration {
    
    private final int halfSpacing;
    private final int spacing;
    
    
    public CategorySpacingDecoration() {
        // Integer division truncates at each step: a 1080 px side gives 1080*20/375 = 57 for
        // spacing and 57/2 = 28 here, so two neighbouring half gaps add up to 56, one pixel short
        // of the end gap.
        this.halfSpacing = DeviceUtils.getMinScreenSide() * 20 / 375 / 2;
        this.spacing = DeviceUtils.getMinScreenSide() * 20 / 375;
    }
    
    
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        ANRTrace.begin(8664);
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // The first item gets the full gap on the left and the last item gets it on the right. A
        // single-item list falls into the first branch only, so its right edge gets just the half
        // gap. A position of -1, for a view not bound to the adapter, matches neither end and gets
        // half gaps on both sides.
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        int count = adapter != null ? adapter.getItemCount() : 0;
        // With no adapter or an empty one, outRect is left as passed in, so no offsets are added.
        if (count != 0) {
            if (position == 0) {
                outRect.set(spacing, 0, halfSpacing, 0);
            } else if (position == count - 1) {
                outRect.set(halfSpacing, 0, spacing, 0);
            } else {
                outRect.set(halfSpacing, 0, halfSpacing, 0);
            }
            
        }
        ANRTrace.end(8664);
    }
}
