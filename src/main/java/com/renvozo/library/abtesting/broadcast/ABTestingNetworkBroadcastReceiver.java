/*
 * Asks ABTestingManager for A/B testing codes when connectivity broadcasts show that the network
 * has come up. The last seen state lives in a static field shared by every instance. A request
 * fires on each change from disconnected to connected, and once for the first broadcast handled in
 * the process if the network is already up then.
 */
package com.renvozo.library.abtesting.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.renvozo.library.abtesting.ABTestingManager;
import com.renvozo.library.abtesting.util.NetworkUtils;
import com.renvozo.library.analytics.log.AnalyticsLog;
import com.res.ANRTrace;

public class ABTestingNetworkBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "ABTestingBroadcast";

    /**
     * Null means no connectivity broadcast has been handled yet in this process.
     */
    private static Boolean lastConnected;

    static {
        ANRTrace.enter(51762);
        lastConnected = null;
        ANRTrace.exit(51762);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ANRTrace.enter(51761);
        if (context == null || intent == null || TextUtils.isEmpty(intent.getAction())) {
            ANRTrace.exit(51761);
            return;
        }
        String action = intent.getAction();
        switch (action) {
            case ConnectivityManager.CONNECTIVITY_ACTION:
                // request the codes only when the network becomes connected
                boolean connection = NetworkUtils.isNetworkConnected(context);

                AnalyticsLog.debug(TAG, "onReceive: CONNECTIVITY_ACTION connection:" + connection);

                // The first broadcast has nothing to compare with, so it only records the state
                // and requests if already connected. For example, broadcasts reporting connected,
                // connected, disconnected, connected cause requests on the first and the fourth
                // only.
                if (lastConnected == null) {
                    lastConnected = connection;
                    if (connection) {
                        AnalyticsLog.debug(TAG, "requestABTestingCode on network available");
                        ABTestingManager.requestABTestingCode(context);
                    }
                    ANRTrace.exit(51761);
                    return;
                }

                // Staying connected, or going offline, triggers no request.
                if (connection && !lastConnected) {
                    AnalyticsLog.debug(TAG, "requestABTestingCode on network available");
                    ABTestingManager.requestABTestingCode(context);
                }

                // Stored on every broadcast so that the next one compares against this state.
                lastConnected = connection;
                break;

            default:
                break;
        }

        ANRTrace.exit(51761);
    }
}
