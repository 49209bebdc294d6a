/*
 * Owns one SQLiteOpenHelper for the events and sessions database, shared through the lazily built
 * getInstance singleton, and hands out readable or writable handles to it. The inner open helper
 * builds both tables at the current schema for a new file. It migrates older files step by step up
 * to DATABASE_VERSION, and wipes and rebuilds everything on a downgrade. Each constructor stores
 * getTag() in a static log tag, which the static dump methods and the upgrade logging read;
 * subclasses override getTag to change it.
 */
package com.renvozo.library.analytics.sdk.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.renvozo.library.analytics.log.AnalyticsLog;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

/**
 * 提供整个数据库的访问
 */
class EventDatabaseHelper {
    /**
     * Static and written by every constructor, so it holds the tag of the most recently built
     * helper (base or test) and is null until one is built.
     */
    protected static String logTag;
    protected static final String DATABASE_NAME = "teemo.db";
    /**
     * Raising this makes SQLiteOpenHelper run onUpgrade on existing files at the next open;
     * lowering it runs onDowngrade, which drops all data.
     */
    private static final int DATABASE_VERSION = 5;

    private static EventDatabaseHelper instance;
    private final DatabaseOpenHelper openHelper;

    public interface TableNames {
        String EVENTS_TABLE = "events";
        String SESSIONS_TABLE = "sessions";
    }

    /**
     * The database is not opened here; the open helper opens it, and runs onCreate, onUpgrade or
     * onDowngrade, on the first getReadableDatabase2 or getWritableDatabase2 call.
     */
    protected EventDatabaseHelper(Context context, String name) {
        openHelper = new DatabaseOpenHelper(context, name, null, DATABASE_VERSION);
        logTag = getTag();
    }

    /**
     * The context is used only on the first call; later calls return the same helper whatever
     * context they pass.
     */
    static EventDatabaseHelper getInstance(Context context) {
        synchronized (EventDatabaseHelper.class) {
            ANRTrace.e(54553);
            if (instance == null) {
                instance = new EventDatabaseHelper(context, DATABASE_NAME);
            }

            ANRTrace.a(54553);
            return instance;
        }
    }

    protected String getTag() {
        ANRTrace.e(54552);
        ANRTrace.a(54552);
        return "EventDatabaseHelper";
    }

    SQLiteDatabase getReadableDatabase2() {
        ANRTrace.e(54554);
        SQLiteDatabase readableDatabase = openHelper.getReadableDatabase();
        ANRTrace.a(54554);
        return readableDatabase;
    }

    SQLiteDatabase getWritableDatabase2() {
        ANRTrace.e(54555);
        SQLiteDatabase writableDatabase = openHelper.getWritableDatabase();
        ANRTrace.a(54555);
        return writableDatabase;
    }

    /**
     * Logs every sessions row for debugging on a database the caller has already opened; the
     * cursor is closed after the last row.
     */
    public static void dumpSessions(SQLiteDatabase db) {
        ANRTrace.e(54556);
        AnalyticsLog.info(logTag, "====== sessions ======");
        AnalyticsLog.info(logTag, " | session_id | session_value | ");
        Cursor c = db.rawQuery("select * from sessions", null);
        while (c.moveToNext()) {
            AnalyticsLog.info(logTag, " | " + c.getLong(c.getColumnIndexOrThrow("session_id")) + " | "
                    + c.getString(c.getColumnIndexOrThrow("session_value")) + " | ");
        }

        c.close();
        ANRTrace.a(54556);
    }

    /**
     * Works like dumpSessions for the events table, printing only five of its columns.
     */
    public static void dumpEvents(SQLiteDatabase db) {
        ANRTrace.e(54557);
        AnalyticsLog.info(logTag, "====== events ======");
        AnalyticsLog.info(logTag, " | _id | event_id | event_type | session_id | params | ");
        Cursor c = db.rawQuery("select * from events", null);
        while (c.moveToNext()) {
            AnalyticsLog.info(logTag, " | " + c.getLong(c.getColumnIndexOrThrow("_id")) + " | "
                    + c.getString(c.getColumnIndexOrThrow("event_id")) + " | "
                    + c.getLong(c.getColumnIndexOrThrow("event_type")) + " | "
                    + c.getLong(c.getColumnIndexOrThrow("session_id")) + " | "
                    + c.getString(c.getColumnIndexOrThrow("params")) + " | ");
        }

        c.close();
        ANRTrace.a(54557);
    }

