package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild;

import androidx.lifecycle.Observer;

import com.renvozo.template.bean.ArMaterial;

/**
 * A suit whose download state changed is redrawn in the montage panel.
 */
final class MontageDownloadingObserver implements Observer<ArMaterial> {
    /**
     * This is a strong reference, so the panel lives as long as the observer stays registered.
     */
    private final MontageArPanel panel;

    MontageDownloadingObserver(MontageArPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onChanged(ArMaterial value) {
        // The LiveData observer runs on the main thread, so the panel may touch views directly.
        panel.onMaterialRefreshed(value);
    }
}
