/*
 * Adapts download events to an ArVideoGuideCallback and carries the source and target paths for
 * the finished file. Start, progress and error are forwarded on the calling thread, and each is
 * skipped when no callback was given. Success does not notify directly: it queues a
 * FileRenameTask, which moves the file and then notifies on the main thread.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup;

import com.elrovio.material.download.callback.DownloadCallback;
import com.elrovio.util.TaskExecutor;
import com.res.ANRTrace;

class MaterialDownloadListener implements DownloadCallback {
    final ArGroupDownloader.ArVideoGuideCallback callback;
    final String sourcePath;
    final String targetPath;
    final ArGroupDownloader owner;

    MaterialDownloadListener(ArGroupDownloader arGroupDownloader, ArGroupDownloader.ArVideoGuideCallback arVideoGuideCallback, String sourcePath, String targetPath) {
        owner = arGroupDownloader;
        callback = arVideoGuideCallback;
        this.sourcePath = sourcePath;
        this.targetPath = targetPath;
    }

    @Override
    public void onStart() {
        ANRTrace.e(36572);
        if (callback != null) {
            callback.onStart();
        }
        ANRTrace.a(36572);
    }

    @Override
    public void onProgress(int progress) {
        ANRTrace.e(36573);
        if (callback != null) {
            callback.onFinish();
        }
        ANRTrace.a(36573);
    }

    @Override
    public void onError(Exception e) {
        ANRTrace.e(36574);
        if (callback != null) {
            callback.onError();
        }
        ANRTrace.a(36574);
    }

    @Override
    public void onSuccess() {
        ANRTrace.e(36575);
        // No null check here, because FileRenameTask checks the callback itself after renaming.
        TaskExecutor.execute(new FileRenameTask(this, "COPY_VIDEO"));
        ANRTrace.a(36575);
    }
}
