package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arSearch;

import androidx.lifecycle.Observer;
import com.renvozo.template.bean.ArMaterial;

/**
 * A material whose download, preview or apply state changed is redrawn in the result grid.
 */
final class ArStateObserver implements Observer<ArMaterial> {
    private final ArSearchFragment fragment;

    ArStateObserver(ArSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(ArMaterial value) {
        // Each emission carries a single material; batches of changed materials arrive through
        // MaterialListObserver instead.
        fragment.addMaterial(value);
    }
}
