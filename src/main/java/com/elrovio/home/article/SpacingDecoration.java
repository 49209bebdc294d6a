/*
 * Pads each item of the article list equally on its left and right sides.
 */
package com.elrovio.home.article;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.home.HomeItemStyle;
import com.res.ANRTrace;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {

    SpacingDecoration() {
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        ANRTrace.enter(40146);
        // 左右各留一半的条目间距
        HomeItemStyle style = HomeItemStyle.INSTANCE;
        // Each neighbour contributes half, so a spacing of 24 gives a 12 + 12 = 24 gap; an odd
        // spacing such as 25 also gives 24 because of integer division.
        outRect.right = style.getItemSpacing() / 2;
        outRect.left = style.getItemSpacing() / 2;
        ANRTrace.exit(40146);
    }
}
