package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild;

import androidx.annotation.NonNull;

import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;

/**
 * A long press on a material (selected true) opens its preview; releasing it (false) closes it.
 */
final class NewArSelectListener implements BaseViewHolder.ItemSelectListener {
    private final NewArGroupPanel panel;

    NewArSelectListener(NewArGroupPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onItemSelected(boolean selected, int position, @NonNull ItemWrapper<Object> wrapper) {
        // One call handles both press and release. The selected flag tells them apart, and
        // position and wrapper identify the material.
        panel.onPreviewChanged(selected, position, wrapper);
    }
}
