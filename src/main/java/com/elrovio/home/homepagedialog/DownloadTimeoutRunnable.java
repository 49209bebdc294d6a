/*
 * Download timeout action: when it fires, it removes the still-pending success runnable from the
 * main-thread queue and runs the failure runnable in its place.
 */
package com.elrovio.home.homepagedialog;

import com.elrovio.util.MainThread2;
import com.res.ANRTrace;

final class DownloadTimeoutRunnable implements Runnable {
    final Runnable successTask;
    final Runnable failTask;

    DownloadTimeoutRunnable(Runnable successTask, Runnable failTask) {
        this.successTask = successTask;
        this.failTask = failTask;
    }

    @Override
    public final void run() {
        ANRTrace.e(38692);
        MainThread2.removeFromMain(successTask);
        failTask.run();
        ANRTrace.a(38692);
    }
}
