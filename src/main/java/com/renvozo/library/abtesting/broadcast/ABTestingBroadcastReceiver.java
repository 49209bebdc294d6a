/*
 * Handles two app-defined A/B testing broadcast actions. One asks ABTestingManager to request
 * codes, forced or not depending on the REQUEST_PARAM_FORCE extra. The other replies with the
 * current code through ABTestingBroadcastSender. Broadcasts with no context, no intent or an empty
 * action are ignored, and so is any other action.
 */
package com.renvozo.library.abtesting.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.renvozo.library.abtesting.ABTestingManager;
import com.renvozo.library.analytics.log.AnalyticsLog;
import com.res.ANRTrace;

/**
 * ABTesting的广播接收器
 */
public class ABTestingBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "ABTestingBroadcast";

    @Override
    public void onReceive(Context context, Intent intent) {
        ANRTrace.enter(51888);
        if (context == null || intent == null || TextUtils.isEmpty(intent.getAction())) {
            ANRTrace.exit(51888);
            return;
        }
        String action = intent.getAction();
        switch (action) {
            case "com.renvozo.library.abtesting.ACTION_REQUEST_ABTESTING_CODE":
                AnalyticsLog.debug(TAG, "onReceive: ACTION_REQUEST_ABTESTING_CODE");
                // A missing extra counts as false, which gives a non-forced request.
                boolean isForce = intent.getBooleanExtra("REQUEST_PARAM_FORCE", false);
                if (isForce) {
                    ABTestingManager.forceRequestABTestingCode(context);
                } else {
                    ABTestingManager.requestABTestingCodeNonForced(context, false);
                }
                break;

            case "com.renvozo.library.abtesting.ACTION_GET_ABTESTING_CODE":
                AnalyticsLog.debug(TAG, "onReceive: ACTION_GET_ABTESTING_CODE");
                // 收到获取ABCODE的请求，发送现在的ABCODE
                ABTestingBroadcastSender.sendCodeAsync(context);
                break;

            default:
                break;
        }
        ANRTrace.exit(51888);
    }
}
