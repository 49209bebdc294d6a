/*
 * Builds app_start and app_end events and inserts them through EventStoreManager, remembering the
 * time of the last launch start. recordLaunchStart puts the previously stored launch time into the
 * new event before saving the new time, and recordLaunchEnd measures its duration from the time
 * held in memory. The launch source is either passed in or derived from the launch intent's query
 * string, where only a data URI carrying origin app key, position id and creative id yields a
 * non-empty value, encoded by SourceCodec.
 */
package com.renvozo.library.analytics.core.provider;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.renvozo.library.analytics.data.EventInfo;
import com.renvozo.library.analytics.log.AnalyticsLog;
import com.renvozo.library.analytics.storage.StorageKey;
import com.renvozo.library.analytics.app.util.StringUtil;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.db.EventStoreManager;

import java.util.Map;

public class LaunchCollector implements LaunchRecorder {
    private static final String TAG = "LaunchCollector";

    /**
     * -1 means not yet loaded; getLastLaunchTime loads it once from storage and saveLastLaunchTime
     * replaces it.
     */
    private long lastLaunchTime = -1;

    private long getLastLaunchTime() {
        if (lastLaunchTime == -1) {
            lastLaunchTime = TeemoContext.getInstance().getStorage().getValue(StorageKey.KEY_LAST_TIME_LAUNCH_STARTED);
            // A zero from the storage key falls back to a separate preferences entry, which also
            // defaults to 0.
            if (lastLaunchTime == 0L) {
                lastLaunchTime = TeemoContext.getInstance().getStorage().getPreferences().getLong("LastLaunchStartTime", 0L);
            }
        }
        return lastLaunchTime;
    }

    private static final String FIRST_LAUNCH_KEY = "ApkFirstLaunch";

    private long recordLaunchStart(@NonNull EventInfo event) {
        return EventStoreManager.insertEvent(TeemoContext.getInstance().getContext(), event);
    }

    private EventInfo createLaunchStart(boolean apkFirstLaunch, boolean newSession, long time,
        String launchIntent, String source, ContentValues values) {
        // first_launch is 1 only when the caller flags apkFirstLaunch and the preference is unset
        // or true; the preference is then written false, so later launches report 0.
        boolean isApkFirstLaunch = false;
        if (apkFirstLaunch) {
            SharedPreferences storage = TeemoContext.getInstance().getStorage().getPreferences();
            isApkFirstLaunch = storage.getBoolean(FIRST_LAUNCH_KEY, true);
            if (isApkFirstLaunch) {
                storage.edit().putBoolean(FIRST_LAUNCH_KEY, false).apply();
            }
        }
        String realSource;
        // A null source is derived from the intent string; a non-null one, even an empty one, is
        // used as given.
        if (source == null) {
            realSource = parseLaunchSource(launchIntent);
            AnalyticsLog.debugFormat(TAG, "SourceBuild: [%s] to [%s]", launchIntent, realSource);
        } else {
            realSource = source;
            AnalyticsLog.debugFormat(TAG, "SourceBuild: [%s]", realSource);
        }

        //app start
        return new EventInfo.EventInfoBuilder()
                .setEventId("app_start")
                .setTime(time)
                .setEventType(1)
                .setEventSource(1)
                .addContentValues(values)
                .addParam("first_start", newSession ? "1" : "0")
                .addParam("first_launch", isApkFirstLaunch ? "1" : "0")
                .addParam("launch_type", apkFirstLaunch ? "0" : "1")
                .addParam("last_upload_time", String.valueOf(getLastLaunchTime()))
                .addParam("$launch_source", realSource).build();
    }

    @NonNull
    private String parseLaunchSource(String source) {
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        // Only a data entry that SourceCodec can turn into a source gives a non-empty result;
        // every other path below returns an empty string.
        Map<String, String> queryMap = StringUtil.parseQueryString(source);
        if (queryMap.size() == 0) {
            return "";
        }
        String data = queryMap.get("data");
        if (!TextUtils.isEmpty(data)) {
            String builtSource = SourceCodec.buildSourceFromUri(Uri.parse(data));
            if (!TextUtils.isEmpty(builtSource)) {
                return builtSource;
            }
        }

        String action = queryMap.get("action");
        if (TextUtils.isEmpty(action)) {
            return "";
        }

        String categories = queryMap.get("categories");
        boolean isFromLauncher = Intent.ACTION_MAIN.equals(action)
                && categories != null && categories.contains(Intent.CATEGORY_LAUNCHER);

        if (isFromLauncher) {
            return "";
        }

        if (!Intent.ACTION_MAIN.equals(action)) {
            return "";
        }

        return "";
    }

