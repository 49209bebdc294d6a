package com.elrovio.widget.recycler;

import android.view.View;

/**
 * Click on a child view inside an item of a {@link MultiTypeAdapter}; a holder registers the child
 * with {@link BaseViewHolder#addOnChildClickListener(View)}.
 */
public interface ItemChildClickListener<T> {
    /**
     * The position is the last bound one when the adapter has no position for the holder.
     */
    void onChildClick(int position, ItemWrapper<T> item, View view);
}
