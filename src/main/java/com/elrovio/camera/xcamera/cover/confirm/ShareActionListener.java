/*
 * Receives the results of the ad feedback dialog that ConfirmTransaction opens from
 * onFeedbackClick. A chosen pro option is dispatched as a ShareTextTask, the remove-ads choice
 * opens the ads page, and a sent feedback reloads a cached ad, dismisses the current ad container
 * and shows an auto-reply toast.
 */
package com.elrovio.camera.xcamera.cover.confirm;

import android.app.Dialog;

import androidx.annotation.Nullable;

import com.elrovio.beautyplus.adfeedback.AdCallback;
import com.elrovio.util.GoFunctionUtils;
import com.elrovio.util.ViewUtils2;
import com.elrovio.util.delegate.DelegateHolder;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import app.toast.ToastUtils;

public final class ShareActionListener implements AdCallback {
    final ConfirmTransaction transaction;

    ShareActionListener(ConfirmTransaction confirmTransaction) {
        this.transaction = confirmTransaction;
    }

    @Override
    public void onProClick(@Nullable String str) {
        ANRTrace.e(39771);
        // A null choice is ignored, and a non-null one is used both as the launch argument and as
        // the stored text.
        if (str != null) {
            new DelegateHolder(this.transaction.getCoverGroup().getMActivity()).dispatch(new ShareTextTask(str, this, str));
        }
        ANRTrace.a(39771);
    }

    @Override
    public void onRemoveAdsClick() {
        ANRTrace.e(39769);
        GoFunctionUtils.openAdsPage();
        ANRTrace.a(39769);
    }

    /**
     * The cached ad is reloaded first. The container is dismissed only while it is showing and the
     * activity is alive, and the auto-reply toast is shown in every case.
     */
    @Override
    public void onFeedbackSent() {
        ANRTrace.e(39770);
        this.transaction.getFeedbackManager().loadCachedAd();
        Dialog currentDialog = this.transaction.getCurrentDialog();
        if (currentDialog != null) {
            if (!(currentDialog.isShowing() && ViewUtils2.isActivityAlive(this.transaction.getCoverGroup().getMActivity()))) {
                currentDialog = null;
            }
            if (currentDialog != null) {
                currentDialog.dismiss();
            }
        }
        ToastUtils.showShortRes(ResSTRING.alert_auto_reply);
        ANRTrace.a(39770);
    }
}
