/*
 * Supplies the cache database's name, version, schema and row conversion to CacheDatabaseHelper.
 * The helper passes a table name to write and read, and only the CacheBean table is mapped,
 * through CacheBeanMapper. The create statements come from that same mapper, and the fixed name
 * and version go to the helper's constructor.
 */
package com.renvozo.library.optimus.apm.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;

import java.util.Arrays;
import java.util.List;

public class CacheBeanDbCallback implements CacheDatabaseHelper.DbCallback {

    private static final String databaseName = "apm.db";
    /**
     * Passed on as the SQLiteOpenHelper schema version; onUpgrade, which calls upgrade, runs only
     * when a stored database has a lower number than this.
     */
    private static final int version = 1;

    /**
     * Column type names that CacheBeanMapper.createTableSql writes into the CREATE TABLE text.
     */
    public static final String textType = "TEXT";
    public static final String integerType = "INTEGER";
    public static final String blobType = "BLOB";
    public static final String realType = "REAL";

    @Override
    public <T> void write(final String tableName, final T bean, @NonNull final ContentValues values) {
        ANRTrace.e(55563);
        // For any other table name, or a bean that is not a CacheEntry, values is left untouched.
        switch (tableName) {
            case CacheBeanMapper.tableName:
                if (bean instanceof CacheStore.CacheEntry) {
                    CacheBeanMapper.writeValues((CacheStore.CacheEntry) bean, values);
                }
                break;
            default:
                break;
        }
        ANRTrace.a(55563);
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public <T> T read(final String tableName, @NonNull final Cursor cursor) {
        ANRTrace.e(55564);
        Object bean = null;
        // An unknown table yields null, and CacheDatabaseHelper.query leaves null beans out of its
        // list.
        switch (tableName) {
            case CacheBeanMapper.tableName:
                bean = CacheBeanMapper.readBean(cursor);
                break;
            default:
                break;
        }

        // Unchecked cast: the caller's T must match the table's bean type, or a ClassCastException
        // surfaces later, where the caller uses the element.
        T t = (T) bean;
        ANRTrace.a(55564);
        return t;
    }


    @NonNull
    @Override
    public List<String> createStatements() {
        ANRTrace.e(55559);
        // Arrays.asList gives a fixed-size list; onCreate only iterates it.
        List<String> s = Arrays.asList(
                CacheBeanMapper.createTableSql()
        );
        ANRTrace.a(55559);
        return s;
    }

    @Override
    public void upgrade(@NonNull SQLiteDatabase db, int oldVersion, int newVersion) {
        ANRTrace.e(55562);
        ANRTrace.a(55562);
    }

    @NonNull
    @Override
    public String getDatabaseName() {
        ANRTrace.e(55560);
        ANRTrace.a(55560);
        return databaseName;
    }

    @Override
    public int getVersion() {
        ANRTrace.e(55561);
        ANRTrace.a(55561);
        return version;
    }
}
