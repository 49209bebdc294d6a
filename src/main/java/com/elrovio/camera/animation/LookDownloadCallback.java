/*
 * Listener that MaterialDownloadHelper adds to LookMaterialRepository's listener list while one
 * look material id is being fetched. Both outcomes cancel the helper's pending timeout and remove
 * the helper's stored listener from the list before moving to the main thread. Success passes the
 * repository lookup by online id to LookMaterialReadyTask, and failure closes the dialog, shows
 * the error toast and runs the continuation.
 */
package com.elrovio.camera.animation;

import app.toast.ToastUtils;
import com.elrovio.camera.animation.MaterialDownloadHelper.DownloadCallback;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.look.LookMaterialRepository;
import com.elrovio.util.MainThread2;
import com.elrovio.widget.LoadingDialog;
import com.res.provider.ResSTRING;

public final class LookDownloadCallback implements DownloadCallback {
    LookDownloadCallback(MaterialDownloadHelper helper, int materialId, LoadingDialog dialog, Runnable onComplete) {
        this.helper = helper;
        this.materialId = materialId;
        this.dialog = dialog;
        this.onComplete = onComplete;
    }

    public void onSuccess() {
        MainThread2.removeFromMain(this.helper.getLookTimeoutTask());
        LookMaterialRepository repository = LookMaterialRepository.INSTANCE;
        repository.getListeners().remove(this.helper.getLookListener());
        // The lookup runs before the hop. A null result means the id is still unknown after the
        // update.
        MainThread2.runOnMainThread(new LookMaterialReadyTask(this, repository.findByOnlineId(materialId)));
    }

    public void onFailure() {
        MainThread2.removeFromMain(this.helper.getLookTimeoutTask());
        LookMaterialRepository.INSTANCE.getListeners().remove(this.helper.getLookListener());
        MainThread2.runOnMainThread(new Runnable() {
            public final void run() {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastUtils.showLongRes(ResSTRING.t_request_material_error_tip);
                onComplete.run();
            }
        });
    }

    final LoadingDialog dialog;
    final int materialId;
    final Runnable onComplete;
    final MaterialDownloadHelper helper;
}
