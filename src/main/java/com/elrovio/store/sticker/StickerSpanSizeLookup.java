/*
 * Span sizes for the sticker detail grid: the first and last adapter positions take four spans and
 * every other position takes one, so with the fragment's four-column manager, stickers sit four to
 * a row.
 */
package com.elrovio.store.sticker;

import androidx.recyclerview.widget.GridLayoutManager;

import com.res.ANRTrace;

public final class StickerSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final GridLayoutManager manager;

    StickerSpanSizeLookup(GridLayoutManager manager) {
        this.manager = manager;
    }

    // Header and footer take the whole row, stickers one cell each.
    @Override
    public int getSpanSize(int position) {
        ANRTrace.e(19797);
        int spanSize;
        if (position == 0) {
            spanSize = 4;
        } else if (position == this.manager.getItemCount() - 1) {
            spanSize = 4;
        } else {
            spanSize = 1;
        }

        ANRTrace.a(19797);
        return spanSize;
    }
}
