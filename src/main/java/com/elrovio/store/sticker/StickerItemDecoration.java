/*
 * Grid spacing for the sticker detail list: every item except adapter position 0 gets 5dp left and
 * right and 10dp top, while position 0 keeps zero offsets on all sides.
 */
package com.elrovio.store.sticker;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.util.ViewUtils;
import com.res.ANRTrace;

public final class StickerItemDecoration extends RecyclerView.ItemDecoration {
    StickerItemDecoration() {}

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        ANRTrace.e(37752);
        // RecyclerView hands in a zeroed rect, so skipping the set leaves the first item flush.
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.set(ViewUtils.dpToPx(5), ViewUtils.dpToPx(10), ViewUtils.dpToPx(5), 0);
        }

        ANRTrace.a(37752);
    }
}
