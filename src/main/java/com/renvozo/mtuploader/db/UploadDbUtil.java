/*
 * Thin static wrappers over the token database. Each one opens the database through the shared
 * TokenDbHelper, readable for queries and writable for inserts and deletes. When opening fails, a
 * wrapper does nothing or returns null. TokenDbCacher reaches the table only through these
 * methods.
 */
package com.renvozo.mtuploader.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.renvozo.mtuploader.util.UploadLog;
import com.res.ANRTrace;

import java.util.List;

public class UploadDbUtil {
	private static final String TAG = "MTUploadDBUtil";

	public static void clearTable(Context context, String table) {
		ANRTrace.e(55713);
		// A null selection deletes every row of the table.
		delete2(context, table, null, null);
		ANRTrace.a(55713);
	}

	public static void delete2(Context context, String table, String selection, String[] selectionArg) {
		ANRTrace.e(55711);
		// getDatabase returns null when opening fails; the delete is then skipped.
		SQLiteDatabase db = getDatabase(context, true);
		if (db != null) {
			db.delete(table, selection, selectionArg);
		}
		ANRTrace.a(55711);
	}

	private static SQLiteDatabase getDatabase(Context context, boolean isWrite) {
		ANRTrace.e(55714);
		SQLiteOpenHelper helper = TokenDbHelper.getInstance(context);
		SQLiteDatabase db = null;
		try {
			// Only SQLException is caught here; it is logged and turned into a null result.
			db = isWrite ? helper.getWritableDatabase() : helper.getReadableDatabase();
		} catch (SQLException e) {
			UploadLog.debug(TAG, e.getMessage());
			ANRTrace.a(55714);
			return null;
		}
		ANRTrace.a(55714);
		return db;
	}

	public static void insertAll(Context context, String table, List<ContentValues> list) {
		ANRTrace.e(55710);
		SQLiteDatabase db = getDatabase(context, true);
		// The database is opened before the list is checked, so an empty list still opens it.
		if (db == null || list == null || list.isEmpty()) {
			ANRTrace.a(55710);
			return;
		}
		// Rows are inserted one at a time without a transaction. A row that SQLite rejects makes
		// insert return -1, and the loop goes on.
		for (ContentValues values : list) {
			db.insert(table, null, values);
		}
		ANRTrace.a(55710);
	}

	public static Cursor query(Context context, String table, String[] column, String selection,
							   String[] selectionArgs, String orderBy, String limit) {
		ANRTrace.e(55712);
		SQLiteDatabase db = getDatabase(context, false);
		// No grouping or having clause is used. A failed open yields a null cursor, which callers
		// have to check.
		Cursor cursor = db == null ? null : db.query(table, column, selection, selectionArgs, null, null, orderBy, limit);
		ANRTrace.a(55712);
		return cursor;
	}

}
