/*
 * Fetches one SegmentModel into the model root dir under the model's name and checks it against
 * the model's md5 before passing it on. On success the digest is stored in SegmentCache under the
 * model's sp key. On failure the model's path is deleted and the parent's onError gets a
 * DownloadException. Face3D, Human and Animal go through CopyModelTask instead, which still ends
 * in this onSuccess.
 */
package com.elrovio.material.download.callback2;

import android.text.TextUtils;

import com.elrovio.material.DownloadException;
import com.elrovio.material.DownloadTask;
import com.elrovio.material.ImageSegmentExecutor;
import com.elrovio.material.download.SegmentCache;
import com.elrovio.material.download.SegmentModel;
import com.elrovio.util.FileDigestUtil;
import com.elrovio.util.TaskExecutor;
import com.res.ANRTrace;

import app.material.MaterialUtils;
import com.renvozo.library.storage.FileUtils;

import java.io.File;

public class SegmentDownloadTask extends ListenerDownloadTask {

    private SegmentModel model;
    public SegmentDownloadTask(SegmentModel model) {
        // The root dir and the name are joined with no separator added.
        super(model.getUrl(), ImageSegmentExecutor.getModelRootDir() + model.getName());
        this.model = model;
    }

    @Override
    public void onSuccess(DownloadTask task, String path) {
        ANRTrace.begin(19440);
        String md5 = model.getMd5();
        String downloadMd5 = FileDigestUtil.computeDigest(new File(path));
        // An empty expected md5 accepts any file; otherwise the computed digest must equal it
        // exactly.
        boolean md5Valid = (TextUtils.isEmpty(md5) || md5.equals(downloadMd5)) ? true : false;
        boolean success;
        if (model.isNeedUnzip()) {
            // Unzipping is tried only after the digest passes, and it reads model.getPath() rather
            // than the path argument.
            if (md5Valid && MaterialUtils.unzipFile(model.getPath(), model.getUnzipPath())) {
                success = true;
                // 文件解压完成之后，需要记录md5
                SegmentCache.putSegmentString(model.getSpKey(), downloadMd5);
                if (!TextUtils.isEmpty(model.getRealPath()) && new File(model.getRealPath()).exists()) {
                    SegmentCache.putSegmentText(model.getRealSpKey(), FileDigestUtil.computeDigest(new File(model.getRealPath())));
                }
            } else {
                success = false;
                FileUtils.deletePath(model.getPath());
            }
        } else {
            if (md5Valid) {
                SegmentCache.putSegmentString(model.getSpKey(), downloadMd5);
                success = true;
            } else {
                success = false;
                FileUtils.deletePath(model.getPath());
            }
        }
        if (success) {
            super.onSuccess(task, path);
        } else {
            super.onError(task, new DownloadException("未解压成功"));
        }

        ANRTrace.end(19440);
    }

    @Override
    public void start() {
        synchronized (this) {
            ANRTrace.begin(19439);
            if (model == SegmentModel.Face3D || model == SegmentModel.Human || model == SegmentModel.Animal) {
                // Start is reported at once, and success or error arrives later from the executor
                // thread.
                onStart2(this);
                TaskExecutor.execute(new CopyModelTask(this, "copyModel"));
            } else {
                super.start();
            }
            ANRTrace.end(19439);
        }

    }
}
