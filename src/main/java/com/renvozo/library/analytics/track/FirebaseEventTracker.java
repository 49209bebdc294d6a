/*
 * Turns an event name and string parameters into an Android Bundle and reports it through
 * FirebaseManager. Both single-event forms wrap their input in a map and go through
 * logEventWithParams, which filters the parameters and then either copies them one per key or
 * packs them into a few fixed-width merge_params entries. A session id is added when present, and
 * SpmConfig decides whether the event keeps its own name.
 */
package com.renvozo.library.analytics.track;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.renvozo.library.device.util.SpmLogger;
import com.renvozo.library.spm.SpmConfig;
import com.renvozo.library.hwanalytics.firebase.FirebaseManager;
import com.renvozo.library.hwanalytics.spm.BundleAssembler;
import com.renvozo.library.hwanalytics.spm.SPMManager;
import com.renvozo.library.hwanalytics.spm.split.SpmSplitter;

import kotlin.text.StringsKt;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * firebase上报实现类
 */
public final class FirebaseEventTracker implements EventSink {

    private static final String TAG = "TrackImpl";

    /**
     * Width of each merged chunk; the total merge budget is this times the configured max merge
     * count.
     */
    private static final int MAX_PARAM_LENGTH = 100;

    private static final String MERGE_PARAMS_KEY = "merge_params";

    public static final Companion Companion = new Companion();

    private BundleAssembler spmHelper;

    public FirebaseEventTracker(@NonNull String gid, @NonNull Context context) {
        spmHelper = new BundleAssembler();
        FirebaseManager.INSTANCE.startOverlimitWatch(gid, context);
    }

    @Override
    public void logEvent(@NonNull String event) {
        logEventWithParams(event, new HashMap<>(4));
    }

    @Override
    public void logEventWithParams(@NonNull String event, @NonNull Map<String, String> paramMap) {
        Bundle bundle = spmHelper.buildBundle();

        Map map = SpmSplitter.INSTANCE.filterParams(paramMap);

        if (SpmConfig.INSTANCE.isLevelDefault()) {
            SpmLogger.INSTANCE.logDebugWithTag("MTFirebaseAnalytics", event + ':' + map);
        }

        // Merging applies only when the filtered map has more entries than the max merge count;
        // otherwise each entry becomes its own Bundle key.
        if (SpmConfig.INSTANCE.isMergeParams() && map.size() > SpmConfig.INSTANCE.getMaxMergeCount()) {
            StringBuilder stringBuilder = new StringBuilder();
            int maxSpmMergeLength = SpmConfig.INSTANCE.getMaxMergeCount() * MAX_PARAM_LENGTH;
            // length already moved from the builder into merged bundle entries
            int consumedLength = 0;
            int index = 0;
            for (Object obj : map.entrySet()) {
                Map.Entry entry = (Map.Entry) obj;
                String str = (String) entry.getKey();
                // Semicolons end each pair in the merged text, so any semicolon inside a value is
                // replaced with &~ first.
                String value = StringsKt.replace((String) entry.getValue(), ";", "&~", false);
                // The first pair that would exceed the budget stops the loop, so that pair and all
                // later pairs are left out.
                if (consumedLength + stringBuilder.length() + str.length() + value.length() + 1 > maxSpmMergeLength) {
                    break;
                }
                stringBuilder.append(str).append(":").append(value).append(";");
                // Each full 100-character prefix is cut off as the next merge_params key, numbered
                // from 1. With a max count of 2, pairs of 53 and 63 characters make 116;
                // merge_params1 takes 100 and 16 remain. A third pair with a 1-character key and a
                // 90-character value gives 100+16+91+1 = 208 > 200, which breaks the loop.
                while (stringBuilder.length() >= MAX_PARAM_LENGTH) {
                    String item;
                    // When exactly 100 characters fill the last allowed slot, their final
                    // character, the trailing semicolon, is dropped and only 99 are stored.
                    if (index == SpmConfig.INSTANCE.getMaxMergeCount() - 1 && stringBuilder.length() == MAX_PARAM_LENGTH) {
                        item = stringBuilder.substring(0, MAX_PARAM_LENGTH - 1);
                    } else {
                        item = stringBuilder.substring(0, MAX_PARAM_LENGTH);
                    }
                    stringBuilder.delete(0, MAX_PARAM_LENGTH);
                    bundle.putString(MERGE_PARAMS_KEY + ++index, item);
                    SpmLogger.INSTANCE.logInfoWithTag(TAG, "组名 -> merge_params" + index + ",长度 -> " + item.length() + " : " + item);
                    consumedLength += MAX_PARAM_LENGTH;
                }
            }
            // Leftover text shorter than a full chunk becomes one more key, minus its trailing
            // semicolon, if a slot remains; in the example, the 16 leftover characters become a
            // 15-character merge_params2.
            if (index < SpmConfig.INSTANCE.getMaxMergeCount() && stringBuilder.length() > 0 && stringBuilder.length() <= MAX_PARAM_LENGTH + 1) {
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                String item = stringBuilder.toString();
                bundle.putString(MERGE_PARAMS_KEY + ++index, item);
                SpmLogger.INSTANCE.logInfoWithTag(TAG, "组名 -> merge_params" + index + ",长度 -> " + item.length() + " : " + item);
            }
        } else {
            Iterator iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                bundle.putString((String) entry.getKey(), (String) entry.getValue());
            }
        }

        SPMManager spmManager = SPMManager.Companion.getInstance();
        String sessionId = spmManager.getSessionId();
        // A null or empty session id is left out of the Bundle.
        if (!TextUtils.isEmpty(sessionId)) {
            bundle.putString("session_id", sessionId);
        }

        if (SpmConfig.INSTANCE.isLevelDefault()) {
            SpmLogger.INSTANCE.logDebugWithTag("MTFirebaseAnalytics", "log event:" + event + ",:" + bundle);
        }

        if (SpmConfig.INSTANCE.isMergeEvents()) {
            // With event merging on, only events in the not-merge list keep their own name; all
            // others are sent as other, with the real name under event_type.
            if (SpmConfig.INSTANCE.getNotMergeEvents().contains(event)) {
                FirebaseManager.INSTANCE.logEvent(event, bundle);
            } else {
                bundle.putString("event_type", event);
                FirebaseManager.INSTANCE.logEvent("other", bundle);
            }
        } else {
            FirebaseManager.INSTANCE.logEvent(event, bundle);
        }

    }

    @Override
    public void logEventWithParam(@NonNull String event, @NonNull String key, @NonNull String value) {
        Map paramMap = new HashMap(4);
        paramMap.put(key, value);
        logEventWithParams(event, paramMap);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
