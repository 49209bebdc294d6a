/*
 * Runs on TaskExecutor in place of a network fetch for the models that SegmentDownloadTask.start
 * picks out. It asks FileUtils.isReady whether the url's resource is in place at the task's path,
 * then reports back through the task's own onSuccess or onError.
 */
package com.elrovio.material.download.callback2;

import com.elrovio.material.DownloadException;
import com.elrovio.util.NamedTask;
import com.renvozo.library.storage.FileUtils;
import com.res.ANRTrace;

import app.core.context.AppContext;

class CopyModelTask extends NamedTask {

    final SegmentDownloadTask segmentTask;

    CopyModelTask(SegmentDownloadTask segmentTask, String name) {
        super(name);
        this.segmentTask = segmentTask;
    }

    @Override
    public void execute() {
        ANRTrace.begin(17507);
        SegmentDownloadTask task = segmentTask;
        boolean success = FileUtils.isReady(AppContext.getContext(), task.getUrl(), segmentTask.getPath());
        if (success) {
            // Going through SegmentDownloadTask.onSuccess means the digest check and unzip still
            // apply.
            segmentTask.onSuccess(task, segmentTask.getPath());
        } else {
            task.onError(task, new DownloadException("未解压成功"));
        }
        ANRTrace.end(17507);
    }
}
