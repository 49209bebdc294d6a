/*
 * Handles two broadcast actions for AB testing codes. A "get" action replies with the app's
 * current code set through ABTestingBroadcastSender. A "request" action asks ABTestingManager to
 * fetch codes, forced or normal depending on a boolean extra.
 */
package com.renvozo.library.abtest.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.renvozo.library.abtest.ABTestingManager;
import com.renvozo.library.abtest.log.Logger;
import com.res.ANRTrace;

/**
 * 接收获取/请求AB测试代码集合的广播
 */
public class ABTestingBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "ABTestingBroadcast";

    @Override
    public void onReceive(Context context, Intent intent) {
        ANRTrace.enter(50521);
        // A null context, a null intent or an empty action is ignored, and ANRTrace.exit is still
        // called before returning so enter and exit stay paired on this path.
        if (context == null || intent == null || TextUtils.isEmpty(intent.getAction())) {
            ANRTrace.exit(50521);
            return;
        }
        String action = intent.getAction();
        switch (action) {
            case "com.renvozo.library.abtesting2.newVersion.ACTION_GET_ABTESTING_CODE":
                Logger.debug(TAG, "onReceive: ACTION_GET_ABTESTING_CODE");
                ABTestingBroadcastSender.sendCurrentABTestingCode(context);
                break;
            case "com.renvozo.library.abtesting2.newVersion.ACTION_REQUEST_ABTESTING_CODE":
                Logger.debug(TAG, "onReceive: ACTION_REQUEST_ABTESTING_CODE");
                // A missing REQUEST_PARAM_FORCE extra reads as false, which selects the normal
                // request.
                boolean isForce = intent.getBooleanExtra("REQUEST_PARAM_FORCE", false);
                if (isForce) {
                    ABTestingManager.forceRequestABTestingCode(context);
                } else {
                    ABTestingManager.requestABTestingCode(context, false);
                }
                break;
            // Any other action does nothing beyond the trace calls.
            default:
        }
        ANRTrace.exit(50521);
    }
}
