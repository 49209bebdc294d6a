package com.elrovio.widget.recycler;

import androidx.annotation.NonNull;

/**
 * Hands a holder's selection change to its adapter, which tells the adapter's select listener.
 */
final class DefaultSelectListener implements BaseViewHolder.ItemSelectListener {

    private final MultiTypeAdapter adapter;

    DefaultSelectListener(MultiTypeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemSelected(boolean selected, int position, @NonNull ItemWrapper<Object> wrapper) {
        // Passes the position and wrapper unchanged; the adapter decides what selection means for
        // them.
        adapter.notifySelected(selected, position, wrapper);
    }
}
