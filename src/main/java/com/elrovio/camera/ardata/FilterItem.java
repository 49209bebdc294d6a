package com.elrovio.camera.ardata;

import com.elrovio.util.common.ResultCallback;
import com.renvozo.template.bean.ArMaterial;

/**
 * Receives a material looked up by number for the default AR and downloads it when it still
 * needs its files.
 */
final class FilterItem implements ResultCallback<ArMaterial> {
    /**
     * Stateless, so one shared instance serves every lookup.
     */
    static final FilterItem INSTANCE = new FilterItem();

    private FilterItem() {
    }

    @Override
    public void onResult(ArMaterial material) {
        ArRequestTask.insertMaterial(material);
    }
}
