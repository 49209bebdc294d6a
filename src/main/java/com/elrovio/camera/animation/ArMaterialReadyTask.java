/*
 * Main-thread step after a successful AR request: closes the loading dialog, warns when the id was
 * not found in the cache, and always runs the caller's continuation so the route still proceeds.
 */
package com.elrovio.camera.animation;

import app.toast.ToastUtils;
import com.renvozo.template.bean.ArMaterial;
import com.res.provider.ResSTRING;

final class ArMaterialReadyTask implements Runnable {
    ArMaterialReadyTask(com.elrovio.camera.animation.ArDownloadCallback owner, ArMaterial material) {
        this.owner = owner;
        this.material = material;
    }

    public final void run() {
        if (owner.dialog.isShowing()) {
            owner.dialog.dismiss();
        }

        if (material == null) {
            ToastUtils.showLongRes(ResSTRING.t_not_support_material_tip);
        }

        owner.onComplete.run();
    }

    final ArDownloadCallback owner;
    final ArMaterial material;
}
