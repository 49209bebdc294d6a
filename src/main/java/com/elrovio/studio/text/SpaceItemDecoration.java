/*
 * Adds a fixed pixel gap on the right of every item, with no left, top or bottom offset.
 */
package com.elrovio.studio.text;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    final int spacing;

    SpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // In a horizontal list this places the gap after each item, including the last.
        outRect.set(0, 0, (int) spacing, 0);
    }
}
