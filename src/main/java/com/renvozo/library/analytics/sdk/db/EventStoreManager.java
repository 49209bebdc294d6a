/*
 * Static gateway from the SDK to the event store: most methods build a content URI under the
 * authority "<package>.analytics.EventDbProvider" and call the ContentResolver, while countEvents
 * reads the database helper directly and updateEventsParam may call EventContentProvider
 * in-process. The static switch, permission and bssid values are stamped into every row that
 * buildEventValues prepares, so setSwitchAndPermissionState and setBssid must run before an insert
 * or update for their values to appear. Failures are mostly caught and logged, and the method
 * returns 0, -1 or null instead of throwing.
 */
package com.renvozo.library.analytics.sdk.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.renvozo.library.analytics.data.EventInfo;
import com.renvozo.library.analytics.log.AnalyticsLog;
import com.renvozo.library.analytics.app.util.AppUtil;
import com.renvozo.library.analytics.sdk.content.PrivacyControl;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.db.trace.TraceInfo;

@RestrictTo(value = {RestrictTo.Scope.LIBRARY_GROUP})
public final class EventStoreManager {
    private static final String LOG_TAG = "EventStoreManager";
    // Null until setSwitchAndPermissionState runs; while null the matching column is left out of
    // event rows.
    private static String switchState = null;
    private static String permissionState = null;
    // Starts as "no_wifi", and setBssid falls back to the same value for empty input, so event
    // rows always carry a bssid.
    private static String bssid = "no_wifi";

    // Throwing here keeps the class from being instantiated even through reflection.
    private EventStoreManager() {
        throw new UnsupportedOperationException();
    }

    // Both values are replaced together; passing null for one drops its column from later event
    // rows.
    public static void setSwitchAndPermissionState(String state, String permission) {
        switchState = state;
        permissionState = permission;
    }

    public static int updateEventById(@NonNull Context context, long eventRowId, EventInfo info) {
        return updateEvents(context, info, "_id=?", new String[]{String.valueOf(eventRowId)});
    }

    // Returns the number of session rows updated, or 0 when the provider throws.
    public static int updateSessionValue(@NonNull Context context, long eventSessionId, String value) {
        ContentResolver resolver = context.getContentResolver();
        ContentValues contentValues = new ContentValues();
        contentValues.put("session_value", value);

        try {
            return resolver.update(buildSessionsUri(context), contentValues, "session_id=?", new String[]{String.valueOf(eventSessionId)});
        } catch (Exception e2) {
            AnalyticsLog.error(LOG_TAG, e2.toString());
            e2.printStackTrace();
            return 0;
        }
    }

    // Every column from buildEventValues overwrites the matched rows; unlike insertEvent no
    // event_log_id is added, so matched rows keep their existing one.
    public static int updateEvents(@NonNull Context context, EventInfo eventInfo, String where, String[] params) {
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues contentValues = buildEventValues(eventInfo);
        if (contentValues.size() != 0) {
            try {
                return contentResolver.update(buildEventsUri(context), contentValues, where, params);
            } catch (Exception e) {
                AnalyticsLog.error(LOG_TAG, e.toString());
                e.printStackTrace();
                return 0;
            }
        } else {
            AnalyticsLog.error(LOG_TAG, "In update method，The contentValues size is zero");
            return 0;
        }
    }

