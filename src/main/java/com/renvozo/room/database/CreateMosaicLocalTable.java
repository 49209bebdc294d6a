/*
 * Creates the MOSAIC_LOCAL_ENTITY table as a Room migration, keyed by a TEXT mosaic_id.
 */
package com.renvozo.room.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.res.ANRTrace;

/**
 * 创建 MOSAIC_LOCAL_ENTITY 表
 */
public final class CreateMosaicLocalTable extends Migration {
    CreateMosaicLocalTable(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        ANRTrace.begin(35319);
        // IF NOT EXISTS skips creation when the table is already there, leaving its columns as
        // they are. The INTEGER columns have no defaults, so every insert must give them values.
        database.execSQL("CREATE TABLE IF NOT EXISTS `MOSAIC_LOCAL_ENTITY` (`mosaic_id` TEXT NOT NULL, `download_type` INTEGER NOT NULL, `mosaic_name` TEXT, `mosaic_thumbnail` TEXT, `is_available` INTEGER NOT NULL, `status` INTEGER NOT NULL, `file` TEXT, `material_md5` TEXT, `sort` INTEGER NOT NULL, `is_paid` INTEGER NOT NULL, `goods_id` TEXT, `paid_icon` TEXT, PRIMARY KEY(`mosaic_id`))");
        ANRTrace.end(35319);
    }
}
