/*
 * Keeps the SDK's analytics SQLite store. It builds the session, event, launch, param, page, wifi,
 * event-type and monitor tables and their cleanup triggers, upgrades older schemas step by step,
 * and rebuilds everything on downgrade. querySessions reads closed sessions into an
 * AnalyticsPayload first, then their events, launches, pages and wifi rows. deleteSessions removes
 * the sessions held in such a payload, and triggers delete the dependent rows. Table and column
 * names for t_event, t_launch and t_event_type come from their own classes; the other tables are
 * written out here.
 */
package com.renvozo.library.analytics.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import androidx.annotation.VisibleForTesting;

import com.renvozo.library.analytics.config.ReportConfig;
import com.renvozo.library.analytics.report.payload.AnalyticsPayload;
import com.renvozo.library.analytics.report.payload.EventAttribute;
import com.renvozo.library.analytics.report.payload.EventEntity;
import com.renvozo.library.analytics.report.payload.LaunchEntity;
import com.renvozo.library.analytics.report.payload.PageEntity;
import com.renvozo.library.analytics.report.payload.SessionEntity;
import com.renvozo.library.analytics.report.payload.SessionPages;
import com.renvozo.library.analytics.report.payload.WifiEntity;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String TAG = "DatabaseHelper";

    // CAUTION 数据库升级时需更新此常量
    private static final int DATABASE_VERSION = 14;

    public static final String DATABASE_NAME = "AnalyticsSdk.db";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Drops every table this helper knows and creates the current schema, so all stored data is
     * lost. The drops must come first: the CREATE TRIGGER statements have no IF NOT EXISTS, and
     * dropping t_session and t_event also drops their triggers in SQLite, so a second run can
     * create them again.
     */
    private void recreateTables(SQLiteDatabase db) {
        // Each ANRTrace.begin is paired with an end using the same id on every exit path, which is
        // why early returns below call end themselves.
        ANRTrace.begin(54079);
        db.execSQL("DROP TABLE IF EXISTS t_wifi");
        db.execSQL("DROP TABLE IF EXISTS t_session");
        db.execSQL(EventTable.DROP_TABLE_SQL);
        db.execSQL(LaunchTable.DROP_TABLE_SQL);
        db.execSQL("DROP TABLE IF EXISTS t_param");
        db.execSQL("DROP TABLE IF EXISTS t_page");
        db.execSQL(EventTypeTable.DROP_TABLE_SQL);
        db.execSQL("DROP TABLE IF EXISTS t_monitor_event");
        db.execSQL("CREATE TABLE IF NOT EXISTS t_session(_id INTEGER PRIMARY KEY AUTOINCREMENT,session_id TEXT NOT NULL,start_time INTEGER NOT NULL,end_time INTEGER DEFAULT NULL,state INTEGER DEFAULT 0,app_version TEXT,network TEXT,ab_codes TEXT)");
        db.execSQL(EventTable.CREATE_TABLE_SQL);
        db.execSQL(LaunchTable.CREATE_TABLE_SQL);
        db.execSQL("CREATE TABLE IF NOT EXISTS t_param(_id INTEGER PRIMARY KEY AUTOINCREMENT,param_name TEXT NOT NULL,param_value TEXT NOT NULL,event_id TEXT NOT NULL,event_minor_id INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS t_page(_id INTEGER PRIMARY KEY AUTOINCREMENT,session_id TEXT NOT NULL, page_id TEXT NOT NULL, start_time INTEGER NOT NULL,end_time INTEGER DEFAULT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS t_wifi(_id INTEGER PRIMARY KEY AUTOINCREMENT,session_id TEXT NOT NULL, name TEXT DEFAULT NULL, time INTEGER DEFAULT NULL)");
        db.execSQL(EventTypeTable.CREATE_TABLE_SQL);
        db.execSQL("CREATE TABLE IF NOT EXISTS t_monitor_event(_id INTEGER PRIMARY KEY AUTOINCREMENT,app_key TEXT NOT NULL,sdk_version TEXT NOT NULL,app_version TEXT NOT NULL,network TEXT NOT NULL,carrier TEXT NOT NULL,device_model TEXT NOT NULL,language TEXT NOT NULL,channel TEXT NOT NULL,imei TEXT NOT NULL,android_id TEXT NOT NULL,iccid TEXT NOT NULL,g_uuid TEXT NOT NULL,mac_addr TEXT NOT NULL,http_code INTEGER,resp_code TEXT,elapse_time DOUBLE,is_connect INTEGER,type INTEGER NOT NULL,event_id TEXT,time DOUBLE,params TEXT,error_code INTEGER NOT NULL DEFAULT '0')");
        // Deleting a t_session row removes the rows with the same session_id from t_event,
        // t_launch, t_page and t_wifi; t_param, t_event_type and t_monitor_event are not touched
        // by these four.
        db.execSQL("CREATE TRIGGER trigger_auto_delete_event AFTER DELETE ON t_session BEGIN DELETE FROM t_event WHERE session_id = OLD.session_id; END");
        db.execSQL("CREATE TRIGGER trigger_auto_delete_launch AFTER DELETE ON t_session BEGIN DELETE FROM t_launch WHERE session_id = OLD.session_id; END");
        db.execSQL("CREATE TRIGGER trigger_auto_delete_page AFTER DELETE ON t_session BEGIN DELETE FROM t_page WHERE session_id =  OLD.session_id; END");
        db.execSQL("CREATE TRIGGER trigger_auto_delete_wifi AFTER DELETE ON t_session BEGIN DELETE FROM t_wifi WHERE session_id =  OLD.session_id; END");
        // Created after t_event and t_param exist. An event removed by the t_session trigger above
        // fires this one too, so one session delete also clears the params of its events.
        db.execSQL(EventTable.CREATE_TRIGGER_SQL);
        ANRTrace.end(54079);
    }

    /**
     * Rebuilds on the writable database and, unlike createTables, lets any SQL exception reach the
     * caller.
     */
    @VisibleForTesting
    void resetDatabase() {
        ANRTrace.begin(54078);
        recreateTables(getWritableDatabase());
        ANRTrace.end(54078);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        ANRTrace.begin(54077);
        createTables(db);
        ANRTrace.end(54077);
    }

    /**
     * Any exception from the rebuild is only printed and never reaches the callers, including the
     * failed-upgrade fallback in onUpgrade.
     */
    private void createTables(SQLiteDatabase db) {
        ANRTrace.begin(54080);
        try {
            recreateTables(db);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ANRTrace.end(54080);
    }

    /**
     * All steps from the stored version up to 14 run in one explicit transaction and commit
     * together. For example, oldVersion 12 with newVersion 14 commits the steps for 12 and 13 at
     * once.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        ANRTrace.begin(54081);
        db.beginTransaction();
        try {
            migrateVersion(db, oldVersion, newVersion);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // A failed migration falls back to a full rebuild inside the same transaction, which
            // is then marked successful so that endTransaction commits the rebuild.
            createTables(db);
            db.setTransactionSuccessful();
        } finally {
            endTransactionSafely(db);
            ANRTrace.end(54081);
        }
    }

    /**
     * Commits if the transaction was marked successful. An exception from endTransaction is
     * printed and not rethrown, so onUpgrade returns normally.
     */
    private static void endTransactionSafely(SQLiteDatabase db) {
        ANRTrace.begin(54084);
        try {
            db.endTransaction();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ANRTrace.end(54084);
    }

    // Applies the schema change for oldVersion, then continues with the next version.
    private void migrateVersion(SQLiteDatabase db, int oldVersion, int newVersion) {
        ANRTrace.begin(54082);
        // Ends the chain: with newVersion 14, the call for 14 made by the version 13 step returns
        // here.
        if (oldVersion >= newVersion) {
            ANRTrace.end(54082);
            return;
        }
        // Each case from 8 to 13 applies one step and recurses with the next version, so every
        // later step runs in order. Example: oldVersion 10, newVersion 14 adds error_code, then
        // the wifi table and ab_codes, then source, then g_uuid, and migrateVersion(db, 14, 14)
        // returns.
        switch (oldVersion) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                // Versions 1 to 7 are not migrated. The rebuild discards their data and already
                // creates the version 14 schema, so no further step follows.
                createTables(db);
                break;

            case 8:
                SessionTable.addAppVersionAndNetworkColumns(db);
                EventTable.addEventTypeColumn(db);
                EventTypeTable.createEventTypeTable(db);
                migrateVersion(db, 9, newVersion);
                break;
            case 9:
                MonitorEventTable.createTable(db);
                migrateVersion(db, 10, newVersion);
                break;
            case 10:
                MonitorEventTable.addErrorCodeColumn(db);
                migrateVersion(db, 11, newVersion);
                break;
            case 11:
                WifiTable.createTable(db);
                SessionTable.addAbCodesColumn(db);
                migrateVersion(db, 12, newVersion);
                break;
            case 12:
                LaunchTable.addSourceColumn(db);
                migrateVersion(db, 13, newVersion);
                break;
            case 13:
                MonitorEventTable.addGUuidColumn(db);
                migrateVersion(db, 14, newVersion);
                break;
            default:
                break;
        }
        ANRTrace.end(54082);
    }

    /**
     * Drops every user table listed in sqlite_master, not only those named in recreateTables, then
     * builds the current schema again. Names are read into a list, and the cursor is closed before
     * any DROP runs. Names starting with sqlite_, such as the sqlite_sequence table that
     * AUTOINCREMENT keeps, are internal to SQLite and cannot be dropped.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        ANRTrace.begin(54083);
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null);
        List<String> tables = new ArrayList<>();
        while (cursor.moveToNext()) {
            tables.add(cursor.getString(0));
        }
        cursor.close();
        for (String table : tables) {
            if (table.startsWith("sqlite_")) {
                continue;
            }
            db.execSQL("DROP TABLE IF EXISTS " + table);
            Log.d(TAG, "Clear database with:" + table);
        }
        createTables(db);
        ANRTrace.end(54083);
    }

    /**
     * Only closed sessions are collected: both times set and end_time not before start_time. A
     * session from 1000 to 5000 is included; one still open (end_time NULL) or ending at 900 is
     * not. Every later query joins on or loops over the same sessions, so the excluded session's
     * rows stay unread.
     */
    public AnalyticsPayload querySessions(ReportConfig config) {
        ANRTrace.begin(54085);
        SQLiteDatabase db = getWritableDatabase();

        AnalyticsPayload payload = new AnalyticsPayload(config);
        Cursor cursor = db.rawQuery("SELECT * FROM t_session " +
                "WHERE session_id IS NOT NULL " +
                "AND start_time IS NOT NULL " +
                "AND end_time IS NOT NULL " +
                "AND end_time >= start_time", null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                SessionEntity sessionEntity = new SessionEntity();
                sessionEntity.sessionId = cursor.getString(cursor.getColumnIndex("session_id"));
                sessionEntity.startTime = cursor.getLong(cursor.getColumnIndex("start_time"));
                sessionEntity.endTime = cursor.getLong(cursor.getColumnIndex("end_time"));
                sessionEntity.appVersion = cursor.getString(cursor.getColumnIndex("app_version"));
                sessionEntity.network = cursor.getString(cursor.getColumnIndex("network"));
                sessionEntity.abCodes = cursor.getString(cursor.getColumnIndex("ab_codes"));
                payload.addSession(sessionEntity);
            }
            cursor.close();
        }

        // The inner join keeps only events of closed sessions. Each kept event then costs one
        // t_param query, so the number of queries grows with the event count.
        cursor = db.rawQuery("SELECT events." + EventTable._ID + ", events." + EventTable.COLUMN_EVENT_ID + ", events." + EventTable.COLUMN_SESSION_ID + ", events." + EventTable.COLUMN_START_TIME + ", events." + EventTable.COLUMN_DURATION + ", events." + EventTable.COLUMN_EVENT_TYPE + " FROM " + EventTable.TABLE_NAME + " AS events " +
                "INNER JOIN t_session AS sessions " +
                "ON events." + EventTable.COLUMN_SESSION_ID + " = sessions.session_id " +
                "WHERE events." + EventTable.COLUMN_EVENT_ID + " IS NOT NULL " +
                "AND events." + EventTable.COLUMN_START_TIME + " IS NOT NULL " +
                "AND sessions.start_time IS NOT NULL " +
                "AND sessions.end_time IS NOT NULL " +
                "AND sessions.end_time >= sessions.start_time", null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                EventEntity eventEntity = new EventEntity();
                eventEntity.rowId = cursor.getLong(cursor.getColumnIndex(EventTable._ID));
                eventEntity.eventId = cursor.getString(cursor.getColumnIndex(EventTable.COLUMN_EVENT_ID));
                eventEntity.sessionId = cursor.getString(cursor.getColumnIndex(EventTable.COLUMN_SESSION_ID));
                eventEntity.startTime = cursor.getLong(cursor.getColumnIndex(EventTable.COLUMN_START_TIME));
                eventEntity.duration = cursor.getDouble(cursor.getColumnIndex(EventTable.COLUMN_DURATION));
                eventEntity.eventType = cursor.getString(cursor.getColumnIndex(EventTable.COLUMN_EVENT_TYPE));
                // Params belong to an event through both its event_id and its t_event row _id,
                // stored as event_minor_id. rawQuery takes only string arguments, so the row id is
                // passed as text.
                Cursor paramCursor = db.rawQuery("SELECT * FROM t_param WHERE event_minor_id = ? AND event_id = ?", new String[]{eventEntity.rowId + "", eventEntity.eventId});
                if (paramCursor != null) {
                    while (paramCursor.moveToNext()) {
                        EventAttribute attribute = new EventAttribute();
                        attribute.key = paramCursor.getString(paramCursor.getColumnIndex("param_name"));
                        attribute.value = paramCursor.getString(paramCursor.getColumnIndex("param_value"));
                        eventEntity.items.add(attribute);
                    }
                    paramCursor.close();
                }
                payload.addEvent(eventEntity);
            }
            cursor.close();
        }

        // Uses the same closed-session join as events, plus duration > 0, so launches still
        // holding the column default of 0 are not reported.
        cursor = db.rawQuery("SELECT launches." + LaunchTable.COLUMN_SESSION_ID + ", launches." + LaunchTable.COLUMN_START_TIME + ", launches." + LaunchTable.COLUMN_DURATION + ", launches." + LaunchTable.COLUMN_SOURCE + " FROM " + LaunchTable.TABLE_NAME + " AS launches " +
                "INNER JOIN t_session AS sessions " +
                "ON launches." + LaunchTable.COLUMN_SESSION_ID + " = sessions.session_id " +
                "WHERE launches." + LaunchTable.COLUMN_SESSION_ID + " IS NOT NULL " +
                "AND launches." + LaunchTable.COLUMN_START_TIME + " IS NOT NULL " +
                "AND launches." + LaunchTable.COLUMN_DURATION + " > 0 " +
                "AND sessions.start_time IS NOT NULL " +
                "AND sessions.end_time IS NOT NULL " +
                "AND sessions.end_time >= sessions.start_time", null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                LaunchEntity launchEntity = new LaunchEntity();
                launchEntity.sessionId = cursor.getString(cursor.getColumnIndex(LaunchTable.COLUMN_SESSION_ID));
                launchEntity.startTime = cursor.getLong(cursor.getColumnIndex(LaunchTable.COLUMN_START_TIME));
                launchEntity.duration = cursor.getDouble(cursor.getColumnIndex(LaunchTable.COLUMN_DURATION));
                launchEntity.source = cursor.getString(cursor.getColumnIndex(LaunchTable.COLUMN_SOURCE));
                payload.addLaunch(launchEntity);
            }
            cursor.close();
        }

        // Pages and wifi rows are read for each session already in the payload, so they cover
        // exactly the sessions collected above. A SessionPages entry is added even for a session
        // with no pages.
        for (SessionEntity session : payload.getSessions()) {
            cursor = db.rawQuery("SELECT pages.session_id, pages.page_id, pages.start_time, pages.end_time FROM t_page AS pages " +
                    "INNER JOIN t_session AS sessions " +
                    "ON pages.session_id = sessions.session_id " +
                    "WHERE pages.session_id = ?" +
                    " AND pages.start_time IS NOT NULL " +
                    "AND sessions.start_time IS NOT NULL " +
                    "AND sessions.end_time IS NOT NULL " +
                    "AND sessions.end_time >= sessions.start_time", new String[]{session.sessionId});
            if (cursor != null) {
                SessionPages pages = new SessionPages();
                pages.sessionId = session.sessionId;
                while (cursor.moveToNext()) {
                    PageEntity pageEntity = new PageEntity();
                    pageEntity.sessionId = session.sessionId;
                    pageEntity.pageId = cursor.getString(cursor.getColumnIndex("page_id"));
                    pageEntity.startTime = cursor.getLong(cursor.getColumnIndex("start_time"));
                    pageEntity.endTime = cursor.getLong(cursor.getColumnIndex("end_time"));
                    pages.pages.add(pageEntity);
                }
                payload.addPage(pages);
                cursor.close();
            }

            // queryWifi returns null instead of an empty collection, so addErrors only receives at
            // least one entry.
            Collection<WifiEntity> errors = queryWifi(db, session);
            if (errors != null) {
                payload.addErrors(errors);
            }
        }

        ANRTrace.end(54085);

        return payload;
    }

    /**
     * Reads all t_wifi rows of one session with no closed-session check; the check comes from the
     * caller passing payload sessions. Column indexes are looked up once, before the loop.
     */
    private Collection<WifiEntity> queryWifi(SQLiteDatabase db, SessionEntity session) {
        ANRTrace.begin(54086);
        String sql = "SELECT session_id, name, time FROM t_wifi " +
                "WHERE session_id = ?";
        Cursor cursor = db.rawQuery(sql, new String[]{session.sessionId});
        if (cursor != null) {
            List<WifiEntity> wifiEntities = new ArrayList<>();
            int nameIdx = cursor.getColumnIndex("name");
            int timeIdx = cursor.getColumnIndex("time");
            while (cursor.moveToNext()) {
                WifiEntity wifiEntity = new WifiEntity();
                wifiEntity.sessionId = session.sessionId;
                wifiEntity.name = cursor.getString(nameIdx);
                wifiEntity.time = cursor.getLong(timeIdx);
                wifiEntities.add(wifiEntity);
            }
            cursor.close();
            List<WifiEntity> result;
            if (wifiEntities.isEmpty()) {
                result = null;
            } else {
                result = wifiEntities;
            }
            ANRTrace.end(54086);
            return result;
        }
        ANRTrace.end(54086);
        return null;
    }

    /**
     * 传入需要删除的session entity 。
     * 注意如果session entity中的session id不存在，数据库也不会进行报错操作。
     *
     * @param payload session payload
     * @return 成功删除的个数
     */
    public int deleteSessions(AnalyticsPayload payload) {
        ANRTrace.begin(54087);
        // A null payload returns -1, which tells it apart from a payload with no sessions, which
        // returns 0.
        if (payload == null) {
            ANRTrace.end(54087);
            return -1;
        }
        SQLiteDatabase db = getWritableDatabase();
        int deletedCount = 0;
        for (SessionEntity session : payload.getSessions()) {
            try {
                // Only t_session is deleted here; the triggers remove the matching events,
                // launches, pages, wifi rows and event params. Each delete runs on its own, with
                // no shared transaction. The count rises for each call that returns without
                // throwing.
                db.delete("t_session", "session_id = ?", new String[]{session.sessionId});
                deletedCount++;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ANRTrace.end(54087);
        return deletedCount;
    }
}
