/*
 * Connects the A/B-testing module to the analytics SDK over the in-process broadcast bus. init
 * creates one receiver. Its constructor registers for the code, info, new-joining and error
 * actions, then at once broadcasts a request for the current code. init can also broadcast a
 * network refresh request. Received codes go to AnalyticsSdk.setAbCodes, while info, new-joining
 * and error broadcasts are only logged. The static instance is the only shared state, so later
 * init calls do nothing, and that includes the refresh.
 */
package com.renvozo.library.analytics.extend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.renvozo.library.analytics.AnalyticsSdk;
import com.renvozo.library.analytics.log.AnalyticsLog;
import com.res.ANRTrace;

final class AbTestingReceiver extends BroadcastReceiver {

    private static final String LOG_TAG = "AbSdkBinder";
    private static final String ACTION_ABTESTING_CODE = "com.renvozo.library.abtesting.ACTION_ABTESTING_CODE";
    private static final String ACTION_ABTESTING_INFO = "com.renvozo.library.abtesting.ACTION_ABTESTING_INFO";
    private static final String ACTION_ABTESTING_ERROR = "com.renvozo.library.abtesting.ACTION_ABTESTING_ERROR";
    private static final String ACTION_GET_ABTESTING_CODE = "com.renvozo.library.abtesting.ACTION_GET_ABTESTING_CODE";
    private static final String ACTION_REQUEST_ABTESTING_CODE = "com.renvozo.library.abtesting.ACTION_REQUEST_ABTESTING_CODE";
    public static final String ACTION_ABTESTING_NEW_JOINING = "com.renvozo.library.abtesting.ACTION_ABTESTING_NEW_JOINING";

    private static final String KEY_DATA = "data";
    private static final String KEY_CURRENT_ABCODE = "current_abcode";
    /**
     * Set on the first init and never cleared in this class.
     */
    private static AbTestingReceiver instance;

    /**
     * Needs no instance, so a refresh request is broadcast even if init was never called.
     */
    public static void requestRefresh(Context context) {
        ANRTrace.enter(51849);
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_REQUEST_ABTESTING_CODE));
        AnalyticsLog.debug(LOG_TAG, "Request refresh ab code by network!");
        ANRTrace.exit(51849);
    }

    public static void init(Context context, boolean requestRefreshNow) {
        ANRTrace.enter(51848);
        // The guard returns before the refresh step, so requestRefreshNow is ignored on every call
        // after the first.
        if (instance != null) {
            ANRTrace.exit(51848);
            return;
        }
        instance = new AbTestingReceiver(context);

        if (requestRefreshNow) {
            requestRefresh(context);
        }
        ANRTrace.exit(51848);
    }

    private AbTestingReceiver(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_ABTESTING_CODE);
        intentFilter.addAction(ACTION_ABTESTING_INFO);
        intentFilter.addAction(ACTION_ABTESTING_ERROR);
        intentFilter.addAction(ACTION_ABTESTING_NEW_JOINING);
        // Registering before the GET request below means a reply on ACTION_ABTESTING_CODE finds
        // this receiver already listening.
        LocalBroadcastManager.getInstance(context).registerReceiver(this, intentFilter);
        AnalyticsLog.debug(LOG_TAG, "Initialization completed!");

        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_GET_ABTESTING_CODE));
        AnalyticsLog.debug(LOG_TAG, "Get ab code on initialization!");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ANRTrace.enter(51850);
        String action = intent.getAction();
        if (ACTION_ABTESTING_CODE.equals(action)) {
            String data = intent.getStringExtra(KEY_DATA);
            AnalyticsLog.debug(LOG_TAG, "Receive ab code:" + data);
            // Passes the extra on unchanged, which is null when the broadcast carries no data
            // string.
            AnalyticsSdk.setAbCodes(data);

        } else if (ACTION_ABTESTING_INFO.equals(action)) {
            String data = intent.getStringExtra(KEY_DATA);
            AnalyticsLog.debug(LOG_TAG, "Receive ab_info:" + data);

        } else if(ACTION_ABTESTING_NEW_JOINING.equals(action)){
            String data = intent.getStringExtra(KEY_DATA);
            // A missing code extra reads as 0.
            int abCode = intent.getIntExtra(KEY_CURRENT_ABCODE, 0);
            AnalyticsLog.debug(LOG_TAG, "Received new joining abtesting: " + abCode + ", abInfo: " + data);

        } else if (ACTION_ABTESTING_ERROR.equals(action)) {
            // The error code is read as an int under the same "data" key that the other actions
            // use for strings, so a missing or non-int extra gives 0.
            int errorCode = intent.getIntExtra(KEY_DATA, 0);
            AnalyticsLog.debug(LOG_TAG, "Receive errorCode:" + errorCode);
        }
        ANRTrace.exit(51850);
    }
}
