/*
 * Creates and upgrades the SQLite database that holds the cached upload tokens, through one helper
 * instance shared by all callers. onCreate builds the token table, whose columns are the ones
 * TokenDbCacher names, and onUpgrade drops that table and builds it again.
 */
package com.renvozo.mtuploader.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.res.ANRTrace;

public class TokenDbHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "mtuploader.db";
	private static final int DB_VERSION = 1;

	public static final String TABLE_TOKEN = "token";
	/**
	 * Every column except id is not null, so each inserted row must carry all fields; SQLite fills
	 * id.
	 */
	private static final String SQL_CREATE_TOKEN = "create table " + TABLE_TOKEN + " (" +
			"id integer primary key autoincrement, " +
			"orders" + " varchar(20) not null, " +
			"groupid" + " integer not null, " +
			"sequence" + " integer not null, " +
			"starttime" + " long not null, " +
			"token" + " varchar(100) not null, " +
			"key" + " varchar(60) not null, " +
			"url" + " varchar(100) not null, " +
			"backup_url" + " varchar(100) not null, " +
			"ttl" + " integer not null, " +
			"chunk_size" + " integer not null, " +
			"connect_timeout" + " integer not null, " +
			"socket_timeout" + " integer not null, " +
			"uploadkey" + " varchar(100) not null, " +
			"filetype" + " varchar(10) not null, " +
			"suffix" + " varchar(10) not null" +
			");";

	private static final String SQL_DROP_TOKEN = "drop table if exists " + TABLE_TOKEN;

	/**
	 * volatile makes a helper published by one thread fully visible to threads that read it
	 * outside the lock.
	 */
	private volatile static TokenDbHelper instance;

	private TokenDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	public static TokenDbHelper getInstance(Context context) {
		ANRTrace.e(55741);
		// Double-checked locking: the second check inside the lock stops two threads that both saw
		// null from each creating a helper. Only the context of the first call is used.
		if (instance == null) {
			synchronized (TokenDbHelper.class) {
				if (instance == null) {
					instance = new TokenDbHelper(context, DB_NAME, null, DB_VERSION);
				}
			}
		}
		TokenDbHelper helper = instance;
		ANRTrace.a(55741);
		return helper;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		ANRTrace.e(55742);
		db.execSQL(SQL_CREATE_TOKEN);
		ANRTrace.a(55742);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		ANRTrace.e(55743);
		// An upgrade discards all cached tokens instead of migrating them.
		db.execSQL(SQL_DROP_TOKEN);
		onCreate(db);
		ANRTrace.a(55743);
	}
}
