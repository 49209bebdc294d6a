/*
 * When a non-null share path arrives, logs an edit event whose name depends on whether the capture
 * view model is in movie mode. It then dispatches a PendingSkipTask through a DelegateHolder bound
 * to the transaction's activity.
 */
package com.elrovio.camera.xcamera.cover.confirm;

import androidx.lifecycle.Observer;

import com.elrovio.camera.xcamera.cover.AbsTransaction;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.delegate.DelegateHolder;
import com.res.ANRTrace;

final class SharePathObserver<T> implements Observer<String> {
    final /* synthetic */ ConfirmTransaction transaction;

    SharePathObserver(ConfirmTransaction confirmTransaction) {
        this.transaction = confirmTransaction;
    }

    @Override
    public final void onChanged(String sharePath) {
        ANRTrace.e(20868);
        if (sharePath != null) {
            if (ConfirmTransaction.accessCameraCaptureViewModel(this.transaction).isMovieMode()) {
                AnalyticsAgent2.logSimpleEvent("movecheck_edit");
            } else {
                AnalyticsAgent2.logSingleParamEvent("selfiecheck_beauty_edit", "mode_s", "shoot");
            }
            // The same path fills the task's first two arguments, together with code 201 and this
            // observer.
            new DelegateHolder(((AbsTransaction) this.transaction).getCoverGroup().getMActivity()).dispatch(new PendingSkipTask(sharePath, sharePath, null, 201, this));
        }
        ANRTrace.a(20868);
    }
}
