/*
 * Forwards each click, with the clicked view, to the panel's onMontageClick; it keeps no state
 * besides the panel.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild;

import android.view.View;

/**
 * The "create montage" entry of the montage panel.
 */
final class MontageClickListener implements View.OnClickListener {
    private final MontageArPanel panel;

    MontageClickListener(MontageArPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        panel.onMontageClick(view);
    }
}
