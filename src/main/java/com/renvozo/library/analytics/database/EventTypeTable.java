/*
 * Holds the name, columns and SQL for t_event_type, a table of event_id values with an
 * autoincrement _id. DatabaseHelper uses the drop and create text in its rebuild, and
 * createEventTypeTable in the version 8 upgrade.
 */
package com.renvozo.library.analytics.database;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.res.ANRTrace;

public class EventTypeTable implements BaseColumns {
    public static final String TABLE_NAME = "t_event_type";
    public static final String COLUMN_EVENT_ID = "event_id";

    public static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS " +
            TABLE_NAME + "(" +
            _ID + " INTEGER PRIMARY KEY AUTOINCREMENT" + "," +
            COLUMN_EVENT_ID + " TEXT NOT NULL)";
    public static final String DROP_TABLE_SQL = "DROP TABLE IF EXISTS " + TABLE_NAME;
    public static final String DELETE_ALL_SQL = "DELETE FROM " + TABLE_NAME;
    public static final String LATEST_CREATE_TABLE_SQL = CREATE_TABLE_SQL;

    /**
     * The IF NOT EXISTS in the create text keeps this step from failing when the table is already
     * present.
     */
    public static void createEventTypeTable(SQLiteDatabase sqLiteDatabase) {
        ANRTrace.begin(54124);
        final String createTableSql = CREATE_TABLE_SQL;
        sqLiteDatabase.execSQL(createTableSql);
        ANRTrace.end(54124);
    }
}
