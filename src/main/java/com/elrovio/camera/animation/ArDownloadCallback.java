/*
 * Listener that MaterialDownloadHelper registers with ArRequestTask while one AR material id is
 * being fetched. Either outcome first cancels the helper's pending timeout and unregisters the
 * helper's stored listener, so the timeout cannot also fire. Work then moves to the main thread:
 * success hands the cache lookup to ArMaterialReadyTask, and failure closes the dialog, shows the
 * error toast and runs the continuation.
 */
package com.elrovio.camera.animation;

import app.core.context.AppContext;
import app.toast.ToastUtils;
import app.template.store.ArMaterialCache;
import com.elrovio.camera.animation.MaterialDownloadHelper.DownloadCallback;
import com.elrovio.camera.ardata.ArRequestTask;
import com.elrovio.util.MainThread2;
import com.elrovio.widget.LoadingDialog;
import com.res.provider.ResSTRING;

public final class ArDownloadCallback implements DownloadCallback {
    ArDownloadCallback(MaterialDownloadHelper helper, int materialId, LoadingDialog dialog, Runnable onComplete) {
        this.helper = helper;
        this.materialId = materialId;
        this.dialog = dialog;
        this.onComplete = onComplete;
    }

    public void onSuccess() {
        MainThread2.removeFromMain(this.helper.getArTimeoutTask());
        ArRequestTask.removeListener(helper.getArListener());
        // The cache is read here, on the calling thread before the hop. A null result is passed on
        // for ArMaterialReadyTask to report as unsupported.
        MainThread2.runOnMainThread(new ArMaterialReadyTask(this, ArMaterialCache.getInstance(AppContext.getContext()).getMaterial(materialId)));
    }

    public void onFailure() {
        MainThread2.removeFromMain(this.helper.getArTimeoutTask());
        ArRequestTask.removeListener(this.helper.getArListener());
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
