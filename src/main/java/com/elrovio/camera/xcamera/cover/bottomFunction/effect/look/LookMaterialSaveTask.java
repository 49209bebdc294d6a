/*
 * Runnable that, when run, inserts the material it was built with through the repository's
 * material DAO, and does nothing when that material is null.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.look;

import com.renvozo.template.bean.LookMaterial;

final class LookMaterialSaveTask implements Runnable {

    final LookMaterial mMaterial;

    LookMaterialSaveTask(LookMaterial material) {
        mMaterial = material;
    }

    @Override
    public final void run() {
        if (mMaterial != null) {
            LookMaterialRepository.INSTANCE.getMaterialDao().insertMaterial(mMaterial);
        }
    }
}
