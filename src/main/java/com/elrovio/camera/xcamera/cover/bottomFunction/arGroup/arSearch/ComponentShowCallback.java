package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arSearch;

import com.elrovio.material.ArMaterialLevelManager;
import com.renvozo.template.bean.ArMaterial;

/**
 * Once the level panel starts showing, its music switch and sliders are set for the material.
 */
final class ComponentShowCallback implements Runnable {
    private final ArSearchFragment fragment;
    /**
     * These are captured when the callback is built. The callback applies this material and level
     * manager even if the selection changed before it runs.
     */
    private final ArMaterial material;
    private final ArMaterialLevelManager levelManager;

    ComponentShowCallback(ArSearchFragment fragment, ArMaterial material, ArMaterialLevelManager levelManager) {
        this.fragment = fragment;
        this.material = material;
        this.levelManager = levelManager;
    }

    @Override
    public void run() {
        fragment.applyMaterial(material, levelManager);
    }
}
