package com.elrovio.widget.recycler;

import android.view.View;

/**
 * Click on a child view inside an item of a {@link MultiTypeAdapter}.
 */
public interface ItemChildClickListener {
    void onItemChildClick(View view, int position, Object data);
}