    /**
     * Read-only snapshot of one row of the pre-version-2 events table, used only while
     * migrateToVersion2 rewrites that table. SESSION_START and SESSION_END are event_type values
     * that such rows used to mark session boundaries.
     */
    private static class EventRecord {

        public static final int SESSION_START = -101;
        public static final int SESSION_END = -102;

        private long rowId;
        private String eventId;
        private int eventType;
        private String eventSource;
        private long time;
        private int duration;
        private String params;
        private String deviceInfo;

        /**
         * Reads only columns that existed before version 2; getColumnIndexOrThrow throws if one is
         * missing, and onUpgrade catches that around the migration.
         */
        public EventRecord(Cursor cursor) {
            rowId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
            eventId = cursor.getString(cursor.getColumnIndexOrThrow("event_id"));
            eventType = cursor.getInt(cursor.getColumnIndexOrThrow("event_type"));
            eventSource = cursor.getString(cursor.getColumnIndexOrThrow("event_source"));
            time = cursor.getLong(cursor.getColumnIndexOrThrow("time"));
            duration = cursor.getInt(cursor.getColumnIndexOrThrow("duration"));
            params = cursor.getString(cursor.getColumnIndexOrThrow("params"));
            deviceInfo = cursor.getString(cursor.getColumnIndexOrThrow("device_info"));
        }

        static int getEventType(EventRecord record) {
            ANRTrace.e(54900);
            int eventType = record.eventType;
            ANRTrace.a(54900);
            return eventType;
        }

        static String getEventId(EventRecord record) {
            ANRTrace.e(54901);
            String eventId = record.eventId;
            ANRTrace.a(54901);
            return eventId;
        }

        static String getEventSource(EventRecord record) {
            ANRTrace.e(54902);
            String eventSource = record.eventSource;
            ANRTrace.a(54902);
            return eventSource;
        }

        static long getTime(EventRecord record) {
            ANRTrace.e(54903);
            long time = record.time;
            ANRTrace.a(54903);
            return time;
        }

        static int getDuration(EventRecord record) {
            ANRTrace.e(54904);
            int duration = record.duration;
            ANRTrace.a(54904);
            return duration;
        }

        static String getParams(EventRecord record) {
            ANRTrace.e(54905);
            String params = record.params;
            ANRTrace.a(54905);
            return params;
        }

        static String getDeviceInfo(EventRecord record) {
            ANRTrace.e(54906);
            String deviceInfo = record.deviceInfo;
            ANRTrace.a(54906);
            return deviceInfo;
        }
    }

    /**
     * An inner (non-static) class whose callbacks use the outer class's static logTag and
     * TableNames.
     */
    private class DatabaseOpenHelper extends SQLiteOpenHelper {

