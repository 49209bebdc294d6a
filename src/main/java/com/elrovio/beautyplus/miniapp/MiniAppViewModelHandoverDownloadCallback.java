/*
 * Callback for a handover download that reports progress and outcome to a MiniAppViewModel for one
 * list position. Progress, success and error each store {position, percent} through
 * setProgressValuesOf and post the result to the view model's progress LiveData. Success and error
 * also log an analytics event and may post to the download-success LiveData. On error the user
 * also sees a network-error toast.
 */
package com.elrovio.beautyplus.miniapp;

import com.elrovio.material.download.callback.DownloadCallback;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.MainThread2;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import app.toast.ToastUtils;

/**
 * Download callback for the handover zip; every progress value it posts is also stored as
 * {position, percent}.
 */
class MiniAppViewModelHandoverDownloadCallback implements DownloadCallback {

    /**
     * The view model whose progress and result LiveData this callback posts to.
     */
    final MiniAppViewModel viewModel;
    /**
     * The item index sent with every progress value, so observers can tell which item is updating.
     */
    final int position;
    /**
     * Compared with TriggerFrom.POSITION_BY_DEFAULT in onSuccess to tell an automatic download
     * from any other kind.
     */
    final int trigger;

    MiniAppViewModelHandoverDownloadCallback(MiniAppViewModel model, int position, int trigger) {
        this.viewModel = model;
        this.position = position;
        this.trigger = trigger;
    }

    @Override
    public void onStart() {
        // Nothing is posted at start. The first visible progress comes from onProgress.
        ANRTrace.e(30827);
        ANRTrace.a(30827);
    }

    @Override
    public void onProgress(int i) {
        ANRTrace.e(30828);
        // The array returned by setProgressValuesOf is what gets posted, so the stored value and
        // the posted value are the same.
        MiniAppViewModel.getProgressLiveDataOf(viewModel).postValue(MiniAppViewModel.setProgressValuesOf(viewModel, new int[]{position, i}));
        ANRTrace.a(30828);
    }

    @Override
    public void onSuccess() {
        ANRTrace.e(30830);
        AnalyticsAgent2.logSingleParamEvent("handover_download_end", "下载结果", "成功");
        // An automatic download only reports success if handover mode was switched on in the
        // meantime. A manual download always reports it.
        if (MiniAppViewModel.TriggerFrom.POSITION_BY_DEFAULT != trigger || MiniAppViewModel.isHandoverFlagOf(viewModel)) {
            MiniAppViewModel.getDownloadSuccessLiveDataOf(viewModel).postValue(true);
        }
        // Forces 100% so the bar finishes even if the last progress callback was lower.
        MiniAppViewModel.getProgressLiveDataOf(viewModel).postValue(MiniAppViewModel.setProgressValuesOf(viewModel, new int[]{position, 100}));
        ANRTrace.a(30830);
    }

    @Override
    public void onError(Exception e) {
        ANRTrace.e(30829);
        // The toast is posted to the main thread because this callback may not run on it.
        MainThread2.getMainHandler().post(() -> {
            ToastUtils.showShortRes(ResSTRING.error_network);
        });
        AnalyticsAgent2.logSingleParamEvent("handover_download_end", "下载结果", "失败");
        // false is posted on every error, whatever the trigger. Only success is filtered by
        // trigger.
        MiniAppViewModel.getDownloadSuccessLiveDataOf(viewModel).postValue(false);
        // Resets the item's progress to 0 so it can show as not downloaded again.
        MiniAppViewModel.getProgressLiveDataOf(viewModel).postValue(MiniAppViewModel.setProgressValuesOf(viewModel, new int[]{position, 0}));
        ANRTrace.a(30829);
    }
}
