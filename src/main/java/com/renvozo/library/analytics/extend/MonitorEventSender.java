/*
 * Turns network monitor callbacks into local broadcasts. ExtendApi.registerMonitor gives a single,
 * eagerly created instance to EventDispatcher. Each onMonitorEvent builds an HTTP-type intent
 * carrying the status, response code, elapsed time, a 1/0 connected flag and the error code, then
 * sends it through the TeemoContext context. Callbacks that arrive while no TeemoContext exists
 * are dropped.
 */
package com.renvozo.library.analytics.extend;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.renvozo.library.analytics.EventCallback;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.res.ANRTrace;

final class MonitorEventSender implements EventCallback {

    private static final String ACTION_MONITOR_EVENT = "com.renvozo.library.mtanalyticsmonitor.monitor_event";

    private static final String EXTRA_TYPE = "KEY_TYPE";
    private static final String EXTRA_HTTP_CODE = "KEY_HTTP_CODE";
    private static final String EXTRA_RESP_CODE = "KEY_RESP_CODE";
    private static final String EXTRA_ELAPSE_TIME = "KEY_ELAPSE_TIME";
    private static final String EXTRA_IS_CONNECTED = "KEY_IS_CONNECTED";
    private static final String EXTRA_ERROR_CODE = "KEY_ERROR_CODE";

    /**
     * The only type value this class writes into the intent.
     */
    private static final int TYPE_HTTP = 1;

    private static final MonitorEventSender INSTANCE;

    static {
        ANRTrace.enter(51874);
        INSTANCE = new MonitorEventSender();
        ANRTrace.exit(51874);
    }

    static MonitorEventSender getInstance() {
        ANRTrace.enter(51872);
        MonitorEventSender sender = INSTANCE;
        ANRTrace.exit(51872);
        return sender;
    }

    @Override
    public void onMonitorEvent(int httpStatusCode, String responseCode, double elapseTime, boolean isConnected, int errorCode) {
        ANRTrace.enter(51873);
        TeemoContext instance = TeemoContext.getInstance();
        if (instance == null) {
            ANRTrace.exit(51873);
            return;
        }
        Intent intent = new Intent(ACTION_MONITOR_EVENT);
        intent.putExtra(EXTRA_TYPE, TYPE_HTTP);
        intent.putExtra(EXTRA_HTTP_CODE, httpStatusCode);
        intent.putExtra(EXTRA_RESP_CODE, responseCode);
        intent.putExtra(EXTRA_ELAPSE_TIME, elapseTime);
        // Sent as an int rather than a boolean, so true arrives as 1 and a listener must read it
        // with getIntExtra.
        intent.putExtra(EXTRA_IS_CONNECTED, isConnected ? 1 : 0);
        intent.putExtra(EXTRA_ERROR_CODE, errorCode);
        LocalBroadcastManager.getInstance(instance.getContext()).sendBroadcast(intent);
        ANRTrace.exit(51873);
    }
}
