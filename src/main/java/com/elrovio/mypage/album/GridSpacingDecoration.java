/*
 * Spaces the album grid so three columns share even gaps: every item gets a 1dp bottom gap and its
 * horizontal insets come from its adapter position.
 */
package com.elrovio.mypage.album;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.util.ViewUtils;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

//grid 布局的 item 间距
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    GridSpacingDecoration() {
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        ANRTrace.enter(36451);
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(outRect, view, parent, state);
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        outRect.bottom = ViewUtils.dpToPx(1);
        // (position − 1) mod 3 picks the column, e.g. positions 1, 2, 3 give 0, 1, 2 and position
        // 4 wraps to 0; position 0 or -1 yields a negative remainder in Java, matches no case and
        // gets only the bottom gap.
        switch ((childAdapterPosition - 1) % 3) {
            case 0:
                outRect.right = ViewUtils.dpToPx(0.67f);
                break;
            case 1:
                outRect.left = ViewUtils.dpToPx(0.33f);
                outRect.right = ViewUtils.dpToPx(0.33f);
                break;
            case 2:
                outRect.left = ViewUtils.dpToPx(0.67f);
                break;
        }
        ANRTrace.exit(36451);
    }
}
