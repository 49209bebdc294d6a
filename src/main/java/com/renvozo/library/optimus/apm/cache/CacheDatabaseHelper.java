/*
 * A singleton SQLiteOpenHelper that gives each cache table operation its own database session.
 * init must run before any static method, since each one dereferences the single instance. The
 * DbCallback given to init supplies the file name, version and create statements, and converts
 * beans to rows for insert, update and query. Each write method opens the writable database and
 * wraps its work in a transaction that commits only if nothing threw. In finally it ends the
 * transaction and closes the database. Queries convert each row through the callback, then close
 * both cursor and database before returning.
 */
package com.renvozo.library.optimus.apm.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

public final class CacheDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Keeps this helper free of concrete tables: write fills ContentValues from a bean, and read
     * builds one bean from the current cursor row, returning null to have that row left out.
     */
    public interface DbCallback {

        <T> void write(String tableName, T bean, ContentValues values);

        <T> T read(String tableName, Cursor cursor);

        List<String> createStatements();

        void upgrade(SQLiteDatabase db, int oldVersion, int newVersion);

        String getDatabaseName();

        int getVersion();
    }

    private final DbCallback callback;

    /**
     * Replaced on each init call; the static methods read it without locking, so they use
     * whichever helper was set last.
     */
    private static CacheDatabaseHelper instance;

    private CacheDatabaseHelper(@NonNull Context context, @NonNull DbCallback aCallback) {
        // A null cursor factory gives the default cursor; the name and version are read from the
        // callback once, here.
        super(context, aCallback.getDatabaseName(), null, aCallback.getVersion());
        this.callback = aCallback;
    }

    public static void deleteRows(@NonNull String tableName, @NonNull String whereString, String[] whereArgs) {
        ANRTrace.e(55415);
        // whereArgs fill the ? placeholders of whereString in order; for example, " _id == ? "
        // with {"7"} deletes the row whose id is 7.
        SQLiteDatabase database = instance.getWritableDatabase();
        database.beginTransaction();
        try {
            database.delete(tableName, whereString, whereArgs);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Closing here means the next call reopens the database through getWritableDatabase.
            database.close();
            ANRTrace.a(55415);
        }
    }

    public static void clearTable(@NonNull String tableName) {
        ANRTrace.e(55414);
        SQLiteDatabase database = instance.getWritableDatabase();
        database.beginTransaction();
        try {
            // Unlike deleteRows, the statement has no where clause, so every row of the table is
            // deleted.
            StringBuilder builder = new StringBuilder();
            builder.append("DELETE FROM ");
            builder.append(tableName);
            database.execSQL(builder.toString());
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            database.close();
            ANRTrace.a(55414);
        }
    }


    /**
     * DatabaseCacheStore calls this from its constructor. Building the helper does not open the
     * file; that waits until the first getWritableDatabase or getReadableDatabase call.
     */
    public static void init(@NonNull Context context, @NonNull DbCallback aCallback) {
        ANRTrace.e(55408);
        instance = new CacheDatabaseHelper(context, aCallback);
        ANRTrace.a(55408);
    }


    public static <T> void insert(@NonNull String tableName, @NonNull T bean) {
        ANRTrace.e(55409);
        SQLiteDatabase database = instance.getWritableDatabase();
        database.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            //noinspection unchecked
            instance.callback.write(tableName, bean, values);
            // insert returns the new rowid, or -1 on failure. A CacheEntry with no id gets the
            // rowid written back, truncated to int, so a later remove can delete it by id. For
            // example, a result of 12 sets id to 12, and -1 leaves id unchanged.
            long result = database.insert(tableName, null, values);
            if (bean instanceof CacheStore.CacheEntry && ((CacheStore.CacheEntry) bean).id <= 0 && result > 0) {
                ((CacheStore.CacheEntry) bean).id = (int) result;
            }
            values.clear();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            database.close();
            ANRTrace.a(55409);
        }
    }


    public static <T> void insertAll(@NonNull String tableName, @NonNull List<T> beans) {
        ANRTrace.e(55410);
        SQLiteDatabase database = instance.getWritableDatabase();
        // One transaction covers the whole list, so the rows commit together; if any write or
        // insert throws, none of them commit.
        database.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            for (T bean : beans) {
                //noinspection unchecked
                instance.callback.write(tableName, bean, values);
                long result = database.insert(tableName, null, values);
                if (bean instanceof CacheStore.CacheEntry && ((CacheStore.CacheEntry) bean).id <= 0 && result > 0) {
                    ((CacheStore.CacheEntry) bean).id = (int) result;
                }
                // Cleared before the next bean so no column carries over into its row, such as an
                // _id that only the previous entry wrote.
                values.clear();
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            database.close();
            ANRTrace.a(55410);
        }
    }

    /**
     * Runs one statement that returns no rows, inside a transaction.
     */
    public static void execSQL(@NonNull String sql) {
        ANRTrace.e(55416);
        SQLiteDatabase database = instance.getWritableDatabase();
        database.beginTransaction();
        try {
            database.execSQL(sql);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            database.close();
            ANRTrace.a(55416);
        }
    }

    public static <T> void update(@NonNull String tableName, @NonNull T bean, @NonNull String whereClause, @NonNull String[] whereArgs) {
        ANRTrace.e(55411);
        SQLiteDatabase database = instance.getWritableDatabase();
        database.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            //noinspection unchecked
            instance.callback.write(tableName, bean, values);
            // Every row matching whereClause receives the same values, including _id when the
            // bean's id is positive.
            database.update(tableName, values, whereClause, whereArgs);
            values.clear();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            database.close();
            ANRTrace.a(55411);
        }
    }


    public static <T> List<T> query(@NonNull String tableName,
                                    @NonNull String sql, @Nullable String[] selectionArgs) {
        ANRTrace.e(55412);
        // Reads use no transaction; the cursor is consumed fully before finally closes it and the
        // database.
        SQLiteDatabase database = instance.getReadableDatabase();
        Cursor cursor = database.rawQuery(sql, selectionArgs);
        try {
            // getCount sizes the list in advance; it can exceed the final size when read returns
            // null for some rows.
            List<T> list = new ArrayList<>(cursor.getCount());
            // moveToFirst is false on an empty result, which gives an empty list rather than null.
            if (cursor.moveToFirst()) {
                do {
                    T bean = instance.callback.read(tableName, cursor);
                    if (bean != null) {
                        list.add(bean);
                    }
                } while (cursor.moveToNext());
            }
            return list;
        } finally {
            cursor.close();
            database.close();
            ANRTrace.a(55412);
        }
    }

    public static int queryCount(@NonNull String sql, @Nullable String[] selectionArgs) {
        ANRTrace.e(55413);
        SQLiteDatabase database = instance.getReadableDatabase();
        Cursor cursor = database.rawQuery(sql, selectionArgs);
        try {
            int count = 0;
            // Only the first column of the first row is returned, so sql should select a single
            // value such as COUNT(*); an empty result gives 0.
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            return count;
        } finally {
            cursor.close();
            database.close();
            ANRTrace.a(55413);
        }
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        ANRTrace.e(55417);
        // SQLiteOpenHelper calls this only when the database file does not exist yet, inside its
        // own transaction.
        for (String create : callback.createStatements()) {
            db.execSQL(create);
        }
        ANRTrace.a(55417);
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        ANRTrace.e(55418);
        // Runs when the stored version is lower than getVersion; schema changes are left entirely
        // to the callback.
        callback.upgrade(db, oldVersion, newVersion);
        ANRTrace.a(55418);
    }
}
