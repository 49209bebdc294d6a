package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arSearch;

import com.elrovio.util.common.ResultCallback;
import com.renvozo.template.bean.ArMaterial;

import java.util.List;

/**
 * The recommended materials found by their ids are shown when no keyword is typed.
 */
final class MaterialsCallback implements ResultCallback<List<ArMaterial>> {
    private final ArSearchViewModel viewModel;

    MaterialsCallback(ArSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResult(List<ArMaterial> result) {
        // Unlike GiphyMaterialsCallback, no keyword is kept, so this reply is not checked here
        // against a later search.
        viewModel.addMaterials(result);
    }
}
