/*
 * Creates the DECORATIONGROUP and DECORATION tables, each keyed by a text _id, when Room runs this
 * upgrade. Both statements use IF NOT EXISTS, so a table of either name that already exists keeps
 * its current columns.
 */
package com.renvozo.room.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.res.ANRTrace;

/**
 * 装饰模块数据库表结构迁移
 */
public final class DecorationTablesMigration extends Migration {

    /**
     * The constructor is package-private, so only code in this package can build this migration
     * for a version pair.
     */
    DecorationTablesMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        // The integer flags and SORT columns are NOT NULL with no default, so every insert must
        // set IS_AVAILABLE, SORT, STATUS, IS_RED, IS_FEATURED, IS_RECENT and DOWNLOAD_TYPE
        // explicitly.
        ANRTrace.begin(30480);

        //装修分类表
        database.execSQL("CREATE TABLE IF NOT EXISTS `DECORATIONGROUP` " +
                "('_id' TEXT NOT NULL," +
                "`NAME` TEXT , `ICON` TEXT, `IS_AVAILABLE` INTEGER NOT NULL, `SORT` INTEGER NOT NULL, " +
                "PRIMARY KEY(`_id`))");

        //装修素材表
        database.execSQL("CREATE TABLE IF NOT EXISTS `DECORATION` " +
                "('_id' TEXT NOT NULL," +
                "`DOWNLOAD_TYPE` INTEGER NOT NULL, `NAME` TEXT, `ICON` TEXT," +
                "`IS_AVAILABLE` INTEGER NOT NULL," +
                "`STATUS` INTEGER NOT NULL," +
                "`FILE` TEXT," +
                "`MATERIAL_MD5` TEXT, `SORT` INTEGER NOT NULL," +
                "`IS_RED` INTEGER NOT NULL," +
                "`CATEGORY_ID` TEXT," +
                "`IS_FEATURED` INTEGER NOT NULL," +
                "`IS_RECENT` INTEGER NOT NULL," +
                "`LOCAL_PATH` TEXT, " +
                "PRIMARY KEY(`_id`))");

        ANRTrace.end(30480);
    }
}
