/*
 * Converts CacheStore.CacheEntry objects to and from rows of the CacheBean table, and builds that
 * table's CREATE statement. Byte payloads are stored as URL-safe Base64 text without line
 * wrapping. writeValues and readBean must use the same flags for data to survive the round trip.
 */
package com.renvozo.library.optimus.apm.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

public class CacheBeanMapper {

    public static final String tableName = "CacheBean";

    public static <T> void writeValues(@NonNull final T value, @NonNull final ContentValues values) {
        ANRTrace.e(55456);
        CacheStore.CacheEntry bean = (CacheStore.CacheEntry) value;
        // An id of zero or less leaves _id out, so SQLite's AUTOINCREMENT assigns one; a positive
        // id is written as the row key, and update then writes it as well.
        if (bean.id > 0) {
            values.put(BaseColumns._ID, bean.id);
        }
        values.put("tag", bean.tag);
        values.put("time", bean.time);
        // Example: the bytes 0xFB 0xFF encode as "-_8=", where standard Base64 would give "+/8=";
        // padding is kept.
        values.put("data", Base64.encodeToString(bean.data, Base64.NO_WRAP | Base64.URL_SAFE));

        ANRTrace.a(55456);
    }

    /**
     * Produces CREATE TABLE CacheBean(_id INTEGER PRIMARY KEY AUTOINCREMENT,tag TEXT,data
     * TEXT,time INTEGER). It runs once, through createStatements, when the database file is first
     * created.
     */
    public static String createTableSql() {
        ANRTrace.e(55455);
        StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE ");
        builder.append(tableName);
        builder.append("(");
        builder.append(BaseColumns._ID);
        builder.append(" ");
        builder.append(CacheBeanDbCallback.integerType);
        builder.append(" PRIMARY KEY AUTOINCREMENT");
        builder.append(",");

        builder.append("tag");
        builder.append(" ");
        builder.append(CacheBeanDbCallback.textType);
        builder.append(",");
        builder.append("data");
        builder.append(" ");
        builder.append(CacheBeanDbCallback.textType);
        builder.append(",");
        builder.append("time");
        builder.append(" ");
        builder.append(CacheBeanDbCallback.integerType);
        builder.append(")");
        String sql = builder.toString();
        ANRTrace.a(55455);
        return sql;
    }


    public static CacheStore.CacheEntry readBean(@NonNull final Cursor cursor) {
        ANRTrace.e(55457);
        // Columns are looked up by name, so SELECT * works whatever the column order; the cursor
        // must already sit on a row, which CacheDatabaseHelper.query ensures.
        String tag = cursor.getString(cursor.getColumnIndex("tag"));
        long time = cursor.getLong(cursor.getColumnIndex("time"));
        byte[] data = Base64.decode(cursor.getString(cursor.getColumnIndex("data")), Base64.NO_WRAP | Base64.URL_SAFE);

        CacheStore.CacheEntry entry = new CacheStore.CacheEntry(
                cursor.getLong(cursor.getColumnIndex(BaseColumns._ID)),
                data,
                time,
                tag);
        ANRTrace.a(55457);
        return entry;
    }

}
