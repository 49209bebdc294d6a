/*
 * Mirrors one material's download stages onto the material object, its database row and the
 * repository's download-state holder; startDownload creates one listener per download.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.look;

import androidx.annotation.NonNull;

import com.elrovio.material.download.callback.DownloadCallback;
import com.elrovio.material.download.callback.DownloadStateHolder;
import com.renvozo.template.bean.LookMaterial;
import com.res.ANRTrace;

public final class MaterialDownloadListener implements DownloadCallback {
    /**
     * Every callback changes this same instance in place, so other references to it see each new
     * state.
     */
    final LookMaterial material;

    MaterialDownloadListener(LookMaterial lookMaterial) {
        this.material = lookMaterial;
    }

    /**
     * Resets all three download fields to 0, stores the row, then posts the exception together
     * with the material.
     */
    @Override
    public void onError(@NonNull Exception exception) {
        ANRTrace.e(32046);
        this.material.setDownloading(0);
        this.material.setDownloaded(0);
        this.material.setDownloadProgress(0);
        LookMaterialRepository repository = LookMaterialRepository.INSTANCE;
        repository.getMaterialDao().updateMaterial(this.material);
        repository.getDownloadCache().postState(this.material, exception);
        ANRTrace.a(32046);
    }

    @Override
    public void onStart() {
        ANRTrace.e(32047);
        this.material.setDownloaded(0);
        this.material.setDownloading(1);
        this.material.setDownloadProgress(0);
        LookMaterialRepository.INSTANCE.getMaterialDao().updateMaterial(this.material);
        LookMaterialRepository.INSTANCE.getDownloadCache().postContent(this.material);
        ANRTrace.a(32047);
    }

    /**
     * Progress updates only the holder, not the database, so a stored row keeps the value from its
     * last onStart, onSuccess or onError write.
     */
    @Override
    public void onProgress(int i) {
        ANRTrace.e(32045);
        this.material.setDownloadProgress(i);
        LookMaterialRepository.INSTANCE.getDownloadCache().postResult(this.material);
        ANRTrace.a(32045);
    }

    /**
     * Mode 1 takes the material out of AutoDownloadTask's mode-2 selection; progress is pinned at
     * 100.
     */
    @Override
    public void onSuccess() {
        ANRTrace.e(32044);
        this.material.setDownloaded(1);
        this.material.setDownloading(0);
        this.material.setDownloadProgress(100);
        this.material.setDownloadMode(1);
        LookMaterialRepository.INSTANCE.getMaterialDao().updateMaterial(this.material);
        LookMaterialRepository.INSTANCE.getDownloadCache().postProgress(this.material);
        ANRTrace.a(32044);
    }
}
