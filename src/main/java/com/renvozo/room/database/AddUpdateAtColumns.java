/*
 * Adds an updateAt integer column to the sticker group, doodle and filter group tables as a Room
 * migration, plus a nullable displayIcon on sticker groups.
 */
package com.renvozo.room.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.res.ANRTrace;

public final class AddUpdateAtColumns extends Migration {
    AddUpdateAtColumns(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        ANRTrace.begin(16566);
        // Each updateAt is NOT NULL with default 0, so existing rows read 0.
        // RebuildStickerDoodleFilterTables copies these columns by name.
        database.execSQL("ALTER TABLE STICKER_MATERIAL_GROUP ADD COLUMN 'updateAt' INTEGER NOT NULL DEFAULT(0)");
        // SQLite treats the type name Text the same as TEXT, and with no default existing groups
        // hold NULL.
        database.execSQL("ALTER TABLE STICKER_MATERIAL_GROUP ADD COLUMN 'displayIcon' Text");
        database.execSQL("ALTER TABLE DOODLE_MATERIAL ADD COLUMN 'updateAt' INTEGER NOT NULL DEFAULT(0)");
        database.execSQL("ALTER TABLE FILTER_GROUP_INFO ADD COLUMN 'updateAt' INTEGER NOT NULL DEFAULT(0)");
        ANRTrace.end(16566);
    }
}
