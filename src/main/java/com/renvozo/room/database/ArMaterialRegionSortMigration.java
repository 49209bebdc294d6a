/*
 * Adds the integer REGION_HOT_SORT column to AR_MATERIAL when Room runs this migration for its
 * version pair, with the SQL placed between paired ANRTrace calls.
 */
package com.renvozo.room.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.res.ANRTrace;

/**
 * 新增地区热门显示使用的排序
 */
public final class ArMaterialRegionSortMigration extends Migration {

    ArMaterialRegionSortMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        ANRTrace.begin(29784);
        // SQLite needs a default to add a NOT NULL column, so every existing row reads 0 here.
        database.execSQL("ALTER TABLE AR_MATERIAL ADD COLUMN 'REGION_HOT_SORT' INTEGER NOT NULL DEFAULT(0)");
        ANRTrace.end(29784);
    }
}