        DatabaseOpenHelper(Context context, String name,
                                  SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        /**
         * Builds the full version 5 schema, including the columns that steps 2, 3 and 5 add to
         * older files. A new database therefore needs no upgrade steps, and this method must stay
         * in step with those migrations.
         */
        private void createEventsTable(SQLiteDatabase db) {
            ANRTrace.e(55006);
            StringBuilder sql = new StringBuilder();
            sql.append("CREATE TABLE events ( ");
            sql.append("_id INTEGER PRIMARY KEY AUTOINCREMENT, ");
            sql.append("event_id TEXT NOT NULL DEFAULT '', ");
            sql.append("event_type INTEGER NOT NULL DEFAULT 0, ");
            sql.append("event_source TEXT NOT NULL DEFAULT 0, ");
            sql.append("time INTEGER NOT NULL DEFAULT 0, ");
            sql.append("duration INTEGER NOT NULL DEFAULT 0, ");
            sql.append("params TEXT NOT NULL DEFAULT '', ");
            sql.append("device_info TEXT NOT NULL DEFAULT '', ");
            sql.append("session_id INTEGER NOT NULL DEFAULT 0, ");
            sql.append("event_persistent BOOL NOT NULL DEFAULT 0, ");
            sql.append("event_log_id INTEGER NOT NULL DEFAULT 0, ");
            sql.append("switch_state TEXT NOT NULL DEFAULT '', ");
            sql.append("permission_state TEXT NOT NULL DEFAULT '', ");
            sql.append("bssid TEXT NOT NULL DEFAULT 'no_wifi', ");
            sql.append("geo_location_info TEXT NOT NULL DEFAULT '',");
            sql.append("event_priority INTEGER NOT NULL DEFAULT 0 ");
            sql.append(" );");

            db.execSQL(sql.toString());
            ANRTrace.a(55006);
        }

        /**
         * events.session_id refers to these ids, and 0 there means no session.
         */
        private void createSessionsTable(SQLiteDatabase db) {
            ANRTrace.e(55007);
            StringBuilder sql = new StringBuilder();
            sql.append("CREATE TABLE sessions");
            sql.append("(session_id INTEGER PRIMARY KEY AUTOINCREMENT, session_value TEXT NOT NULL DEFAULT '');");

            db.execSQL(sql.toString());
            ANRTrace.a(55007);
        }

        /**
         * Adds the version 2 columns, then keeps only the newest 500 events. It writes them back
         * into the emptied table and turns session marker rows into rows of the sessions table.
         */
        private void migrateToVersion2(SQLiteDatabase db) {
            ANRTrace.e(55009);
            db.execSQL("ALTER TABLE events ADD COLUMN session_id INTEGER NOT NULL DEFAULT 0;");
            db.execSQL("ALTER TABLE events ADD COLUMN event_persistent BOOL NOT NULL DEFAULT 0;");
            db.execSQL("ALTER TABLE events ADD COLUMN event_log_id INTEGER NOT NULL DEFAULT 0;");
            db.execSQL("ALTER TABLE events ADD COLUMN switch_state TEXT NOT NULL DEFAULT '';");
            db.execSQL("ALTER TABLE events ADD COLUMN permission_state TEXT NOT NULL DEFAULT '';");
            db.execSQL("ALTER TABLE events ADD COLUMN bssid TEXT NOT NULL DEFAULT 'no_wifi';");

            // 这里写死为缓存的旧数据读取500条转移
            Cursor c = db.rawQuery(
                    "SELECT * from " + EventDatabaseHelper.TableNames.EVENTS_TABLE
                            + " ORDER BY _id ASC LIMIT 500 offset (SELECT count(_id) from "
                            + EventDatabaseHelper.TableNames.EVENTS_TABLE + ")-500", null);
            // The offset is the row count minus 500. With 1200 rows it is 700, so rows 701 to 1200
            // in _id order are read. With 300 rows it is -200, which SQLite treats as 0, so all
            // 300 are kept.
            ArrayList<EventRecord> records = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                records.add(new EventRecord(c));
            }

            c.close();

            // The delete runs only after the cursor has been read into memory; the events written
            // back get new _id values.
            db.execSQL("DELETE from " + EventDatabaseHelper.TableNames.EVENTS_TABLE);

            // Session id given to each ordinary event: set by the latest SESSION_START and reset
            // by SESSION_END. For rows START("a"), E1, END, E2 this inserts sessions 1 ("a") and 2
            // (""), E1 with session_id 1 and E2 with session_id 0.
            long lastSessionId = 0;
            for (int i = 0, count = records.size(); i < count; i++) {
                EventRecord record = records.get(i);
                if (EventRecord.getEventType(record) == EventRecord.SESSION_START) {
                    String sessionValue = EventRecord.getEventId(record);
                    ContentValues values = new ContentValues();
                    values.put("session_value", sessionValue);
                    long sessionId = db.insert(EventDatabaseHelper.TableNames.SESSIONS_TABLE, null, values);
                    lastSessionId = sessionId;
                } else if (EventRecord.getEventType(record) == EventRecord.SESSION_END) {
                    ContentValues values = new ContentValues();
                    values.put("session_value", "");
                    db.insert(EventDatabaseHelper.TableNames.SESSIONS_TABLE, null, values);
                    lastSessionId = 0;
                } else {
                    ContentValues values = new ContentValues();

                    values.put("event_id", EventRecord.getEventId(record));
                    values.put("event_type", EventRecord.getEventType(record));
                    values.put("event_source", EventRecord.getEventSource(record));
                    values.put("time", EventRecord.getTime(record));
                    values.put("duration", EventRecord.getDuration(record));
                    values.put("params", EventRecord.getParams(record));
                    values.put("device_info", EventRecord.getDeviceInfo(record));
                    values.put("session_id", lastSessionId);
                    // The old row has no event_log_id, so each rewritten event gets a fresh value
                    // from EventStoreManager.getElapsedTimeNanos at migration time.
                    values.put("event_log_id", EventStoreManager.getElapsedTimeNanos());

                    db.insert(EventDatabaseHelper.TableNames.EVENTS_TABLE, null, values);
                }
            }
            ANRTrace.a(55009);
        }

