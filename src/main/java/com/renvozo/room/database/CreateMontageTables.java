/*
 * Creates the two montage tables, groups and materials, as a Room migration. Each is keyed by a
 * TEXT id. AddMontageGenderColumns and AddMontageNewUserColumns later add columns to both tables,
 * so this must run before them.
 */
package com.renvozo.room.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.res.ANRTrace;

/**
 * 创建 MONTAGE_GROUP_ENTITY 与 MONTAGE_MATERIAL_ENTITY 表
 */
public final class CreateMontageTables extends Migration {
    CreateMontageTables(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        ANRTrace.begin(22823);
        // IF NOT EXISTS makes this a no-op when the table is already present, even if its columns
        // differ from these. The INTEGER columns are NOT NULL without defaults, so each insert
        // must supply them.
        database.execSQL("CREATE TABLE IF NOT EXISTS `MONTAGE_GROUP_ENTITY` (`id` TEXT NOT NULL, `category_id` TEXT, `group_name` TEXT, `icon_url` TEXT, `group_type` INTEGER NOT NULL, `group_sort` INTEGER NOT NULL, `group_is_available` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The material table's id is its primary key, while material_id is a separate nullable
        // TEXT column with no uniqueness rule.
        database.execSQL("CREATE TABLE IF NOT EXISTS `MONTAGE_MATERIAL_ENTITY` (`id` TEXT NOT NULL, `material_id` TEXT, `category_id` TEXT, `material_name` TEXT, `icon_url` TEXT, `file_url` TEXT, `md5` TEXT, `material_type` INTEGER NOT NULL, `material_sort` INTEGER NOT NULL, `material_download_type` INTEGER NOT NULL, `status` INTEGER NOT NULL, `material_is_available` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        ANRTrace.end(22823);
    }
}
