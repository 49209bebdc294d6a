/*
 * Defines the t_wifi table, which stores an optional name and integer time per session_id, along
 * with its create and drop statements; SessionTable's wifi trigger removes these rows when their
 * session is deleted.
 */
package com.renvozo.library.analytics.database;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.res.ANRTrace;

public class WifiTable implements BaseColumns {
    public static final String TABLE_NAME = "t_wifi";
    public static final String SESSION_ID = "session_id";
    public static final String NAME = "name";
    public static final String TIME = "time";

    /**
     * session_id is required, while name and time default to NULL. CREATE_TABLE_V2 is the same
     * text.
     */
    public static final String CREATE_TABLE_V1 = "CREATE TABLE IF NOT EXISTS "
            + TABLE_NAME
            + "("
            + _ID
            + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + SESSION_ID
            + " TEXT NOT NULL, "
            + NAME
            + " TEXT DEFAULT NULL, "
            + TIME
            + " INTEGER DEFAULT NULL)";
    public static final String CREATE_TABLE_V2 = "CREATE TABLE IF NOT EXISTS "
            + TABLE_NAME
            + "("
            + _ID
            + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + SESSION_ID
            + " TEXT NOT NULL, "
            + NAME
            + " TEXT DEFAULT NULL, "
            + TIME
            + " INTEGER DEFAULT NULL)";

    public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * 建表
     *
     * @param db {@link SQLiteDatabase}
     */
    public static void createTable(SQLiteDatabase db) {
        // IF NOT EXISTS makes a repeat call on a database that already has t_wifi do nothing.
        ANRTrace.enter(54134);
        db.execSQL(CREATE_TABLE_V1);
        ANRTrace.exit(54134);
    }
}
