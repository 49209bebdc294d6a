/*
 * Passes image push dialog callbacks to analytics for one message. onClose logs an accept event
 * under the image popup label and tags the current SPM position with HPP plus the id. onDismiss
 * logs only the decline event.
 */
package com.elrovio.home.homepagedialog;

import com.elrovio.push.bean.PushMessage;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.widget.OperateAdDialog;
import com.renvozo.library.hwanalytics.spm.SPMManager;
import com.res.ANRTrace;

public final class PushDialogListener implements OperateAdDialog.OperateAdListener{
    /**
     * Supplies the id used in every event and in the position tag.
     */
    final PushMessage pushData;

    PushDialogListener(PushMessage pushData) {
        this.pushData = pushData;
    }

    @Override
    public void onClose() {
        ANRTrace.enter(24489);
        AnalyticsAgent2.logSingleParamEvent("inpushyes", "APP首页图片弹窗",
                String.valueOf(pushData.id));
        final com.renvozo.library.hwanalytics.spm.model.PositionModel topModel = SPMManager.Companion.getInstance().getTopModel();
        if (topModel != null) {
            topModel.setContent("HPP" + pushData.id);
        }
        ANRTrace.exit(24489);
    }

    @Override
    public void onDismiss() {
        ANRTrace.enter(24490);
        AnalyticsAgent2.logSingleParamEvent("inpushno", "APP首页图片弹窗",
                String.valueOf(pushData.id));
        ANRTrace.exit(24490);
    }
}
