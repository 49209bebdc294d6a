/*
 * Runs on the main thread after a filter could not be applied. In selfie mode it first posts the
 * "unable to apply special filter" string to the presenter's toast LiveData, then publishes the
 * stored list position to the class-position LiveData.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter;

import com.elrovio.util.ResourceUtil;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

final class ApplyFilterFallback implements Runnable {
    final ApplyFilterTask task;
    final int position;

    ApplyFilterFallback(ApplyFilterTask task, int position) {
        this.task = task;
        this.position = position;
    }

    @Override
    public final void run() {
        ANRTrace.e(11908);
        if (task.presenter.getSelfieMode()) {
            task.presenter.getToastMessage().setValue(ResourceUtil.getString(ResSTRING.unable_to_apply_special_filter));
        }
        // Published in every mode, after the optional toast, using the position captured when the
        // fallback was scheduled.
        task.presenter.getClassPositionLiveData().setValue(position);
        ANRTrace.a(11908);
    }
}
