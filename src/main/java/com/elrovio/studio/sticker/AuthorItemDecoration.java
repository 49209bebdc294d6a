/*
 * Sets the spacing around each item of the author list. Every item gets the shared sticker spacing
 * on its left and top and none on its right. Only the final adapter position also gets a 10dp
 * bottom gap.
 */
package com.elrovio.studio.sticker;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;

public final class AuthorItemDecoration extends StickerItemDecoration {

    /**
     * Converted to pixels once per instance, at construction; at 3.0 density 10dp is 30px.
     */
    private final int lastItemBottom = DeviceUtils.dpToPxInt(10.0F);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        ANRTrace.enter(38633);
        // With no adapter attached, no offsets are set at all.
        final RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter != null) {
            int adapterPosition = parent.getChildAdapterPosition(view);
            // Companion here is the one inherited from StickerItemDecoration, so this list uses
            // the same gap as the sticker grid.
            int dimenSpacing = Companion.getItemSpacing();
            // 最后一项额外留出底部间距
            if (adapterPosition == adapter.getItemCount() - 1) {
                outRect.set(dimenSpacing, dimenSpacing, 0, lastItemBottom);
            } else {
                // The right offset stays 0 in both branches.
                outRect.set(dimenSpacing, dimenSpacing, 0, 0);
            }
        }
        ANRTrace.exit(38633);
    }
}
