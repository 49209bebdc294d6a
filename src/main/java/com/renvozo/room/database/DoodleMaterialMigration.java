/*
 * Creates the DOODLE_MATERIAL_DUFFLE material table, keyed by the text m_id, and the
 * NEW_DOODLE_CATEGORY table, keyed by CategoryId, when Room runs this upgrade. Materials carry a
 * nullable CategoryId text column, but no foreign key is declared. SQLite therefore does not check
 * that a material's CategoryId names an existing category row.
 */
package com.renvozo.room.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.res.ANRTrace;

/**
 * 涂鸦素材及分类表结构迁移
 */
public final class DoodleMaterialMigration extends Migration {

    DoodleMaterialMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        // Both tables use IF NOT EXISTS, so a table that already exists keeps its current columns.
        // In the material table, downloadState and internalState are NOT NULL with no default and
        // must be set on every insert. download_type defaults to 1, and the other flags, times and
        // sort values default to 0.
        ANRTrace.begin(37663);

        //素材表
        database.execSQL("CREATE TABLE IF NOT EXISTS `DOODLE_MATERIAL_DUFFLE` " +
                "(`m_id` TEXT NOT NULL,`icon` TEXT, `name` TEXT, `file` TEXT, " +
                "`is_new_time` INTEGER NOT NULL DEFAULT(0), `is_new` Integer not null default(0), " +
                "`ended_at` Integer not null default(0), `download_type` INTEGER not null default(1), " +
                "`paid_type` INTEGER not null default(0), `PaidSort` INTEGER not null default(0), " +
                "`sort` INTEGER not null default(0), `downloadState` INTEGER NOT NULL, `CanEditColor` INTEGER NOT NULL DEFAULT(0), " +
                "`ListDisplay` INTEGER NOT NULL DEFAULT(0), `Hot` INTEGER NOT NULL DEFAULT(0), " +
                "`HotSort` INTEGER NOT NULL DEFAULT(0), `internalState` INTEGER NOT NULL, `CategoryId` TEXT," +
                "`DoodleCollectState` INTEGER NOT NULL DEFAULT(0), `DoodleCollectTime` INTEGER NOT NULL DEFAULT(0), " +
                "`NeedShow` INTEGER NOT NULL DEFAULT(0), " +
                "`localInsertTime` INTEGER NOT NULL DEFAULT(0), " +
                "PRIMARY KEY(`m_id`))");
        //分类表
        database.execSQL("CREATE TABLE IF NOT EXISTS `NEW_DOODLE_CATEGORY` " +
                "(`CategoryId` TEXT NOT NULL, `CategoryName` TEXT, `CategorySort` INTEGER NOT NULL DEFAULT(0), " +
                "`InternalState` INTEGER NOT NULL DEFAULT(0), " +
                "PRIMARY KEY(`CategoryId`))");
        ANRTrace.end(37663);
    }
}
