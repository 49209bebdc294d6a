/*
 * Adds the integer IS_NEED_WATER_MARK column to AR_MATERIAL when Room runs this migration, with
 * the SQL placed between paired ANRTrace calls.
 */
package com.renvozo.room.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.res.ANRTrace;

/**
 * AR素材表新增是否需要水印字段
 */
public final class ArMaterialWaterMarkMigration extends Migration {
    /**
     * The constructor is package-private, so only code in this package can create the migration,
     * passing the two versions Room upgrades between.
     */
    ArMaterialWaterMarkMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        ANRTrace.begin(7496);
        database.execSQL("alter table AR_MATERIAL ADD COLUMN 'IS_NEED_WATER_MARK' INTEGER NOT NULL DEFAULT(0)");
        ANRTrace.end(7496);
    }
}
