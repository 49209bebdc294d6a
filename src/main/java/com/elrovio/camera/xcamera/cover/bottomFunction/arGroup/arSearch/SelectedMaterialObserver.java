package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arSearch;

import androidx.lifecycle.Observer;
import com.renvozo.template.bean.ArMaterial;

/**
 * The AR selection is marked in the grid and opens or closes the level panel.
 */
final class SelectedMaterialObserver implements Observer<ArMaterial> {
    /**
     * Held for as long as the observer is registered; every value, null included, goes straight to
     * the fragment unchanged.
     */
    private final ArSearchFragment fragment;

    SelectedMaterialObserver(ArSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(ArMaterial value) {
        fragment.onMaterialTapped(value);
    }
}
