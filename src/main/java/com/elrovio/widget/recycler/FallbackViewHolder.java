package com.elrovio.widget.recycler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holder for a view type that has no registered holder class: an empty view of no height.
 */
final class FallbackViewHolder extends BaseViewHolder<Object> {

    FallbackViewHolder(Context context, ViewGroup parent) {
        super(context, empty(context));
    }

    private static View empty(Context context) {
        View view = new View(context);
        // 0x0 layout params keep an item of unknown type from taking space or showing anything.
        view.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
        return view;
    }
}
