/*
 * Sizes grid cells by view type: items of type 1 take a sixth of the span count and all others a
 * quarter, so with 12 spans six type-1 items or four other items fill a row.
 */
package com.elrovio.camera.montage;

import androidx.recyclerview.widget.GridLayoutManager;

class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final MontagePageFragment.MaterialAdapter adapter;
    final int spanCount;

    GridSpanSizeLookup(MontagePageFragment.MaterialAdapter adapter, int spanCount) {
        this.adapter = adapter;
        this.spanCount = spanCount;
    }

    @Override
    public int getSpanSize(int position) {
        int SPAN_ONE = 1;
        return adapter.getItemViewType(position) != SPAN_ONE ? spanCount / 4 : spanCount / 6;
    }
}
