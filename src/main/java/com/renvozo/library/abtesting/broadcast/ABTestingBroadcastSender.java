/*
 * Sends A/B testing results as in-process broadcasts through LocalBroadcastManager, so only
 * receivers registered with that manager in the same app see them. broadcastCode puts a code
 * string in the data extra of an ABTESTING_INFO intent. sendCodeAsync looks up the current code on
 * a background thread and hands it to broadcastCode. sendNewJoining announces a newly joined code
 * and posts an analytics event intent describing it.
 */
package com.renvozo.library.abtesting.broadcast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.renvozo.library.abtesting.ABTestingManager;
import com.renvozo.library.abtesting.util.ThreadUtils;
import com.renvozo.library.analytics.log.AnalyticsLog;
import com.res.ANRTrace;

import java.util.HashMap;

/**
 * ABTesting的广播发送器
 */
public class ABTestingBroadcastSender {
    private static final String TAG = "ABTestingBroadcast";

    /**
     * Action of the event intent built by sendEnterStatistics; the KEY_EVENT_* keys below name the
     * extras in its bundle.
     */
    private static final String ACTION_EVENT_POST =
            "com.renvozo.library.analytics.ACTION_EVENT_POST";

    private static final String KEY_EVENT_ID = "KEY_LOG_EVENT_ID";
    private static final String KEY_EVENT_TYPE = "KEY_LOG_EVENT_TYPE";
    private static final String KEY_EVENT_SOURCE = "KEY_LOG_EVENT_SOURCE";
    private static final String KEY_EVENT_PARAMS = "KEY_LOG_EVENT_PARAMS";
    private static final int EVENT_TYPE_VALUE = 0x3;
    private static final int EVENT_SOURCE_VALUE = 0x3;

    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_CURRENT_ABCODE_VALUE = "current_abcode";

    private static final String ENTER_TEST_EVENT = "abcode_enter_test";
    private static final String ENTER_TEST_2_EVENT = "abcode_enter_test_2";

    public static final String KEY_CURRENT_ABCODE = "current_abcode";
    public static final String KEY_FIRST_ENTER = "first_enter";
    private static final String KEY_VERSION = "version";

    /**
     * 发送当前缓存的实验码
     * 即发送ACTION_GET_ABTESTING_CODE收到的广播。
     */
    static void sendCurrentCode(Context context) {
        ANRTrace.enter(51656);
        // Runs getABTestingCode with false on the calling thread; sendCodeAsync is the path that
        // keeps this lookup off the caller's thread.
        broadcastCode(context, ABTestingManager.getABTestingCode(context, false));
        ANRTrace.exit(51656);
    }

    /**
     * 广播实验码数据
     */
    public static void broadcastCode(Context context, final String code) {
        ANRTrace.enter(51658);
        AnalyticsLog.debug(TAG, "sendABTestingCode: " + code);
        Intent infoIntent = new Intent("com.renvozo.library.abtesting.ACTION_ABTESTING_INFO");
        infoIntent.putExtra(EXTRA_DATA, code);
        sendLocal(context, infoIntent);
        ANRTrace.exit(51658);
    }

    public static void sendCodeAsync(final Context context) {
        ANRTrace.enter(51657);
        ThreadUtils.executeBackground(new Runnable() {
            @Override
            public void run() {
                ANRTrace.enter(51882);
                sendCurrentCode(context);
                ANRTrace.exit(51882);
            }
        });
        ANRTrace.exit(51657);
    }

    /**
     * Posts the enter-test statistics event for the given code.
     */
    private static void sendEnterStatistics(Context context, int currentCode, boolean isEnter) {
        ANRTrace.enter(51660);
        AnalyticsLog.debug(TAG, "sendABTestingNewEnterStatistics: " + currentCode);
        Intent eventIntent = new Intent(ACTION_EVENT_POST);
        final HashMap<String, String> params = new HashMap<>();

        // The code travels as a decimal string inside a serializable HashMap under
        // KEY_EVENT_PARAMS, together with a fixed version string.
        params.put(KEY_CURRENT_ABCODE, String.valueOf(currentCode));
        params.put(KEY_VERSION, "5.3.0-beta-1");

        Bundle bundle = new Bundle();
        // isEnter picks one of the two event ids; type and source are the same fixed values for
        // both.
        bundle.putString(KEY_EVENT_ID, isEnter ? ENTER_TEST_EVENT : ENTER_TEST_2_EVENT);
        bundle.putInt(KEY_EVENT_TYPE, EVENT_TYPE_VALUE);
        bundle.putInt(KEY_EVENT_SOURCE, EVENT_SOURCE_VALUE);
        bundle.putSerializable(KEY_EVENT_PARAMS, params);

        eventIntent.putExtras(bundle);
        sendLocal(context, eventIntent);
        ANRTrace.exit(51660);
    }

    private static void sendLocal(Context context, Intent intent) {
        ANRTrace.enter(51661);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        ANRTrace.exit(51661);
    }

    /**
     * 广播最新的可用的实验码
     */
    public static void sendNewJoining(Context context, final String data, int abCode, boolean isEnter,
                                      boolean isFirstJoining) {
        ANRTrace.enter(51659);
        // The joining broadcast, carrying both the data string and the int code, goes out only for
        // a first joining. The statistics event below is posted on every call.
        if (isFirstJoining) {
            AnalyticsLog.debug(TAG, "sendNewJoiningABTesting: " + abCode);
            Intent newIntent = new Intent("com.renvozo.library.abtesting.ACTION_ABTESTING_NEW_JOINING");
            newIntent.putExtra(EXTRA_DATA, data);
            newIntent.putExtra(EXTRA_CURRENT_ABCODE_VALUE, abCode);
            sendLocal(context, newIntent);
        }

        sendEnterStatistics(context, abCode, isEnter);
        ANRTrace.exit(51659);
    }
}
