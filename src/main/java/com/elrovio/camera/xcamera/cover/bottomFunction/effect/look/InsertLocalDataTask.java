/*
 * Seeds the material table with two bundled looks whose icons live in the app assets, run once on
 * the executor from insertLocalData.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.look;

import com.elrovio.beautyplus.util.StoragePaths;
import com.renvozo.template.bean.LookMaterial;
import com.res.ANRTrace;

final class InsertLocalDataTask implements Runnable {
    public static final InsertLocalDataTask INSTANCE;

    static {
        ANRTrace.e(25915);
        INSTANCE = new InsertLocalDataTask();
        ANRTrace.a(25915);
    }

    private InsertLocalDataTask() {
    }

    @Override
    public final void run() {
        ANRTrace.e(25914);
        // The flag is set before the inserts, so a later insertLocalData call returns early even
        // while these rows are still being written.
        LookConfig.Companion.getInstance().setLocalDataInit(true);
        // The two records differ only in id, name, icon path and the tenth argument (2 here, 1
        // below).
        LookMaterial lookMaterial = new LookMaterial(20002L, Integer.MAX_VALUE, "Blink", 1, "dlgjlsdf", 2L, StoragePaths.getAssetPath("look_material/20002/icon/blink.jpg"), "#B69D71", 1, 2, "-", 1, 0, 0);
        LookMaterial lookMaterial2 = new LookMaterial(20010L, Integer.MAX_VALUE, "Jaguar", 1, "dlgjlsdf", 2L, StoragePaths.getAssetPath("look_material/20010/icon/jaguar.jpg"), "#B69D71", 1, 1, "-", 1, 0, 0);
        LookMaterialRepository repository = LookMaterialRepository.INSTANCE;
        repository.getMaterialDao().insertMaterial(lookMaterial);
        repository.getMaterialDao().insertMaterial(lookMaterial2);
        ANRTrace.a(25914);
    }
}
