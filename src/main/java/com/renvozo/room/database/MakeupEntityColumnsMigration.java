/*
 * Adds six columns to MAKEUP_ENTITY when Room runs this upgrade, one ALTER TABLE statement each,
 * placed between paired ANRTrace calls.
 */
package com.renvozo.room.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.res.ANRTrace;

/**
 * 美妆表新增字段
 */
public final class MakeupEntityColumnsMigration extends Migration {

    MakeupEntityColumnsMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        ANRTrace.begin(17441);
        database.execSQL("alter table MAKEUP_ENTITY ADD COLUMN 'material_type' INTEGER NOT NULL DEFAULT(0)");
        database.execSQL("alter table MAKEUP_ENTITY ADD COLUMN 'is_default' INTEGER NOT NULL DEFAULT(0)");
        // theme_color is the only added column that allows NULL and has no default, so existing
        // rows read NULL there while the other five columns read 0. SQLite rejects any of these
        // statements if its column already exists.
        database.execSQL("alter table MAKEUP_ENTITY ADD COLUMN 'theme_color' TEXT");
        database.execSQL("alter table MAKEUP_ENTITY ADD COLUMN 'suit_default_alpha' INTEGER NOT NULL DEFAULT(0)");
        database.execSQL("alter table MAKEUP_ENTITY ADD COLUMN 'filter_default_alpha' INTEGER NOT NULL DEFAULT(0)");
        database.execSQL("alter table MAKEUP_ENTITY ADD COLUMN 'corner_marker' INTEGER NOT NULL DEFAULT(0)");
        ANRTrace.end(17441);
    }
}
