/*
 * Main-thread step after a successful look update: closes the loading dialog, warns when the
 * online id is still unknown, and always runs the caller's continuation so navigation goes on.
 */
package com.elrovio.camera.animation;

import app.toast.ToastUtils;
import com.renvozo.template.bean.LookMaterial;
import com.res.provider.ResSTRING;

final class LookMaterialReadyTask implements Runnable {
    LookMaterialReadyTask(LookDownloadCallback owner, LookMaterial material) {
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

    final LookDownloadCallback owner;
    final LookMaterial material;
}