    public static final class SourceCodec {
        /**
         * Fields are joined in the order type, key, position id, creative id, with this character
         * between them.
         */
        private static final char SEPARATOR = '\b';

        private static final String KEY_CREATIVE_ID = "creative_id";
        private static final String KEY_POSITION_ID = "position_id";
        private static final String KEY_ORIGIN_APP_KEY = "origin_app_key";
        private static final String KEY_SOURCE_TYPE = "source_type";

        static final String DEFAULT_VALUE = "";

        static final String EMPTY_VALUE = "";

        public static String joinSourceFields(String type, String key, String posId, String creativeId) {
            StringBuilder builder = new StringBuilder();
            // Example: an empty type, key k, position id p and creative id c give 0, k, p and c
            // joined by the separator.
            builder.append((type == null || type.length() == 0) ? "0" : type)
                    .append(SEPARATOR).append(key)
                    .append(SEPARATOR).append(posId)
                    .append(SEPARATOR).append(creativeId);
            return builder.toString();
        }

        public static String buildSourceFromUri(Uri data) {
            if (data == null) {
                return null;
            }
            String type = data.getQueryParameter(KEY_SOURCE_TYPE);
            String key = data.getQueryParameter(KEY_ORIGIN_APP_KEY);
            String posId = data.getQueryParameter(KEY_POSITION_ID);
            String creativeId = data.getQueryParameter(KEY_CREATIVE_ID);
            // Key, position id and creative id must all be non-empty or null is returned; an empty
            // type becomes empty here and then "0" in joinSourceFields.
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(posId) || TextUtils.isEmpty(creativeId)) {
                return null;
            }
            if (TextUtils.isEmpty(type)) {
                type = EMPTY_VALUE;
            }
            return joinSourceFields(type, key, posId, creativeId);
        }
    }

    private void saveLastLaunchTime(long lastLaunchTime) {
        this.lastLaunchTime = lastLaunchTime;
        TeemoContext.getInstance().getStorage().setValue(StorageKey.KEY_LAST_TIME_LAUNCH_STARTED, lastLaunchTime);
    }

    @Override
    public long recordLaunchStart(boolean apkFirstLaunch, boolean newSession, long time, String source, String launchSource, ContentValues values) {
        EventInfo event = createLaunchStart(apkFirstLaunch, newSession, time, source, launchSource, values);
        // The event is built before the time is saved, so last_upload_time carries the previous
        // start. Example: previous start 1000 and new start 5000 give last_upload_time 1000 and
        // store 5000.
        saveLastLaunchTime(time);
        return recordLaunchStart(event);
    }

    private EventInfo createLaunchEnd(boolean apkFirstLaunch, long time,
        String pageIntent, ContentValues values) {
        // Reads the field directly instead of calling getLastLaunchTime, so it uses the last start
        // recorded or loaded in this instance. Example: start at 2000 and end at 5000 give a
        // duration of 3000.
        long duration = time - lastLaunchTime;

        //app end
        return new EventInfo.EventInfoBuilder()
                .setEventId("app_end")
                .setDuration(duration)
                .setTime(time)
                .setEventType(1)
                .setEventSource(1)
                .addContentValues(values)
                .addParam("end_type", "0").build();
    }

    @Override
    public long recordLaunchEnd(boolean apkFirstLaunch, long time,String pageIntent, ContentValues values) {
        EventInfo event = createLaunchEnd(apkFirstLaunch, time, pageIntent, values);
        TeemoContext context = TeemoContext.getInstance();
        // Returns -1 without inserting when no context is available; the event has already been
        // built by then.
        if (context == null || context.getContext() == null) {
            return -1L;
        }
        return EventStoreManager.insertEvent(context.getContext(), event);
    }
}