        /**
         * Upgrade step to version 3; existing rows get an empty string.
         */
        private void addGeoLocationColumn(SQLiteDatabase db) {
            ANRTrace.e(55010);
            db.execSQL("ALTER TABLE " + EventDatabaseHelper.TableNames.EVENTS_TABLE +
                    " ADD COLUMN geo_location_info TEXT NOT NULL DEFAULT '';");
            ANRTrace.a(55010);
        }

        /**
         * Upgrade step to version 5; existing rows get priority 0.
         */
        private void addEventPriorityColumn(SQLiteDatabase db){
            ANRTrace.e(55011);
            db.execSQL("ALTER TABLE "+EventDatabaseHelper.TableNames.EVENTS_TABLE+" ADD COLUMN event_priority INTEGER NOT NULL DEFAULT 0;");
            ANRTrace.a(55011);
        }

        /**
         * Builds both tables at the current schema for a database that has no version yet.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            ANRTrace.e(55005);
            createEventsTable(db);
            createSessionsTable(db);
            ANRTrace.a(55005);
        }

        /**
         * Table names are collected and the cursor closed before any DROP. Tables starting with
         * sqlite_ or android_, such as sqlite_sequence and android_metadata, are skipped. Every
         * other table is dropped, so all stored events and sessions are lost before onCreate
         * rebuilds.
         */
        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            ANRTrace.e(55012);
            Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null);
            List<String> tableNames = new ArrayList<>();
            while (cursor.moveToNext()) {
                tableNames.add(cursor.getString(0));
            }
            cursor.close();
            for (String tableName : tableNames) {
                if (tableName.startsWith("sqlite_") || tableName.startsWith("android_")) {
                    continue;
                }
                db.execSQL("DROP TABLE IF EXISTS " + tableName);
                AnalyticsLog.info(logTag, "Clear database with:" + tableName);
            }
            onCreate(db);
            ANRTrace.a(55012);
        }

        /**
         * A version 3 file drops both tables and rebuilds them at the current schema, with no
         * stepwise migration. Other old versions apply each step in turn. From 1 to 5: step 2
         * creates sessions and migrates events, 3 adds geo_location_info, 4 changes nothing, 5
         * adds event_priority; from 4 only step 5 runs.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            ANRTrace.e(55008);
            if (oldVersion == 3) {
                db.execSQL("DROP TABLE IF EXISTS " + TableNames.EVENTS_TABLE);
                createEventsTable(db);
                db.execSQL("DROP TABLE IF EXISTS " + TableNames.SESSIONS_TABLE);
                createSessionsTable(db);
            } else {
                // i is raised at the top of the loop, so inside the body it is the version being
                // reached.
                for (int i = oldVersion; i < newVersion; ) {
                    i++;
                    AnalyticsLog.infoFormat(logTag, "====== upgrade_from_%d_to_%d ======", i - 1, i);
                    if (i == 2) {
                        createSessionsTable(db);
                        try {
                            migrateToVersion2(db);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            // After a failed migration the events table may be half converted, so
                            // it is rebuilt empty at the current schema. The break skips steps 3
                            // to 5, whose columns the new table already has, and the sessions
                            // table created above is kept.
                            db.execSQL("DROP TABLE IF EXISTS " + TableNames.EVENTS_TABLE);
                            createEventsTable(db);
                            // The rebuilt events table already has the current schema.
                            break;
                        }
                    } else if (i == 3) {
                        addGeoLocationColumn(db);
                    } else if (i == 4) {
                        // v4 无需变更表结构
                    } else if (i == 5) {
                        addEventPriorityColumn(db);
                    }
                    AnalyticsLog.infoFormat(logTag, "====== end of upgrade_from_%d_to_%d ======", i - 1, i);
                }
            }
            ANRTrace.a(55008);
        }

    }

    /**
     * Closes the open helper if this object is finalized; a close error is logged rather than
     * thrown, so super.finalize still runs.
     */
    @Override
    protected void finalize() throws Throwable {
        ANRTrace.e(54558);
        try {
            if (null != openHelper) {
                openHelper.close();
            }
        } catch (Exception e) {
            AnalyticsLog.error(logTag, "mOpenHelper.close failed: " + e.toString());
        }
        super.finalize();
        ANRTrace.a(54558);
    }
}
