/*
 * Handles the help-tips response for BeautyHelpActivity. On success it writes each in-range
 * entry's picture URL into the activity's array at feature id - 1, reorders the array to display
 * order and refreshes the adapter. It then caches the help list as JSON on a background task.
 * Request errors show the network error dialog.
 */
package com.elrovio.beautymain.activity;

import com.elrovio.beautymain.data.BeautyHelpInfo;
import com.elrovio.beautymain.utils.HelpInfoManager;
import com.elrovio.util.AppTools;
import com.elrovio.util.GsonHolder;
import com.elrovio.util.TaskExecutor;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.renvozo.http.api.OperationApi;

import app.core.context.AppContext;
import app.net.ApiResponse;
import app.net.ResponseCallback;

import java.util.Map;

/**
 * Callback of the help info request.
 */
class HelpInfoCallback implements ResponseCallback<ApiResponse<OperationApi.BeautyHelp>> {

    /**
     * Held until the response arrives; handleHelpInfoResponse checks that it isn't destroyed
     * before using it.
     */
    final BeautyHelpActivity activity;

    HelpInfoCallback(BeautyHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse<OperationApi.BeautyHelp> response) {
        handleHelpInfoResponse(response);
    }

    @Override
    public void onError(Throwable throwable) {
        // Shown through CommonDialog directly rather than showErrorDialog, so the activity's
        // once-only flag doesn't apply.
        CommonDialog.showNetworkErrorDialog(activity);
    }

    public void handleHelpInfoResponse(ApiResponse<OperationApi.BeautyHelp> response) {
        if (AppTools.isActivityDestroyed(activity)) {
            return;
        }

        // A null data object or help list skips both the update and the caching.
        OperationApi.BeautyHelp beautyHelp = response.getData();

        // 得到map 封装的数据
        if (beautyHelp != null && beautyHelp.getHelpList() != null) {
            Map<String, BeautyHelpInfo> map = beautyHelp.getHelpList();
            // Any exception during the update, such as a feature id outside 1..16 indexing past
            // the array, is printed, and the caching below still runs.
            try {
                String currentVersionName = activity.getCurrentVersionName();
                for (BeautyHelpInfo info : map.values()) {
                    if (AppTools.isVersionInRange(info.getVersionControl(), currentVersionName
                            , info.getMaxVersion(), info.getMinVersion())) {
                        int feature = info.getFeature();
                        activity.getPictureUrls()[feature - 1] = info.getPicture();
                    }
                }
                activity.setPictureUrls(activity.reorderPictures(activity.getPictureUrls()));
                activity.getAdapter().notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Serialization and storage run through TaskExecutor; cacheHelpInfo takes only the
            // response, not the activity.
            TaskExecutor.execute("保存json", () -> cacheHelpInfo(beautyHelp));
        }
    }

    static void cacheHelpInfo(OperationApi.BeautyHelp beautyHelp) {
        String json = GsonHolder.getGson().toJson(beautyHelp.getHelpList());
        HelpInfoManager.getStore(AppContext.getContext()).putString2("KEY_HELP_INFO", json);
    }

}
