/*
 * Starts background downloads for loaded materials marked for automatic fetching, and only while
 * the network is available and Wi-Fi is connected. The repository runs it through runWhenReady, so
 * the in-memory list is loaded before it runs.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.look;

import app.core.context.AppContext;

import com.renvozo.library.util.net.NetworkUtils;
import com.renvozo.template.bean.LookMaterial;
import com.res.ANRTrace;

import java.util.List;

final class AutoDownloadTask implements Runnable {
    public static final AutoDownloadTask INSTANCE;

    static {
        ANRTrace.e(36620);
        INSTANCE = new AutoDownloadTask();
        ANRTrace.a(36620);
    }

    private AutoDownloadTask() {
    }

    @Override
    public final void run() {
        ANRTrace.e(36619);
        if (NetworkUtils.isNetworkAvailable(AppContext.getContext()) && NetworkUtils.isWifiConnected(AppContext.getContext())) {
            List<LookMaterial> access$getMaterials$p = LookMaterialRepository.access$getMaterials$p(LookMaterialRepository.INSTANCE);
            if (access$getMaterials$p != null) {
                for (LookMaterial it : access$getMaterials$p) {
                    // Picks materials with download mode 2, not yet downloaded and with available
                    // flag 1. A successful download sets mode to 1, so the same material is not
                    // picked again.
                    if (it.getDownloadMode() == 2 && !it.isDownload() && it.isAvailable() == 1) {
                        // Mask 1 forces the dialog flag to false.
                        LookMaterialRepository.downloadMaterial$default(LookMaterialRepository.INSTANCE, false, it, 1, null);
                    }
                }
            }
        }
        ANRTrace.a(36619);
    }
}
