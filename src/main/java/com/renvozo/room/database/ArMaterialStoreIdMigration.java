/*
 * Adds the integer IP_STROE_ID column to AR_MATERIAL when Room runs this migration, with the SQL
 * placed between paired ANRTrace calls.
 */
package com.renvozo.room.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.res.ANRTrace;

/**
 * AR素材表新增IP商店ID字段
 */
public final class ArMaterialStoreIdMigration extends Migration {

    ArMaterialStoreIdMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        ANRTrace.begin(41249);
        // Existing rows get the default 0, and SQLite rejects this statement if the column already
        // exists on the table.
        database.execSQL("alter table AR_MATERIAL ADD COLUMN 'IP_STROE_ID' INTEGER NOT NULL DEFAULT(0)");
        ANRTrace.end(41249);
    }
}
