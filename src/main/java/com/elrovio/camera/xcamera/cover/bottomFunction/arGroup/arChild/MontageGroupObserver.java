package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild;

import androidx.lifecycle.Observer;

import com.renvozo.template.bean.ArMaterialGroup;

/**
 * The montage group reloaded (a suit created or deleted) refills the panel.
 */
final class MontageGroupObserver implements Observer<ArMaterialGroup> {
    /**
     * This is a strong reference, so the panel lives as long as the observer stays registered.
     */
    private final MontageArPanel panel;

    MontageGroupObserver(MontageArPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onChanged(ArMaterialGroup value) {
        // The whole group is handed over, so the panel refills from it rather than patching single
        // items.
        panel.onGroupRefreshed(value);
    }
}
