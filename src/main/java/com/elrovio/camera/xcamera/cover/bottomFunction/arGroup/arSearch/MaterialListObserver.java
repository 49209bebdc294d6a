package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arSearch;

import androidx.lifecycle.Observer;
import com.renvozo.template.bean.ArMaterial;
import java.util.List;

/**
 * Materials whose state changed together are redrawn in the result grid.
 */
final class MaterialListObserver implements Observer<List<ArMaterial>> {
    private final ArSearchFragment fragment;

    MaterialListObserver(ArSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<ArMaterial> value) {
        // The whole list goes to addMaterials in one call, rather than one addMaterial call per
        // item.
        fragment.addMaterials(value);
    }
}