    // No selection is passed, so which rows change is decided by the provider; failures are only
    // printed.
    public static void updateAppGlobalParams(@NonNull Context context, ContentValues values) {
        ContentResolver resolver = context.getContentResolver();
        try {
            resolver.update(buildAppGlobalParamsUri(context), values, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // An empty key is ignored; a null value is stored as "" so the provider always receives a
    // string.
    public static void updateEventsParam(@NonNull Context context, String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        boolean isContainerLocatedByMainProcess = false;
        TeemoContext teemoContext = TeemoContext.getInstance();
        if (teemoContext != null) {
            // The in-process path is tried only when the privacy control allows checking running
            // processes and AppUtil.isCurrentProcess(context) is true.
            isContainerLocatedByMainProcess = teemoContext.isPrivacyControlEnabled(PrivacyControl.C_RUNNING_APP_PROCESS) && AppUtil.isCurrentProcess(context);
        }
        if (isContainerLocatedByMainProcess) {
            // A result of 0 or more counts as handled; -1 or less falls through to the
            // ContentResolver update below.
            if (-1 < EventContentProvider.updateTeemoGlobalParams(key, value)) {
                return;
            }
        }
        ContentValues values = new ContentValues(1);
        if (value == null) {
            value = "";
        }
        values.put(key, value);
        ContentResolver resolver = context.getContentResolver();
        try {
            resolver.update(buildEventsParamsUri(context), values, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void updateTraceInfo(@NonNull Context context, @NonNull String deviceId, @NonNull String deviceIdType, String deviceIdVendor, boolean channelUrl, int status) {
        // Annotations are not enforced at run time, so nulls are still checked and the call is
        // skipped with a debug log.
        if (deviceId == null || deviceIdType == null) {
            AnalyticsLog.debug(LOG_TAG, "ti input params null");
            return;
        }
        ContentResolver contentResolver = context.getContentResolver();
        try {
            TraceInfo traceInfo = new TraceInfo(null, deviceId, deviceIdType, deviceIdVendor, 0, channelUrl, status);
            contentResolver.update(buildTraceInfoUri(context), traceInfo.toContentValues(), null, null);
        } catch (Exception e) {
            AnalyticsLog.error(LOG_TAG, e.toString());
        }
    }

    public static void updateGeolocationInfo(@NonNull Context context, EventExtraParams textStyles) {
        // Null params are ignored; otherwise writeTo sends all seven columns, with unset fields as
        // explicit nulls rather than left out.
        if (textStyles == null) {
            return;
        }
        ContentResolver contentResolver = context.getContentResolver();
        try {
            ContentValues contentValues = new ContentValues();
            textStyles.writeTo(contentValues);
            contentResolver.update(buildGeolocationInfoUri(context), contentValues, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    private static ContentValues buildEventValues(EventInfo info) {
        ContentValues values = new ContentValues();
        putStringIfNotEmpty(values, "event_id", info.getEventId());
        putInt(values, "event_type", info.getEventType());
        putInt(values, "event_source", info.getEventSource());
        putLong(values, "time", info.getTime());
        putLong(values, "duration", info.getDuration());
        putStringIfNotEmpty(values, "params", info.getParams());
        putStringIfNotEmpty(values, "device_info", info.getDeviceInfo());
        boolean isStart = false;
        boolean isPriority = info.getEventId().equals("app_start") || info.getEventId().equals("app_end");
        putInt(values, "event_priority", isPriority ? 1 : 0);
        if (info.getEventId().equals("app_start") || info.getEventId().equals("app_end")) {
            isStart = true;
        }
        putInt(values, "event_persistent", isStart ? 1 : 0);
        if (switchState != null) {
            putStringIfNotEmpty(values, "switch_state", switchState);
        }
        if (permissionState != null) {
            putStringIfNotEmpty(values, "permission_state", permissionState);
        }
        if (bssid != null && bssid.length() > 0) {
            putStringIfNotEmpty(values, "bssid", bssid);
        }
        return values;
    }

    public static int deleteEventById(@NonNull Context context, long eventRowId) {
        // Negative ids return 0 without calling the provider.
        if (eventRowId < 0) {
            return 0;
        }
        return deleteEvents(context, "_id=?", new String[]{String.valueOf(eventRowId)});
    }

    // Returns the number of rows deleted, or 0 when the provider throws.
    public static int deleteEvents(@NonNull Context context, String where, String[] whereArgs) {
        ContentResolver resolver = context.getContentResolver();
        try {
            return resolver.delete(buildEventsUri(context), where, whereArgs);
        } catch (Exception e2) {
            AnalyticsLog.error(LOG_TAG, e2.toString());
            e2.printStackTrace();
            return 0;
        }
    }

    public static void deleteAppGlobalParams(@NonNull Context context, String[] selectionArgs) {
        ContentResolver resolver = context.getContentResolver();
        try {
            // Only selectionArgs is passed, with a null selection, so the provider alone
            // interprets them.
            resolver.delete(buildAppGlobalParamsUri(context), null, selectionArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Once the event count exceeds the limit, deletes the oldest non-persistent events
     * that lie beyond the newest four fifths of the table.
     */
    public static int deleteOverflowEvents(@NonNull Context context) {
        boolean isTest = false;
        TeemoContext teemoContext = TeemoContext.getInstance();
        if (teemoContext != null) {
            isTest = teemoContext.isTestMode();
        }
        // Test mode from TeemoContext lowers the limit from 2000 to 30; with no TeemoContext
        // instance the 2000 limit is used.
        int maxEvents = isTest ? 30 : 2000;
        // The offset counts all rows but skips only non-persistent ones, newest first; LIMIT -1
        // lifts the row cap in SQLite. With 2500 rows, none persistent, the offset is 2500*4/5 =
        // 2000 and the oldest 500 go; at exactly 2000 rows "2000 < 2000" fails and nothing is
        // deleted. In test mode 31 rows give 31*4/5 = 24 by integer division, so 7 are deleted.
        String overflowWhere = maxEvents +
                " < (   SELECT COUNT(" + "_id" + ") FROM " + "events" + ") AND " +
                "_id" + " IN (SELECT " + "_id" +
                " FROM " + "events" +
                " WHERE " + "event_persistent" + "=0 ORDER BY " + "_id" + " DESC  LIMIT -1 OFFSET ((SELECT COUNT(" + "_id" + ") FROM " +
                "events" + ") * 4 / 5))";
        AnalyticsLog.debug(LOG_TAG, overflowWhere);

        return deleteEvents(context, overflowWhere, null);
    }

    public static int deleteTraceInfo(@NonNull Context context, boolean state, @NonNull String... update) {
        int deleteCount;
        ContentResolver contentResolver = context.getContentResolver();
        try {
            // A true state passes "clear_all" as the selection string and the varargs as its
            // arguments, both left for the provider to read.
            deleteCount = contentResolver.delete(buildTraceInfoUri(context), state ? "clear_all" : null, update);
        } catch (Exception e) {
            AnalyticsLog.error(LOG_TAG, e.toString());
            deleteCount = 0;
        }
        return deleteCount;
    }

    // Supplies the event_log_id stamped by insertEvent; on API 17 and above it is nanoseconds
    // since boot, and below that the fallback returns elapsedRealtime, which counts milliseconds.
    public static long getElapsedTimeNanos() {
        if (Build.VERSION.SDK_INT >= 17) {
            return SystemClock.elapsedRealtimeNanos();
        }
        return SystemClock.elapsedRealtime();
    }

    @NonNull
    private static Uri buildAppGlobalParamsUri(@NonNull Context context) {
        // The package name is read on each call, so the URI resolves only if a provider is
        // registered under this authority in the host app.
        String authority = context.getPackageName() + ".analytics.EventDbProvider";
        return Uri.parse("content://" + authority + "/" + "appglobalparams");
    }

    @NonNull
    private static Uri buildEventsUri(@NonNull Context context) {
        String authority = context.getPackageName() + ".analytics.EventDbProvider";
        return Uri.parse("content://" + authority + "/" + "events");
    }

    public static long countAllEvents(@NonNull Context context) {
        // A null selection counts every row in the events table.
        return countEvents(context, null, null);
    }

    public static long countEvents(@NonNull Context context, String selection, String[] selectionArgs) {
        // Reads the database directly instead of going through the provider, and the finally block
        // closes it even when the count throws.
        SQLiteDatabase database = EventDatabaseHelper.getInstance(context).getReadableDatabase2();
        try {
            return DatabaseUtils.queryNumEntries(database, "events", selection, selectionArgs);
        } finally {
            database.close();
        }
    }

    @NonNull
    private static Uri buildGeolocationInfoUri(@NonNull Context context) {
        String authority = context.getPackageName() + ".analytics.EventDbProvider";
        return Uri.parse("content://" + authority + "/" + "geolocationinfo");
    }

    @NonNull
    private static Uri buildSessionsUri(@NonNull Context context) {
        String authority = context.getPackageName() + ".analytics.EventDbProvider";
        return Uri.parse("content://" + authority + "/" + "sessions");
    }

    public static String getSwitchState() {
        return switchState;
    }

    @NonNull
    private static Uri buildEventsParamsUri(@NonNull Context context) {
        String authority = context.getPackageName() + ".analytics.EventDbProvider";
        return Uri.parse("content://" + authority + "/" + "eventsparams");
    }

    @NonNull
    private static Uri buildTraceInfoUri(@NonNull Context context) {
        String authority = context.getPackageName() + ".analytics.EventDbProvider";
        return Uri.parse("content://" + authority + "/" + "traceinfo");
    }

    private static void putInt(@NonNull ContentValues values, String key, int value) {
        values.put(key, Integer.valueOf(value));
    }

    private static void putLong(@NonNull ContentValues values, String key, long value) {
        values.put(key, Long.valueOf(value));
    }

    // Null and "" are both skipped, so such columns are left out rather than blanked.
    private static void putStringIfNotEmpty(@NonNull ContentValues values, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            values.put(key, value);
        }
    }

    public static long insertEvent(@NonNull Context context, EventInfo eventInfo) {
        ContentResolver contentResolver = context.getContentResolver();
        long RET_ERROR = -1;
        try {
            ContentValues contentValues = buildEventValues(eventInfo);
            // Only inserts get this column, from getElapsedTimeNanos.
            putLong(contentValues, "event_log_id", getElapsedTimeNanos());
            Uri uri = contentResolver.insert(buildEventsUri(context), contentValues);
            if (uri == null) {
                return -1;
            }
            // The provider returns a URI whose second path segment is the new row id, so
            // ".../events/42" yields 42. A URI with one segment or a non-numeric id throws, and
            // the catch below turns that into -1.
            String eventId = uri.getPathSegments().get(1);
            return TextUtils.isEmpty(eventId) ? RET_ERROR : Long.parseLong(eventId);
        } catch (Exception e2) {
            AnalyticsLog.error(LOG_TAG, e2.toString());
            e2.printStackTrace();
            return RET_ERROR;
        }
    }

    public static Cursor queryEvents(@NonNull Context context, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        ContentResolver contentResolver = context.getContentResolver();
        try {
            // The returned cursor, possibly null, must be closed by the caller; a thrown exception
            // is logged and gives null.
            return contentResolver.query(buildEventsUri(context), projection, selection, selectionArgs, sortOrder);
        } catch (Exception e) {
            AnalyticsLog.error(LOG_TAG, e.getMessage());
            return null;
        }
    }

    public static void setBssid(String bssid) {
        if (TextUtils.isEmpty(bssid)) {
            EventStoreManager.bssid = "no_wifi";
        } else {
            EventStoreManager.bssid = bssid;
        }
    }

    // Parses the new session row id from the returned URI the same way insertEvent does, with -1
    // for a null URI, an empty id or any exception.
    public static long insertSession(@NonNull Context context, String sessionValue) {
        ContentResolver contentResolver = context.getContentResolver();
        long RET_ERROR = -1;
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("session_value", sessionValue);
            Uri uri = contentResolver.insert(buildSessionsUri(context), contentValues);
            if (uri == null) {
                return -1;
            }
            String eventId = uri.getPathSegments().get(1);
            return TextUtils.isEmpty(eventId) ? RET_ERROR : Long.parseLong(eventId);
        } catch (Exception e) {
            AnalyticsLog.error(LOG_TAG, e.toString());
            e.printStackTrace();
            return RET_ERROR;
        }
    }

}
