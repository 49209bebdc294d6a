/*
 * Stores analytics events and sessions in SQLite and serves them through an Android
 * ContentProvider whose authority is the host package name followed by AUTHORITY_SUFFIX. onCreate
 * registers seven path codes in a UriMatcher and fills the column whitelists; query, getType,
 * insert, update and delete then branch on the matched code. Event and session rows go to the
 * database from EventDatabaseHelper, and while the test database flag is on, writes are repeated
 * into a second helper. Other codes act on in-memory state: app global params saved as the
 * "global_params" string, geo location info stamped on each new event, and TraceCache entries.
 * gInstance is set in onCreate, so the static update helpers return -1 until the provider exists.
 */
package com.renvozo.library.analytics.sdk.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.renvozo.library.analytics.log.AnalyticsLog;
import com.renvozo.library.analytics.sdk.content.ContextHolder;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.db.trace.TraceCache;
import com.renvozo.library.analytics.sdk.db.trace.TraceInfo;
import com.renvozo.library.analytics.sdk.db.selection.ColumnValidator;
import com.res.ANRTrace;

import java.util.HashMap;
import java.util.Set;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public class EventContentProvider extends ContentProvider {
    // Joined to the package name in onCreate; for package "com.example.app" the authority becomes
    // "com.example.app.analytics.EventDbProvider".
    public static final String AUTHORITY_SUFFIX = ".analytics.EventDbProvider";
    // query passes the literal 64 as the limit default, so changing this constant alone does not
    // change query results.
    public static final int DEFAULT_QUERY_LIMIT_COUNT = 64;
    // When passed as the selection of a traceinfo delete, the whole TraceCache is cleared instead
    // of removing the keys in selectionArgs.
    public static final String DELETE_WHERE_ALL_CLEAR = "clear_all";
    // onCreate and the switch statements use the literal codes 1 to 7 rather than these constants,
    // so any renumbering must change those literals too.
    private static final int EVENTS = 1;
    private static final int EVENTS_APP_GLOBAL_PARAMS = 4;
    private static final int EVENTS_GEO_LOCATION_INFO = 6;
    private static final int EVENTS_ID = 2;
    private static final int EVENTS_SESSIONS = 5;
    private static final int EVENTS_TEEMO_GLOBAL_PARAMS = 3;
    private static final int EVENT_TRACE_INFO = 7;
    public static final String PATH_APP_GLOBAL_PARAMS = "appglobalparams";
    public static final String PATH_EVENTS = "events";
    public static final String PATH_EVENTS_ID = "events/#";
    public static final String PATH_GEO_LOCATION_INFO = "geolocationinfo";
    public static final String PATH_SESSIONS = "sessions";
    public static final String PATH_TEEMO_GLOBAL_PARAMS = "eventsparams";
    public static final String PATH_TRACE_INFO = "traceinfo";
    private static final String TAG = "EventContentProvider";
    // Written once in onCreate and read by the static helpers, which treat null as "provider not
    // created yet".
    public static volatile EventContentProvider gInstance;
    // Changed under a lock and, after each change, saved in full as the "global_params" string
    // through EventDeviceInfoHelper.
    private GlobalParams appGlobalParams;
    // Replaced by update on geolocationinfo; its JSON is copied into the geo_location_info column
    // of every inserted event.
    private EventExtraParams geoLocationInfo;
    private EventDatabaseHelper mDbHelper;
    // Identity maps of allowed column names, passed to ColumnValidator.validateKeys with the
    // incoming values before each event or session write.
    private final HashMap<String, String> mEventsProjectionMap = new HashMap();
    private final HashMap<String, String> mSessionsProjecttionMap = new HashMap();
    // Non-null only while TeemoContext reports the test database as enabled; every insert and
    // update on events or sessions is repeated into it.
    private EventDatabaseHelper mTestDbHelper;
    // UriMatcher(-1) makes unregistered URIs match -1, which reaches the default or warning branch
    // of each operation.
    private final UriMatcher mURIMatcher = new UriMatcher(-1);
    public volatile ContextHolder teemoContextHolder;

    // Both parameter holders are created here, before onCreate, so they are non-null as soon as
    // the object exists.
    public EventContentProvider() {
        this.appGlobalParams = new GlobalParams();
        this.geoLocationInfo = new EventExtraParams();
    }

    // Each method brackets its body with ANRTrace.e and ANRTrace.a using the same number, and
    // calls a before every return or throw. This setup always returns true, and gInstance is
    // published before the helper and matcher are ready.
    public boolean onCreate() {
        ANRTrace.e(54304);
        gInstance = this;
        this.mDbHelper = getDatabaseHelper(getContext());
        String packageName = getContext().getPackageName();
        StringBuilder builder = new StringBuilder();
        builder.append(packageName);
        builder.append(AUTHORITY_SUFFIX);
        String authority = builder.toString();
        // The "#" in "events/#" only matches a numeric segment, so "events/abc" falls to -1 rather
        // than code 2.
        this.mURIMatcher.addURI(authority, "events", 1);
        this.mURIMatcher.addURI(authority, "events/#", 2);
        this.mURIMatcher.addURI(authority, "eventsparams", 3);
        this.mURIMatcher.addURI(authority, "appglobalparams", 4);
        this.mURIMatcher.addURI(authority, "geolocationinfo", 6);
        this.mURIMatcher.addURI(authority, "traceinfo", 7);
        this.mURIMatcher.addURI(authority, "sessions", 5);
        // Keys and values are identical, so these maps only act as whitelists of the events and
        // sessions columns.
        this.mEventsProjectionMap.put("_id", "_id");
        this.mEventsProjectionMap.put("event_id", "event_id");
        this.mEventsProjectionMap.put("event_type", "event_type");
        this.mEventsProjectionMap.put("event_source", "event_source");
        this.mEventsProjectionMap.put("time", "time");
        this.mEventsProjectionMap.put("duration", "duration");
        this.mEventsProjectionMap.put("params", "params");
        this.mEventsProjectionMap.put("device_info", "device_info");
        this.mEventsProjectionMap.put("session_id", "session_id");
        this.mEventsProjectionMap.put("event_persistent", "event_persistent");
        this.mEventsProjectionMap.put("event_log_id", "event_log_id");
        this.mEventsProjectionMap.put("switch_state", "switch_state");
        this.mEventsProjectionMap.put("permission_state", "permission_state");
        this.mEventsProjectionMap.put("bssid", "bssid");
        this.mEventsProjectionMap.put("geo_location_info", "geo_location_info");
        this.mEventsProjectionMap.put("event_priority", "event_priority");
        this.mSessionsProjecttionMap.put("session_id", "session_id");
        this.mSessionsProjecttionMap.put("session_value", "session_value");
        // Runs last, after getContext is usable, so a test helper can be made from the same
        // context.
        resetTestDBHelper();
        ANRTrace.a(54304);
        return true;
    }

    // onCreate stores the returned helper as mDbHelper; a subclass can return a different helper.
    protected EventDatabaseHelper getDatabaseHelper(Context context) {
        ANRTrace.e(54306);
        EventDatabaseHelper instance = EventDatabaseHelper.getInstance(context);
        ANRTrace.a(54306);
        return instance;
    }

    // Keeps an existing test helper while the flag stays on and drops it once the flag is off; it
    // can be called again after the flag changes.
    public void resetTestDBHelper() {
        ANRTrace.e(54305);
        if (TeemoContext.isTestDbEnabled()) {
            if (this.mTestDbHelper == null) {
                this.mTestDbHelper = TestDatabaseHelper.getInstance(getContext());
            }
        } else {
            this.mTestDbHelper = null;
        }
        ANRTrace.a(54305);
    }

    // Only events and events/# can be queried; every other code, including sessions, throws
    // IllegalArgumentException. For ".../events?limit=10" the result is capped at 10 rows, with no
    // limit parameter at 64, and with limit=0 or a negative value it is uncapped.
    @Nullable
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        ANRTrace.e(54307);
        Cursor cursor;
        switch (this.mURIMatcher.match(uri)) {
            case 1:
                cursor = queryEvents(selection, selectionArgs, sortOrder, getIntParam(uri, "limit", 64));
                break;
            case 2:
                // The caller's selection and selectionArgs are ignored here; the row is picked by
                // "_id=<id>" with no limit, so "events/42" runs "_id=42".
                long eventId = parseEventIdFromUri(uri);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("_id=");
                stringBuilder.append(eventId);
                cursor = queryEvents(stringBuilder.toString(), null, sortOrder, -1);
                break;
            default:
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append("Teemo does not support URL ");
                stringBuilder2.append(uri);
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException(stringBuilder2.toString());
                ANRTrace.a(54307);
                throw illegalArgumentException;
        }
        ANRTrace.a(54307);
        return cursor;
    }

    // A missing parameter returns def, and a present but non-numeric value such as "abc" throws
    // IllegalArgumentException with the NumberFormatException as its cause.
    private int getIntParam(Uri uri, String name, int def) {
        ANRTrace.e(54310);
        String paramStr = uri.getQueryParameter(name);
        if (paramStr == null) {
            ANRTrace.a(54310);
            return def;
        }
        try {
            int parseInt = Integer.parseInt(paramStr);
            ANRTrace.a(54310);
            return parseInt;
        } catch (NumberFormatException ne) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Integer required for ");
            stringBuilder.append(name);
            stringBuilder.append(" parameter but value '");
            stringBuilder.append(paramStr);
            stringBuilder.append("' was found instead.");
            IllegalArgumentException iae = new IllegalArgumentException(stringBuilder.toString(), ne);
            ANRTrace.a(54310);
            throw iae;
        }
    }

    // Codes 2 and 3 share one item type; an unregistered URI throws instead of returning null.
    @Nullable
    public String getType(@NonNull Uri uri) {
        ANRTrace.e(54313);
        switch (this.mURIMatcher.match(uri)) {
            case 1:
                ANRTrace.a(54313);
                return "vnd.android.cursor.dir/events";
            case 2:
                ANRTrace.a(54313);
                return "vnd.android.cursor.item/events";
            case 3:
                ANRTrace.a(54313);
                return "vnd.android.cursor.item/events";
            case 4:
                ANRTrace.a(54313);
                return "vnd.android.cursor.item/appglobalparam";
            case 5:
                ANRTrace.a(54313);
                return "vnd.android.cursor.item/sessions";
            case 6:
                ANRTrace.a(54313);
                return "vnd.android.cursor.item/geolocationinfo";
            case 7:
                ANRTrace.a(54313);
                return "vnd.android.cursor.item/mttraceinfo";
            default:
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Invalid URI: ");
                stringBuilder.append(uri);
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException(stringBuilder.toString());
                ANRTrace.a(54313);
                throw illegalArgumentException;
        }
    }

    // Null values return null before the URI is even matched. Only events and sessions accept
    // inserts: codes 2, 3, 4, 6 and 7 throw UnsupportedOperationException, and an unmatched URI
    // logs a warning and returns null.
    @Nullable
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues initialValues) {
        ANRTrace.e(54314);
        if (initialValues == null) {
            ANRTrace.a(54314);
            return null;
        }
        int match = this.mURIMatcher.match(uri);
        if (match != 1) {
            StringBuilder stringBuilder;
            // The returned URI carries the row id from the main database; SQLiteDatabase.insert
            // gives -1 on failure, which leads to a null result.
            if (match == 5) {
                SQLiteDatabase db = this.mDbHelper.getWritableDatabase2();
                ColumnValidator.validateKeys(this.mSessionsProjecttionMap, initialValues);
                long rowId = db.insert("sessions", null, initialValues);
                if (this.mTestDbHelper != null) {
                    this.mTestDbHelper.getWritableDatabase2().insert("sessions", null, initialValues);
                }
                if (rowId > 0) {
                    Uri sessionUri = ContentUris.withAppendedId(uri, rowId);
                    ANRTrace.a(54314);
                    return sessionUri;
                }
                ANRTrace.a(54314);
                return null;
            } else if (match != 6) {
                switch (match) {
                    case 2:
                    case 3:
                    case 4:
                    case 7:
                        break;
                    default:
                        AnalyticsLog.warnFormat(TAG, "unknown ecp i type %d", match);
                        ANRTrace.a(54314);
                        return null;
                }
            }
            stringBuilder = new StringBuilder();
            stringBuilder.append("Teemo does not support insert for ");
            stringBuilder.append(uri);
            UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException(stringBuilder.toString());
            ANRTrace.a(54314);
            throw unsupportedOperationException;
        }
        // event_type is required: getAsInteger yields null for an absent key, so intValue throws
        // here. Device info is added only for positive types and only when the caller did not
        // supply it.
        if (initialValues.getAsInteger("event_type").intValue() > 0) {
            Set<String> keys = initialValues.keySet();
            if (!keys.contains("device_info")) {
                initialValues.put("device_info", getEventDeviceInfo());
            }
        }
        SQLiteDatabase db2 = this.mDbHelper.getWritableDatabase2();
        // Validation runs before session_id, event_log_id and geo_location_info are put below, so
        // those three always override any caller value.
        ColumnValidator.validateKeys(this.mEventsProjectionMap, initialValues);
        // Stamps the newest session id; longForQuery throws SQLiteDoneException when the sessions
        // table is empty, so a session must be inserted before any event.
        initialValues.put("session_id", Long.valueOf(DatabaseUtils.longForQuery(db2, "select session_id from sessions order by session_id desc limit 1", null)));
        initialValues.put("event_log_id", Long.valueOf(EventStoreManager.getElapsedTimeNanos()));
        initialValues.put("geo_location_info", this.geoLocationInfo.getJson());
        // The test database gets the same values, including the session id read from the main
        // database.
        long rowId2 = db2.insert("events", null, initialValues);
        if (this.mTestDbHelper != null) {
            this.mTestDbHelper.getWritableDatabase2().insert("events", null, initialValues);
        }
        if (rowId2 > 0) {
            Uri contentUri = ContentUris.withAppendedId(uri, rowId2);
            ANRTrace.a(54314);
            return contentUri;
        }
        ANRTrace.a(54314);
        return null;
    }

    // EventDeviceInfoHelper.getParams is read while holding this object's lock; the time taken is
    // logged only when the log level is below 4.
    private String getEventDeviceInfo() {
        ANRTrace.e(54319);
        long now = System.currentTimeMillis();
        String ret;
        try {
            synchronized (this) {
                ret = EventDeviceInfoHelper.getParams();
            }
        } catch (Throwable t) {
            ANRTrace.a(54319);
            throw t;
        }
        if (AnalyticsLog.getLevel() < 4) {
            AnalyticsLog.debugFormat(TAG, "TimeElapsed(%s):%sms", "getEventDeviceInfo", Long.valueOf(System.currentTimeMillis() - now));
        }
        ANRTrace.a(54319);
        return ret;
    }

    // Events are deleted by the caller's selection, appglobalparams removes the keys in
    // selectionArgs, and traceinfo removes cache keys or clears the cache. Codes 2, 3, 5 and 6
    // throw, and an unmatched URI logs a warning and returns 0.
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        ANRTrace.e(54315);
        int count = 0;
        int match = this.mURIMatcher.match(uri);
        if (match == 1) {
            SQLiteDatabase db = this.mDbHelper.getWritableDatabase2();
            // The count only covers deleted events. In the following statement the newest orphan
            // is skipped by ORDER BY DESC with offset 1: with sessions 1, 2 and 3 and events only
            // in 2, orphans are 3 and 1, so only 1 is removed.
            count = db.delete("events", selection, selectionArgs);
            // drop sessions that no event refers to, except the latest one
            db.execSQL("delete FROM sessions WHERE session_id IN  (SELECT session_id FROM sessions WHERE session_id NOT IN (SELECT distinct session_id FROM events WHERE session_id NOT NULL ) ORDER BY session_id DESC limit -1 offset 1 );");
        } else if (match != 4) {
            if (match == 2 || match == 3 || match == 5 || match == 6) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Teemo does not support delete for ");
                stringBuilder.append(uri);
                UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException(stringBuilder.toString());
                ANRTrace.a(54315);
                throw unsupportedOperationException;
            } else if (match != 7) {
                AnalyticsLog.warnFormat(TAG, "unknown ecp d type %d", match);
            } else if (selectionArgs == null) {
                ANRTrace.a(54315);
                return 0;
            } else {
                try {
                    synchronized (this) {
                        if (TextUtils.equals(DELETE_WHERE_ALL_CLEAR, selection)) {
                            count = TraceCache.clear();
                        } else {
                            count = TraceCache.removeKeys(selectionArgs);
                        }
                    }
                } catch (Throwable t) {
                    ANRTrace.a(54315);
                    throw t;
                }
            }
        } else {
            // The count comes from removeParams, and the full remaining set is saved again as
            // "global_params".
            try {
                synchronized (this) {
                    count = this.appGlobalParams.removeParams(selectionArgs);
                    EventDeviceInfoHelper.putString("global_params", this.appGlobalParams.toString());
                }
            } catch (Throwable t) {
                ANRTrace.a(54315);
                throw t;
            }
        }
        ANRTrace.a(54315);
        return count;
    }

    // events and sessions are validated SQL updates; eventsparams writes each key into
    // EventDeviceInfoHelper; appglobalparams merges into the params; geolocationinfo replaces the
    // stored info; traceinfo adds a TraceCache entry. events/# throws, and an unmatched URI logs a
    // warning and returns 0.
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        ANRTrace.e(54316);
        int count = 0;
        int match = this.mURIMatcher.match(uri);
        StringBuilder stringBuilder;
        if (match != 1) {
            if (match == 2) {
                stringBuilder = new StringBuilder();
                stringBuilder.append("Teemo does not support update for ");
                stringBuilder.append(uri);
                UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException(stringBuilder.toString());
                ANRTrace.a(54316);
                throw unsupportedOperationException;
            } else if (match != 3) {
                if (match != 4) {
                    if (match != 5) {
                        if (match != 6) {
                            if (match != 7) {
                                AnalyticsLog.warnFormat(TAG, "unknown ecp u type %d", match);
                                ANRTrace.a(54316);
                                return 0;
                            } else {
                                // Returns 1 for every call that gets past fromContentValues and
                                // putTrace.
                                TraceInfo traceInfo = TraceInfo.fromContentValues(values);
                                TraceCache.putTrace(traceInfo.modelId, traceInfo.from, traceInfo.info, traceInfo.isUpdate, traceInfo.infoUpdateType);
                                ANRTrace.a(54316);
                                return 1;
                            }
                        }
                        // Returns 1 no matter how many fields readFrom takes from values.
                        this.geoLocationInfo.readFrom(values);
                        ANRTrace.a(54316);
                        return 1;
                    }
                    SQLiteDatabase db = this.mDbHelper.getWritableDatabase2();
                    ColumnValidator.validateKeys(this.mSessionsProjecttionMap, values);
                    if (this.mTestDbHelper != null) {
                        // The test database is updated first; the returned count comes only from
                        // the main database.
                        this.mTestDbHelper.getWritableDatabase2().update("sessions", values, selection, selectionArgs);
                    }
                    count = db.update("sessions", values, selection, selectionArgs);
                    ANRTrace.a(54316);
                    return count;
                }
                try {
                    synchronized (this) {
                        count = this.appGlobalParams.putAllParams(values);
                        EventDeviceInfoHelper.putString("global_params", this.appGlobalParams.toString());
                    }
                } catch (Throwable t) {
                    ANRTrace.a(54316);
                    throw t;
                }
                ANRTrace.a(54316);
                return count;
            } else {
                // The count is the number of keys written, not the number of values that changed.
                Set<String> keys = values.keySet();
                if (keys == null) {
                    ANRTrace.a(54316);
                    return 0;
                }
                try {
                    synchronized (this) {
                        for (String key : keys) {
                            count++;
                            EventDeviceInfoHelper.putString(key, values.getAsString(key));
                        }
                    }
                } catch (Throwable t) {
                    ANRTrace.a(54316);
                    throw t;
                }
                ANRTrace.a(54316);
                return count;
            }
        }
        SQLiteDatabase db2 = this.mDbHelper.getWritableDatabase2();
        ColumnValidator.validateKeys(this.mEventsProjectionMap, values);
        if (this.mTestDbHelper != null) {
            this.mTestDbHelper.getWritableDatabase2().update("events", values, selection, selectionArgs);
        }
        count = db2.update("events", values, selection, selectionArgs);
        ANRTrace.a(54316);
        return count;
    }

    // The call is handed to TeemoContext.handleBundle; null is returned when no TeemoContext
    // instance exists.
    @Nullable
    public Bundle call(@NonNull String method, @Nullable String arg, @Nullable Bundle extras) {
        ANRTrace.e(54309);
        Bundle ret = null;
        TeemoContext instance = TeemoContext.getInstance();
        if (instance != null) {
            ret = instance.handleBundle(instance, method, arg, extras);
        }
        ANRTrace.a(54309);
        return ret;
    }

    // Selects from "events LEFT JOIN sessions ON events.session_id=sessions.session_id", so each
    // event row also carries its session columns, which are null when no session matches. A null
    // projection returns every column of both tables.
    private Cursor queryEvents(@Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder, int limit) {
        ANRTrace.e(54308);
        SQLiteDatabase database = this.mDbHelper.getReadableDatabase2();
        StringBuilder builder = new StringBuilder();
        builder.append("events");
        builder.append(" LEFT JOIN ");
        builder.append("sessions");
        builder.append(" ON ");
        builder.append("events");
        builder.append('.');
        builder.append("session_id");
        builder.append('=');
        builder.append("sessions");
        builder.append('.');
        builder.append("session_id");
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables(builder.toString());
        queryBuilder.setStrict(true);
        // An empty sortOrder becomes null so no ORDER BY clause is added; a limit of 0 or below
        // becomes null, meaning no LIMIT clause.
        String orderBy = (sortOrder != null && sortOrder.length() > 0) ? sortOrder : null;
        String limitStr = limit > 0 ? String.valueOf(limit) : null;
        Cursor cursor = queryBuilder.query(database, null, selection, selectionArgs, null, null, orderBy, limitStr);
        ANRTrace.a(54308);
        return cursor;
    }

    // gInstance is read once into a local so the null check and the write use the same provider.
    // Returns -1 before onCreate, otherwise putParam's result, and saves the full params string
    // while holding the class lock.
    protected static int updateAppGlobalParams(String key, String value) {
        ANRTrace.e(54318);
        EventContentProvider instance = gInstance;
        int i = -1;
        if (instance == null) {
            ANRTrace.a(54318);
            return -1;
        }
        try {
            synchronized (EventContentProvider.class) {
                i = instance.appGlobalParams.putParam(key, value);
                EventDeviceInfoHelper.putString("global_params", instance.appGlobalParams.toString());
            }
        } catch (Throwable t) {
            ANRTrace.a(54318);
            throw t;
        }
        ANRTrace.a(54318);
        return i;
    }

    // Segment 1 of "events/42" is "42". The matcher only admits digits, but a value beyond long
    // range such as 99999999999999999999 still throws NumberFormatException, which becomes
    // IllegalArgumentException.
    private long parseEventIdFromUri(Uri uri) {
        ANRTrace.e(54312);
        long eventId;
        try {
            eventId = Long.parseLong((String) uri.getPathSegments().get(1));
            ANRTrace.a(54312);
            return eventId;
        } catch (NumberFormatException e) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Invalid call id in uri: ");
            stringBuilder.append(uri);
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException(stringBuilder.toString(), e);
            ANRTrace.a(54312);
            throw illegalArgumentException;
        }
    }

    // Builds a parenthesized clause, so "events/42" gives "(_id=42)".
    @NonNull
    private String getEventIdClauseFromUri(Uri uri) {
        ANRTrace.e(54311);
        long id = parseEventIdFromUri(uri);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("(_id=");
        stringBuilder.append(id);
        stringBuilder.append(")");
        String detropId = stringBuilder.toString();
        ANRTrace.a(54311);
        return detropId;
    }

    // Writes one key straight into EventDeviceInfoHelper while holding the class lock; returns 1
    // on success and -1 before onCreate.
    protected static int updateTeemoGlobalParams(String key, String value) {
        ANRTrace.e(54317);
        int i = -1;
        if (gInstance == null) {
            ANRTrace.a(54317);
            return -1;
        }
        try {
            synchronized (EventContentProvider.class) {
                EventDeviceInfoHelper.putString(key, value);
                i = 1;
            }
        } catch (Throwable t) {
            ANRTrace.a(54317);
            throw t;
        }
        ANRTrace.a(54317);
        return i;
    }
}
