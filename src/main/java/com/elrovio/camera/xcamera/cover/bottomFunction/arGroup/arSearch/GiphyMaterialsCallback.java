package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arSearch;

import com.elrovio.util.common.ResultCallback;
import com.renvozo.template.bean.ArMaterial;

import java.util.List;

/**
 * The materials found for a keyword join its results, unless another keyword was searched since.
 */
final class GiphyMaterialsCallback implements ResultCallback<List<ArMaterial>> {
    private final ArSearchViewModel viewModel;
    private final String keyword;

    GiphyMaterialsCallback(ArSearchViewModel viewModel, String keyword) {
        this.viewModel = viewModel;
        // The keyword is fixed at request time, so appendMaterials can match the reply to the
        // search that asked for it.
        this.keyword = keyword;
    }

    @Override
    public void onResult(List<ArMaterial> result) {
        viewModel.appendMaterials(keyword, result);
    }
}
