/*
 * Publishes AB testing data as in-process broadcasts through LocalBroadcastManager, so only
 * receivers registered with that manager in the same process get them. sendCurrentABTestingCode
 * reads the code set from ABTestingManager and hands it to sendABTestingCode, which broadcasts it
 * under KEY_DATA. sendNewJoiningABTesting may broadcast a new-joining notice and then always posts
 * an enter event, whose event ID depends on whether this is the first entry. Every broadcast
 * passes through sendLocalBroadcast.
 */
package com.renvozo.library.abtest.broadcast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.renvozo.library.abtest.ABTestingManager;
import com.renvozo.library.abtest.log.Logger;
import com.renvozo.library.abtest.util.AbTestDebugLog;
import com.res.ANRTrace;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 发送App的代码集合的广播
 */
public class ABTestingBroadcastSender {
    private static final String TAG = "ABTestingBroadcast";

    /**
     * These are the extra keys of the event-post broadcast, and a receiver of that action reads
     * the event ID, type, source and parameter map under these names.
     */
    private static final String KEY_LOG_EVENT_ID = "KEY_LOG_EVENT_ID";
    private static final String KEY_LOG_EVENT_TYPE = "KEY_LOG_EVENT_TYPE";
    private static final String KEY_LOG_EVENT_SOURCE = "KEY_LOG_EVENT_SOURCE";
    private static final String KEY_LOG_EVENT_PARAMS = "KEY_LOG_EVENT_PARAMS";
    private static final int EVENT_TYPE = 3;
    private static final int EVENT_SOURCE = 3;
    /**
     * These are public so that receivers can read the code set and the current code from the
     * broadcasts' extras.
     */
    public static final String KEY_DATA = "data";
    public static final String KEY_CURRENT_ABCODE = "current_abcode";
    private static final String EVENT_ABCODE_ENTER_TEST = "abcode_enter_test";
    private static final String EVENT_ABCODE_ENTER_TEST_2 = "abcode_enter_test_2";
    public static final String KEY_CURRENT_ABCODE_LEGACY = "current_abcode";
    public static final String KEY_FIRST_ENTER = "first_enter";
    private static final String KEY_VERSION = "version";

    public static void sendCurrentABTestingCode(Context context) {
        ANRTrace.enter(50471);
        // The code string is whatever ABTestingManager returns, and sendABTestingCode puts it in
        // the intent without any check.
        sendABTestingCode(context, ABTestingManager.getABTestingCodes(context, false));
        ANRTrace.exit(50471);
    }

    public static void sendABTestingCode(Context context, String abCodes) {
        ANRTrace.enter(50472);
        Logger.debug(TAG, "sendABTestingCode: " + abCodes);
        Intent intent = new Intent("com.renvozo.library.abtesting2.newVersion.ACTION_ABTESTING_INFO");
        intent.putExtra(KEY_DATA, abCodes);
        sendLocalBroadcast(context, intent);

        AbTestDebugLog.logDeviceInfo("sendABTestingCode, abCodes: " + abCodes);
        ANRTrace.exit(50472);
    }

    /**
     * 发送新加入实验的广播及进入埋点
     *
     * @param context         Context
     * @param abCodes         abcode集合
     * @param currentCode     当前abcode
     * @param firstEnter      是否首次进入
     * @param isNewJoinAbtest 是否发送新加入实验的广播
     */
    public static void sendNewJoiningABTesting(Context context, String abCodes, int currentCode, boolean firstEnter, boolean isNewJoinAbtest) {
        ANRTrace.enter(50473);
        // When isNewJoinAbtest is false, no new-joining broadcast is sent, but the enter event
        // below still is, so each call posts exactly one event.
        if (isNewJoinAbtest) {
            AbTestDebugLog.logDeviceInfo("sendNewJoiningABTesting, current_abcode: " + currentCode + ",first_enter: " + firstEnter);

            Logger.debug(TAG, "sendNewJoiningABTesting: " + currentCode);
            Intent intent = new Intent("com.renvozo.library.abtesting2.newVersion.ACTION_ABTESTING_NEW_JOINING");
            intent.putExtra(KEY_DATA, abCodes);
            // currentCode goes in here as an int extra, whereas the event below carries it as a
            // string inside the parameter map.
            intent.putExtra(KEY_CURRENT_ABCODE, currentCode);
            sendLocalBroadcast(context, intent);
        }
        sendNewEnterStatistics(context, currentCode, firstEnter);
        ANRTrace.exit(50473);
    }

    /**
     * 发送进入埋点
     *
     * @param context     Context
     * @param currentCode 当前ABCODE
     * @param firstEnter  是否首次进入,决定埋点事件ID
     */
    private static void sendNewEnterStatistics(Context context, int currentCode, boolean firstEnter) {
        ANRTrace.enter(50474);
        Logger.debug(TAG, "sendABTestingNewEnterStatistics: " + currentCode);
        AbTestDebugLog.logDeviceInfo("sendABTestingNewEnterStatistics, current_abcode: " + currentCode + ",first_enter: " + firstEnter);
        Intent intent = new Intent("com.renvozo.library.abtesting2.newVersion.ACTION_EVENT_POST");
        Map<String, String> param = new HashMap<>();
        param.put(KEY_CURRENT_ABCODE, String.valueOf(currentCode));
        param.put(KEY_VERSION, "1.2.0");
        Bundle bundle = new Bundle();
        // A firstEnter of true gives EVENT_ABCODE_ENTER_TEST and false gives
        // EVENT_ABCODE_ENTER_TEST_2, so first and repeat entries are counted under separate event
        // IDs.
        bundle.putString(KEY_LOG_EVENT_ID, firstEnter ? EVENT_ABCODE_ENTER_TEST : EVENT_ABCODE_ENTER_TEST_2);
        bundle.putInt(KEY_LOG_EVENT_TYPE, EVENT_TYPE);
        bundle.putInt(KEY_LOG_EVENT_SOURCE, EVENT_SOURCE);
        // HashMap implements Serializable, so this cast always succeeds, and the map travels as a
        // single serializable value rather than as separate extras.
        bundle.putSerializable(KEY_LOG_EVENT_PARAMS, (Serializable) param);
        intent.putExtras(bundle);
        sendLocalBroadcast(context, intent);
        ANRTrace.exit(50474);
    }

    /**
     * This is the single delivery point for every broadcast of this class, so changing how they
     * are sent only touches this method.
     */
    private static void sendLocalBroadcast(Context context, Intent intent) {
        ANRTrace.enter(50475);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        ANRTrace.exit(50475);
    }
}
