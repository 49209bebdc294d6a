/*
 * Receives analytics events that other modules post as local broadcasts, checks their extras and
 * forwards them to AnalyticsSdk.trackEvent. register posts the receiver's creation onto
 * AnalyticsExecutor, so both the LocalBroadcastManager registration and the static instance are
 * set on that executor. A recheck inside the task stops a second receiver when register runs twice
 * before the first task does. onReceive drops a broadcast that has no extras, an empty id, a type
 * that is not positive, or a negative source or duration. Params are kept only if every key is a
 * String and every value a String or String[]; otherwise the event is tracked without params.
 */
package com.renvozo.library.analytics.extend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.renvozo.library.analytics.AnalyticsSdk;
import com.renvozo.library.analytics.intent.IntentFilterRule.RuleEntry;
import com.renvozo.library.analytics.log.AnalyticsLog;
import com.renvozo.library.analytics.thread.AnalyticsExecutor;
import com.res.ANRTrace;

import java.io.Serializable;
import java.util.Map;

/**
 * Event在Moduel之间传递的接收端。
 */
final class EventPostReceiver extends BroadcastReceiver {

    private static final String LOG_TAG = "TeemoBroadcastReceiver";

    static final String ACTION_EVENT_POST = "com.renvozo.library.analytics.ACTION_EVENT_POST";
    static final String EXTRA_EVENT_ID = "KEY_LOG_EVENT_ID";
    static final String EXTRA_EVENT_TYPE = "KEY_LOG_EVENT_TYPE";
    static final String EXTRA_EVENT_SOURCE = "KEY_LOG_EVENT_SOURCE";
    static final String EXTRA_EVENT_PARAMS = "KEY_LOG_EVENT_PARAMS";
    static final String EXTRA_EVENT_DURATION = "KEY_LOG_EVENT_DURATION";
    static final String EXTRA_EVENT_FLAGS = "KEY_EVENT_FLAGS";

    /**
     * Written only through setInstance, from the task posted by register.
     */
    private static EventPostReceiver instance;

    static EventPostReceiver getInstance() {
        ANRTrace.enter(51790);
        EventPostReceiver receiver = instance;
        ANRTrace.exit(51790);
        return receiver;
    }

    static EventPostReceiver setInstance(EventPostReceiver that) {
        ANRTrace.enter(51791);
        instance = that;
        ANRTrace.exit(51791);
        return that;
    }

    public static void register(Context context) {
        ANRTrace.enter(51788);
        // This fast path only skips work once a receiver exists; a task that is still queued is
        // covered by the recheck inside run.
        if (instance != null) {
            ANRTrace.exit(51788);
            return;
        }
        // The application context is captured so the queued task does not hold on to the caller's
        // context, such as an Activity.
        final Context appContext = context.getApplicationContext();
        AnalyticsExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                ANRTrace.enter(51887);
                if (EventPostReceiver.getInstance() == null) {
                    EventPostReceiver.setInstance(new EventPostReceiver(appContext));
                }
                ANRTrace.exit(51887);
            }
        });
        ANRTrace.exit(51788);
    }

    private EventPostReceiver(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_EVENT_POST);
        LocalBroadcastManager.getInstance(context).registerReceiver(this, intentFilter);
        AnalyticsLog.debug(LOG_TAG, "Initialization completed!");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ANRTrace.enter(51789);
        String action = intent.getAction();
        if (ACTION_EVENT_POST.equals(action)) {
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                ANRTrace.exit(51789);
                return;
            }
            //获取事件数据
            String eventId = bundle.getString(EXTRA_EVENT_ID, null);
            if (TextUtils.isEmpty(eventId)) {
                ANRTrace.exit(51789);
                return;
            }

            // A missing type defaults to 1 and passes, while an explicit 0 or negative value drops
            // the event.
            int eventType = bundle.getInt(EXTRA_EVENT_TYPE, 1);
            if (eventType <= 0) {
                ANRTrace.exit(51789);
                return;
            }
            // A missing source defaults to 3, and 0 is accepted; only negative values are dropped.
            int eventSource = bundle.getInt(EXTRA_EVENT_SOURCE, 3);
            if (eventSource < 0) {
                ANRTrace.exit(51789);
                return;
            }
            long duration = bundle.getLong(EXTRA_EVENT_DURATION, 0);
            if (duration < 0) {
                ANRTrace.exit(51789);
                return;
            }
            // Flags are passed on without any range check.
            int flags = bundle.getInt(EXTRA_EVENT_FLAGS, 0);

            Map<String, Object> params = null;
            //获取参数
            Serializable obj = bundle.getSerializable(EXTRA_EVENT_PARAMS);
            // Only a Map is accepted; any other serializable extra is ignored, and the event is
            // still tracked, just without params.
            if (obj != null && obj instanceof Map<?, ?>) {
                try {
                    Map<?, ?> mapForCheck = (Map<?, ?>) obj;
                    boolean hasError = false;

                    // A single bad entry rejects the whole map. For example, {a:"x", b:5} leaves
                    // params null rather than giving a partial map.
                    for (Map.Entry<?, ?> entry : mapForCheck.entrySet()) {
                        Object key = entry.getKey();
                        Object value = entry.getValue();
                        if (!String.class.isInstance(key)) {
                            hasError = true;
                            break;
                        }

                        if (!String.class.isInstance(value) && !String[].class.isInstance(value)) {
                            hasError = true;
                            break;
                        }
                    }
                    if (!hasError) {
                        params = (Map<String, Object>) obj;
                    }
                } catch (Exception e) {
                    // If the map throws while being read, params stays null and the event is still
                    // tracked.
                    e.printStackTrace();
                }
            }

            if (params != null) {
                // The array length equals the map size, and since the check above admitted only
                // String and String[] values, every slot gets filled.
                RuleEntry[] extras = new RuleEntry[params.size()];
                int i = 0;
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    Object value = entry.getValue();
                    if (String.class.isInstance(value)) {
                        extras[i++] = new RuleEntry(entry.getKey(), (String) value);
                    } else if (String[].class.isInstance(value)) {
                        extras[i++] = new RuleEntry(entry.getKey(), (String[]) value);
                    }
                }

                AnalyticsSdk.trackEvent(eventType, eventSource, eventId, duration, flags, extras);

            } else {
                AnalyticsSdk.trackEvent(eventType, eventSource, eventId, duration, flags, (RuleEntry[]) null);
            }
            // Logs the accepted map, or null when params were absent or rejected.
            AnalyticsLog.debugFormat(LOG_TAG, "Receive event:%s T[%s] S[%s] D[%s] F[%s] P:%s", eventId, eventType, eventSource, duration, flags, params);
        }
        ANRTrace.exit(51789);
    }
}
