package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild;

import androidx.lifecycle.Observer;

import com.renvozo.template.bean.ArMaterial;

/**
 * A material whose download state changed is redrawn in the "my" panel.
 */
final class MyDownloadingObserver implements Observer<ArMaterial> {
    /**
     * This is a strong reference, so the panel lives as long as the observer stays registered.
     */
    private final MyArGroupPanel panel;

    MyDownloadingObserver(MyArGroupPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onChanged(ArMaterial value) {
        // Only the changed material is passed, so the panel redraws that item, not the whole
        // group.
        panel.updateMaterial2(value);
    }
}
