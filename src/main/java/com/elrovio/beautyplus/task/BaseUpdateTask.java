/*
 * Base for the update check: fetchUpdate asks the push-config endpoint for an update record only
 * when PushUtil says a check is due, filters it through PushUtil.filterUpdate and hands it to the
 * subclass through onUpdateResult. A network error also reaches onUpdateResult, with null, so
 * subclasses must accept a null update. A response without update data, or a check that is not
 * due, calls nothing further.
 */
package com.elrovio.beautyplus.task;

import com.elrovio.beautyplus.base.task.LoadTask;
import com.elrovio.push.bean.PushMessage;
import com.elrovio.push.bean.UpdateBean;
import com.elrovio.push.util.PushUtil;
import com.renvozo.http.api.OperationApi;

import app.net.ApiClient;
import app.net.ApiResponse;
import app.net.ResponseCallback;

import app.core.context.AppContext;

public abstract class BaseUpdateTask extends LoadTask {

    /** The code a failed request reports to the callback. */
    protected int errorCode = -1;

    public static class UpdateRequest implements LoadTask.TaskParams {

    }

    /**
     * Carries one of two payloads; UpdateTask fills either the update or the config and leaves the
     * other null.
     */
    public static class UpdateResult implements LoadTask.TaskResult {
        private PushMessage config;
        private UpdateBean update;

        public UpdateResult(UpdateBean update, PushMessage config) {
            this.config = config;
            this.update = update;
        }

        public PushMessage getConfig() {
            return config;
        }

        public UpdateBean getUpdate() {
            return update;
        }
    }

    @Override
    protected void execute(TaskParams params) {
        // The cast runs even though fetchUpdate ignores the request, so params must be an
        // UpdateRequest or a ClassCastException is thrown.
        fetchUpdate((UpdateRequest) params);
    }

    protected void fetchUpdate(UpdateRequest params) {

        if (!PushUtil.isPushDue(AppContext.getContext())) {
            return;
        }

        ApiClient.getService(OperationApi.class).fetchPushConfig(new ResponseCallback<ApiResponse<UpdateBean>>() {

            @Override
            public void onResponse(ApiResponse<UpdateBean> dataForUpdate) {
                if (dataForUpdate != null && dataForUpdate.getUpdateData() != null) {
                    UpdateBean updateData = PushUtil.filterUpdate(dataForUpdate.getUpdateData());
                    BaseUpdateTask.this.onUpdateResult(updateData);
                }
            }

            @Override
            public void onError(Throwable error) {
                BaseUpdateTask.this.onUpdateResult(null);
            }
        });
    }

    protected abstract void onUpdateResult(UpdateBean data);
}
