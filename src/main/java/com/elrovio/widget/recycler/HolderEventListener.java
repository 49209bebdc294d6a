package com.elrovio.widget.recycler;

import androidx.annotation.NonNull;

/**
 * Hands a holder's item click to its adapter, which runs the type interceptor and selection.
 */
final class HolderEventListener implements BaseViewHolder.ItemEventListener {

    private final MultiTypeAdapter adapter;

    HolderEventListener(MultiTypeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onItemClick(int position, @NonNull ItemWrapper<Object> item) {
        // The result is the click's consumed flag: true keeps the item from being selected.
        return adapter.onItemClick(position, item);
    }
}
