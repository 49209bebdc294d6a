/*
 * Watches connectivity-change broadcasts and asks ABTestingManager to request codes when the
 * network becomes available. The static lastConnected keeps the previous state across broadcasts
 * and receiver instances. The first broadcast triggers a request if the device is connected, and
 * later broadcasts trigger one only on a change from disconnected to connected.
 */
package com.renvozo.library.abtest.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.renvozo.library.abtest.ABTestingManager;
import com.renvozo.library.abtest.log.Logger;
import com.renvozo.library.abtest.util.NetworkUtil;
import com.res.ANRTrace;

/**
 * 监听网络状态广播
 */
public class ABTestingNetworkBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "ABTestingBroadcast";
    /**
     * Null means no connectivity broadcast has been seen yet in this process.
     */
    private static Boolean lastConnected = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        ANRTrace.enter(50318);
        if (context == null || intent == null || TextUtils.isEmpty(intent.getAction())) {
            ANRTrace.exit(50318);
            return;
        }
        String action = intent.getAction();
        switch (action) {
            // Other actions fall to the default branch and leave lastConnected untouched.
            case ConnectivityManager.CONNECTIVITY_ACTION:
                boolean connection = NetworkUtil.isNetworkConnected(context);
                Logger.debug(TAG, "onReceive: CONNECTIVITY_ACTION connection:" + connection);
                if (lastConnected == null) {
                    lastConnected = connection;
                    if (connection) {
                        Logger.debug(TAG, "requestABTestingCode on network available");
                        ABTestingManager.requestABTestingCodeOnNetworkAvailable(context);
                    }
                    break;
                }

                // Example: the states false, true, true cause one request, on the second
                // broadcast, while true, true causes a request only on the first.
                if (connection && !lastConnected) {
                    Logger.debug(TAG, "requestABTestingCode on network available");
                    ABTestingManager.requestABTestingCodeOnNetworkAvailable(context);
                }

                lastConnected = connection;
                break;
            default:
        }
        ANRTrace.exit(50318);
    }
}
