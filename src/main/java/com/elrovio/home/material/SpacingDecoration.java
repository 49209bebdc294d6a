/*
 * Gives every item in a list the shared home item spacing as a right-side offset, which is how the
 * filter strip spaces its tiles horizontally.
 */
package com.elrovio.home.material;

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
        ANRTrace.begin(5925);
        // Only the right edge is set, so the spacing follows each item, the last one included, and
        // no spacing comes before the first.
        outRect.right = HomeItemStyle.INSTANCE.getItemSpacing();
        ANRTrace.end(5925);
    }

}
