/*
 * Lays out a five-column sticker grid. A static block computes the pixel spacing, the extra bottom
 * gap for the last row and the item width once, when the class is first used. getItemOffsets
 * applies these values to each child. Holders read the item width through Companion to size their
 * cells square, and AuthorItemDecoration reuses the spacing.
 */
package com.elrovio.studio.sticker;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;

public class StickerItemDecoration extends RecyclerView.ItemDecoration {

    public static final Companion Companion;
    /**
     * 10dp in pixels, used as both the left and top offset of every item.
     */
    private static final int itemSpacing;
    /**
     * 50dp in pixels, added below each item in the last row.
     */
    private static final int lastRowBottom;
    public static final int itemWidth;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        ANRTrace.enter(24414);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter != null) {
            int adapterPosition = parent.getChildAdapterPosition(view);
            // 每行 5 个，最后一行额外留出底部间距
            int count = adapter.getItemCount() % 5;
            if (count == 0) {
                count = 5;
            }
            if (adapterPosition >= adapter.getItemCount() - count) {
                // Right offset is 0; the sixth spacing reserved in itemWidth leaves the room at
                // the right edge.
                outRect.set(itemSpacing, itemSpacing, 0, lastRowBottom);
            } else {
                outRect.set(itemSpacing, itemSpacing, 0, 0);
            }
        }
        ANRTrace.exit(24414);
    }

    /**
     * Read-only access to the static values; its single instance is created in the static block.
     */
    public static final class Companion {
        public final int getItemSpacing() {
            ANRTrace.enter(40604);
            int value = StickerItemDecoration.itemSpacing;
            ANRTrace.exit(40604);
            return value;
        }

        public final int getLastRowBottom() {
            ANRTrace.enter(40605);
            int value = StickerItemDecoration.lastRowBottom;
            ANRTrace.exit(40605);
            return value;
        }

        public final int getItemWidth() {
            ANRTrace.enter(40606);
            int value = StickerItemDecoration.itemWidth;
            ANRTrace.exit(40606);
            return value;
        }

        private Companion() {
        }

    }

    static {
        ANRTrace.enter(24415);
        Companion = new Companion();
        // The minimum screen side gives the same width in either orientation.
        int spacing = DeviceUtils.dpToPxInt(10.0F);
        itemSpacing = spacing;
        lastRowBottom = DeviceUtils.dpToPxInt(50.0F);
        // Five items need six spacings. On a 1080px short side at 3.0 density, spacing is 30px and
        // itemWidth is (1080 - 180) / 5 = 180.
        itemWidth = (DeviceUtils.getMinScreenSide() - spacing * 6) / 5;
        ANRTrace.exit(24415);
    }
}
